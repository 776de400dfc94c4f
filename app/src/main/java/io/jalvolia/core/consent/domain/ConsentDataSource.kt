/*
 * Contract for loading the user's consents and submitting a batch of consent decisions; both calls
 * suspend and wrap the resulting consent list in ApiResult.
 */
package io.jalvolia.core.consent.domain

import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.consent.Consent

interface ConsentDataSource {
    suspend fun fetchConsents(): ApiResult<List<Consent>>

    suspend fun putConsent(
        consents: List<ConsentData>,
        accepted: Boolean = true
    ): ApiResult<List<Consent>>
}
