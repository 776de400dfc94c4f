/*
 * Looks up the document link for a consent kind from the URLs the repository holds.
 */
package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentName
import io.jalvolia.core.consent.domain.ConsentRepository
import javax.inject.Inject

class GetConsentLinksUseCaseImpl @Inject constructor(
    private val consentRepository: ConsentRepository
) : GetConsentLinksUseCase {

    /**
     * Only privacy policy and terms and conditions have a link; HIGH_RES_DATA and OTHER return
     * null, so callers must handle a missing URL.
     */
    override fun invoke(name: ConsentName): String? {
        return when (name) {
            ConsentName.PRIVACY_AND_POLICY -> consentRepository.privacyPolicyUrl
            ConsentName.TERMS_AND_CONDITIONS -> consentRepository.termsAndConditionUrl
            else -> null
        }
    }
}
