package io.jalvolia.core.ui_components.web.data

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.eliqmodels.login.SSOTicketResponse
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.map

import java.util.concurrent.CancellationException

import javax.inject.Inject

/**
 * Implementation of [WebDataSource]
 *
 * @param api the backend api
 * @param locationRepository repository to read meta data from on optional placeholders.
 */
class WebDataSourceImpl @Inject constructor(
    private val api: EliqApi,
    private val locationRepository: LocationRepository
) : BaseDataSource(), WebDataSource {
    /**
     * @see WebDataSource.getWebLink
     */
    override suspend fun getWebLink(linkProvidingEndpoint: String, locationId: Int?): ApiResult<String> {
        return try {
            // Without a resolvable location id there is nothing to request
            val endpoint = replacePlaceholders(linkProvidingEndpoint, locationId) ?: return ApiResult.SuccessEmpty
            handleResponse(api.getWebLink(endpoint))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the catch-all below never turns a cancelled coroutine
            // into an error result.
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }.map { it.url }
    }

    /**
     * @see WebDataSource.getSSOTicket
     */
    override suspend fun getSSOTicket(): ApiResult<SSOTicketResponse> {
        return try {
            handleResponse(api.getSSOTicket())
        } catch (e: CancellationException) {
            // Rethrown for the same reason as in getWebLink.
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * Replaces the placeholder "{{location_id}}" with the [locationId] and the "{APIV3URL}/v3/" with an empty string.
     *
     * @param endpoint the api provided url
     * @param locationId the locationId to use. If null, current active one is used
     *
     * @return the [endpoint] with placeholder replacements, or null if no location id is available
     */
    private suspend fun replacePlaceholders(endpoint: String, locationId: Int?): String? {
        var output = endpoint
        if (output.contains("{{location_id}}")) {
            // An explicit locationId wins over the repository's. The repository is read only when
            // the placeholder is present, and null from both makes getWebLink return SuccessEmpty.
            val locationToInsert = (locationId ?: locationRepository.getLocationId())?.toString() ?: return null
            output = output.replace("{{location_id}}", locationToInsert)
        }
        // Drops the "{APIV3URL}/v3/" prefix, e.g. "{APIV3URL}/v3/locations/{{location_id}}/link"
        // with location 5 becomes "locations/5/link".
        return output.replace("{APIV3URL}/v3/", "")
    }
}
