/*
 * Implements the translation data source on top of the injected API service, one request per call
 * with no state shared between methods. Translations are fetched with a fixed client id and sorted
 * by hand into a success or a FailureReason, which is then dropped to Unit. Language codes and
 * user patches instead go through the shared handleResponse and handleError helpers.
 */
package io.jalvolia.core.translation.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.mapFailure
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.eliqmodels.language.Languages
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.parseErrorBody
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.serialization.SerializationException

class TranslationsDataSourceImpl @Inject constructor(
    private val service: EliqApi
) : BaseDataSource(), TranslationsDataSource {

    override suspend fun getTranslations(languageCode: String): Result<Translation, Unit> {
        // return@run leaves only the run block, so a caught serialization or IO exception becomes
        // the block's Failure value rather than ending the method; any other exception type is not
        // caught here and propagates to the caller.
        val result: Result<Translation, FailureReason> = run {
            val response = try {
                service.getAllTranslations(ApplicationModule.CLIENT_ID, languageCode)
            } catch (e: SerializationException) {
                return@run Failure(FailureReason.ResponseFormat)
            } catch (e: IOException) {
                return@run Failure(FailureReason.Network)
            }
            val code = response.code()
            // For example, a 404 gives Client(404, parsed error body) and a 503 gives Server; a
            // code outside the success, 4xx and 5xx ranges reaches error() and throws
            // IllegalStateException.
            when {
                response.isSuccessful -> Success(response.body() as Translation)
                code in 400..499 -> Failure(FailureReason.Client(code, parseErrorBody(response)))
                code in 500..599 -> Failure(FailureReason.Server)
                else -> error("Unknown response code $code")
            }
        }
        // Callers only need to know that the fetch failed, not why
        return result.mapFailure { }
    }

    override suspend fun getLanguageCodes(): ApiResult<Languages> {
        return try {
            handleResponse(service.getLanguageCodes())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            handleError(t)
        }
    }

    override suspend fun patchUser(userId: Int, body: UserPatchRequest): ApiResult<UserModel> {
        return try {
            // The API call takes a list, so the single patch request is sent as a one-element
            // list.
            handleResponse(service.patchUser(userId, listOf(body)))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            handleError(t)
        }
    }
}
