/*
 * Wraps home-profile calls to EliqApi in ApiResult values. Each method makes one service call
 * inside a try block. It passes the response through handleResponse and any thrown Throwable
 * through handleError, so callers receive a result instead of an exception. getCompletion also
 * maps its result down to a single integer.
 */
package io.jalvolia.core.main_menu.home_profile_setup

import io.jalvolia.eliqmodels.home_profile.ImageResponse
import io.jalvolia.eliqmodels.home_profile.PatchHomeProfile
import io.jalvolia.eliqmodels.home_profile.Property
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.map
import java.util.concurrent.CancellationException
import javax.inject.Inject

class HomeProfileDataSourceImpl @Inject constructor(
    private val service: EliqApi
) : BaseDataSource(), HomeProfileDataSource {

    // Coroutine cancellation is rethrown instead of being reported as an API error
    override suspend fun patchHomeProfile(
        locationId: Int,
        countryCode: String,
        patchList: List<PatchHomeProfile>
    ): ApiResult<LinkedHashMap<String, List<Property>>> {
        return try {
            val result = service.patchLocationHomeProfileAsync(locationId, countryCode, patchList)
            handleResponse(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * The properties arrive grouped under string keys in a LinkedHashMap, so iterating over the
     * map keeps the order in which the entries were inserted.
     */
    override suspend fun getLocationHomeProfile(
        id: Int,
        countryCode: String
    ): ApiResult<LinkedHashMap<String, List<Property>>> {
        return try {
            handleResponse(service.getLocationHomeProfile(id, countryCode))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    override suspend fun getHomeImage(locationId: Int): ApiResult<ImageResponse> {
        return try {
            val result = service.getHomeProfileImage(locationId)
            handleResponse(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    override suspend fun getCompletion(locationId: Int): ApiResult<Int> {
        val result = try {
            handleResponse(service.getLocationHomeProfileCompletion(locationId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
        // The try yields the result for the whole response, and map narrows it to the
        // homeProfileCompletion integer that the ApiResult<Int> return type needs.
        return result.map { it.homeProfileCompletion }
    }
}
