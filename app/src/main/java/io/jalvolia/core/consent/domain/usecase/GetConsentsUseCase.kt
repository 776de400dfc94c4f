package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.data.model.ConsentType
import kotlinx.coroutines.flow.Flow

interface GetConsentsUseCase {
    /** The user's consents of [consentType] that are not given yet, as they load. */
    operator fun invoke(consentType: ConsentType): Flow<ConsentState>
}
