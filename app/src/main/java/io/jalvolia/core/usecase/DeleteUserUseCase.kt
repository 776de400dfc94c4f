/*
 * Deletes the signed-in user's account through the API and turns every outcome into a Result whose
 * failure carries the common translated error text. The logout use case is called, with true, only
 * after the delete succeeds.
 */
package io.jalvolia.core.usecase

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success
import io.jalvolia.core.login.domain.usecase.LogoutUseCase
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject

class DeleteUserUseCase @Inject constructor(
    private val api: EliqApi,
    private val userRepository: UserRepository,
    private val translation: Translation,
    private val logout: LogoutUseCase,
) {

    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(): Result<Unit, String> {
        // Without a current user id no request is sent, and the caller gets the generic error
        // text.
        val user = userRepository.getCurrentUserId() ?: return Failure(translation.common.error)
        val response = try {
            handleResponse(api.deleteUser(user))
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being turned into an
            // error result by handleError.
            throw cancellationException
        } catch (exception: Throwable) {
            handleError(exception)
        }
        // Both success kinds, with or without a body, count as success, and any response payload
        // is dropped.
        val result: Result<Unit, Unit> = when (response) {
            is ApiResult.Success, ApiResult.SuccessEmpty -> Success(Unit)
            is ApiResult.Error -> Failure(Unit)
        }
        return when (result) {
            is Success -> {
                // The account is gone, so the local session is ended as well
                logout.invoke(true)
                Success(Unit)
            }
            is Failure -> Failure(translation.common.error)
        }
    }
}
