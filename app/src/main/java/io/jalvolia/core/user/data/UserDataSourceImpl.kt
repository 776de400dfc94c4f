/*
 * Turns remote API calls for user marketing consent, user profile updates and a meter-connection
 * link into result values. Three methods share one pattern: they run a suspend service call, pass
 * the response through handleResponse, rethrow cancellation so coroutine cancellation still
 * reaches the caller, and send any other throwable through handleError. getConnectMeterURI builds
 * its Result directly by mapping status codes and two exception types to FailureReason values.
 */
package io.jalvolia.core.user.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

import io.jalvolia.core.user.domain.UserDataSource
import io.jalvolia.core.user.domain.model.UserMarketingPref
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.eliqmodels.web.WebLink
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.parseErrorBody
import io.jalvolia.network.service.remote.consent.MarketingPreference
import io.jalvolia.network.service.remote.consent.UpdatePref

import java.io.IOException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.serialization.SerializationException

internal class UserDataSourceImpl @Inject constructor(
    private val service: EliqApi
) : BaseDataSource(), UserDataSource {

  override suspend fun getMarketingPreferences(
    userId: Int
  ): ApiResult<List<MarketingPreference>> = try {
    service.getMarketingPreferences(userId).handleResponse()
  } catch (ce: CancellationException) {
    throw ce
  } catch (t: Throwable) {
    t.handleError()
  }

  override suspend fun patchMarketingPreferences(
    userId: Int,
    updatedPrefs: List<UserMarketingPref>
  ): ApiResult<Void> = try {
    // Each domain preference becomes an UpdatePref that carries its consent key and opt-in flag.
    service.patchMarketingPreferences(userId, updatedPrefs.map { it.toUpdatePref() }).handleResponse()
  } catch (ce: CancellationException) {
    throw ce
  } catch (t: Throwable) {
    t.handleError()
  }

  private fun UserMarketingPref.toUpdatePref(): UpdatePref {
    return UpdatePref(consentKey, userOptedIn)
  }

  override suspend fun patchUser(
    userId: Int,
    body: UserPatchRequest
  ): ApiResult<UserModel> = try {
    // The single patch request is sent as a one-element list.
    service.patchUser(
      userId,
      listOf(body)
    ).handleResponse()
  } catch (ce: CancellationException) {
    throw ce
  } catch (t: Throwable) {
    t.handleError()
  }

  override suspend fun getConnectMeterURI(
    userId: Int,
    callbackUri: String
  ): Result<WebLink, FailureReason> {
    // Only serialization and IO exceptions become failures here; any other throwable, including
    // cancellation, goes on to the caller.
    val response = try {
      service.getConnectMeterURI(userId, callbackUri)
    } catch (t: SerializationException) {
      return Failure(FailureReason.ResponseFormat)
    } catch (t: IOException) {
      return Failure(FailureReason.Network)
    }
    // For example, 404 gives Client(404, parsed error body), 503 gives Server, and a 2xx body is
    // cast to WebLink. A code outside 200..599 throws IllegalStateException through error.
    return when (val code = response.code()) {
      in 200..299 -> Success(response.body() as WebLink)
      in 400..499 -> {
        val err = response.parseErrorBody()
        Failure(FailureReason.Client(code, err))
      }

      in 500..599 -> Failure(FailureReason.Server)
      else -> error("Unknown response code $code")
    }
  }
}
