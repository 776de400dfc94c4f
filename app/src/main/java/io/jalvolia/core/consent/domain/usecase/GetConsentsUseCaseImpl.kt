package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.data.model.ConsentType
import io.jalvolia.core.consent.domain.ConsentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetConsentsUseCaseImpl @Inject constructor(
    private val consentRepository: ConsentRepository,
) : GetConsentsUseCase {
    /** A Success keeps only the consents of [consentType] not yet given; Loading and Error pass as they are. */
    override fun invoke(consentType: ConsentType): Flow<ConsentState> =
        consentRepository.consents.map { state ->
            if (state is ConsentState.Success) {
                ConsentState.Success(state.data.filter { it.type == consentType && !it.givenConsent })
            } else {
                state
            }
        }
}
