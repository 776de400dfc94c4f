package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.data.model.ConsentType
import io.jalvolia.core.consent.domain.ConsentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetConsentsUseCaseImpl @Inject constructor(
    private val consentRepository: ConsentRepository,
) : GetConsentsUseCase {
    /** A Success keeps only the consents of [consentType] not yet given; Loading and Error pass as they are. */
    override fun invoke(consentType: ConsentType): Flow<ConsentState> = flow {
        consentRepository.consents.collect(OpenConsentsOfTypeCollector(this, consentType))
    }
}
