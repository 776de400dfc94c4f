/*
 * Runs the consent network calls and returns every outcome as an ApiResult, so exceptions do not
 * reach the caller. Each call passes the EliqApi response through handleResponse inside a try
 * block. Coroutine cancellation is rethrown, and any other Throwable is turned into a result by
 * handleError. putConsent first converts the domain ConsentData items into the remote PutConsent
 * shape.
 */
package io.jalvolia.core.consent.data

import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.core.consent.data.model.ConsentName.Companion.toRemote
import io.jalvolia.core.consent.domain.ConsentDataSource
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.remote.consent.Consent
import io.jalvolia.network.service.remote.consent.PutConsent
import java.util.concurrent.CancellationException
import javax.inject.Inject

internal class ConsentDataSourceImpl @Inject constructor(
    private val service: EliqApi
) : BaseDataSource(), ConsentDataSource {

    override suspend fun fetchConsents(): ApiResult<List<Consent>> {
        return try {
            handleResponse(service.getConsents())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    override suspend fun putConsent(consents: List<ConsentData>, accepted: Boolean): ApiResult<List<Consent>> {
        return try {
            // Every entry gets the same accepted flag, with its name mapped to the remote form. An
            // empty input list is sent as an empty list.
            val consentList = consents.map { consentData ->
                PutConsent(
                    consentData.versionId,
                    consentData.name.toRemote(),
                    accepted,
                    consentData.langCode,
                )
            }
            handleResponse(service.putConsent(consentList))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }
}
