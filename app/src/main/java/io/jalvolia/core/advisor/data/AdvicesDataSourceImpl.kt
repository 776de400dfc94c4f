/*
 * Fetches advice lists and advice web links for a location from the API and wraps each reply in an
 * ApiResult through the inherited handleResponse and handleError helpers. Both methods rethrow
 * coroutine cancellation and turn every other Throwable into an error result.
 */
package io.jalvolia.core.advisor.data

import io.jalvolia.eliqmodels.web.WebLink
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.remote.advices.Advice
import java.util.concurrent.CancellationException
import javax.inject.Inject

internal class AdvicesDataSourceImpl @Inject constructor(
    private val eliqApi: EliqApi
) : BaseDataSource(), AdvicesDataSource {

    override suspend fun getAdvices(locationId: Int): ApiResult<List<Advice>> =
        try {
            val response = eliqApi.getAdvices(locationId, 100)
            // A 404 means the location has no advices
            if (response.code() == 404) {
                ApiResult.Success(emptyList())
            } else {
                handleResponse(response)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still reaches the coroutine instead of being caught by
            // the Throwable branch below and reported as an error result.
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }

    override suspend fun getAdvicesWebLink(locationId: Int, adviceId: String?): ApiResult<WebLink> =
        try {
            // A null adviceId takes the older endpoint, which is called without the location id; a
            // non-null id uses the newer endpoint with both ids.
            handleResponse(adviceId?.let { eliqApi.getAdvicesWebLinkNew(locationId, it) } ?: eliqApi.getAdvicesWebLinkOld())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
}
