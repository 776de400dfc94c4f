/*
 * Defines a contract for fetching and updating consents and for exposing terms and privacy URLs
 * alongside a flow of consent state.
 */
package io.jalvolia.core.consent.domain

import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.core.consent.data.model.ConsentState
import kotlinx.coroutines.flow.Flow

interface ConsentRepository {
    suspend fun fetchConsents()
    /**
     * Omitting accepted grants the consents in consentList.
     */
    suspend fun updateConsent(consentList: List<ConsentData>, accepted: Boolean = true)
    /**
     * Both URLs are nullable, so callers must handle a missing link.
     */
    val termsAndConditionUrl: String?
    val privacyPolicyUrl: String?
    val consents: Flow<ConsentState>
}
