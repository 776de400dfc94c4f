/*
 * Delegates to ConsentRepository.updateConsent with the same list and flag.
 * HighResDataConsentViewModel passes the high-resolution consents with either the switch state or
 * true.
 */
package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.core.consent.domain.ConsentRepository
import javax.inject.Inject

class UpdateConsentUseCaseImpl @Inject constructor(
    private val consentRepository: ConsentRepository,
) : UpdateConsentUseCase {
    override suspend fun invoke(consents: List<ConsentData>, accepted: Boolean) =
        consentRepository.updateConsent(consents, accepted)
}
