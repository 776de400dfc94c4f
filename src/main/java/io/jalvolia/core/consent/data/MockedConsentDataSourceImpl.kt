/*
 * In-memory ConsentDataSource that keeps one mutable consent list, waits 400 ms on each call to
 * mimic network latency, and always returns ApiResult.Success.
 */
package io.jalvolia.core.consent.data

import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.core.consent.data.model.ConsentName.Companion.toRemote
import io.jalvolia.core.consent.domain.ConsentDataSource
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.remote.consent.Consent
import kotlinx.coroutines.delay

class MockedConsentDataSourceImpl(private val initialValue: Consent?) :
    ConsentDataSource,
    BaseDataSource() {

    /**
     * Holds no consents when initialValue is null; otherwise it starts with that single consent.
     */
    private val mockedConsents = mutableListOf<Consent>().apply {
        if (initialValue != null) {
            add(initialValue)
        }
    }

    override suspend fun fetchConsents(): ApiResult<List<Consent>> {
        delay(400L)
        val result = ApiResult.Success(mockedConsents)
        return result
    }

    /**
     * Replaces the whole stored list with one consent built from the first input entry. Any later
     * entries are ignored, and an empty list makes first() throw NoSuchElementException.
     */
    override suspend fun putConsent(consents: List<ConsentData>, accepted: Boolean): ApiResult<List<Consent>> {
        delay(400L)
        mockedConsents.apply {
            clear()
            // Only the version id, remote name, language code and accepted flag come from the
            // input; the other fields are fixed literals.
            add(
                Consent(
                    consents.first().versionId,
                    consents.first().name.toRemote(),
                    "",
                    accepted,
                    true,
                    true,
                    consents.first().langCode,
                    null
                )
            )
        }
        val mockedResult = ApiResult.Success(mockedConsents)
        return mockedResult
    }
}
