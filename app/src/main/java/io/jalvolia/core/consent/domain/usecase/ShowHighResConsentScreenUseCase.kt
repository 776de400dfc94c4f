package io.jalvolia.core.consent.domain.usecase

import kotlinx.coroutines.flow.Flow

/** Whether the day insights must ask for the high-resolution data consent first. */
interface ShowHighResConsentScreenUseCase {
    operator fun invoke(): Flow<Boolean>
}
