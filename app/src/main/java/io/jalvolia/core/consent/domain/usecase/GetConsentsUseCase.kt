package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.data.model.ConsentType
import kotlinx.coroutines.flow.Flow

/** The consents of one type that the user has not given yet, as they load. */
interface GetConsentsUseCase {
    operator fun invoke(consentType: ConsentType): Flow<ConsentState>
}
