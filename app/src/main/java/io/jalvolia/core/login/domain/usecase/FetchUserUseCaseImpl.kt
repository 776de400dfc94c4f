/*
 * Fetches a user through the repository and stores it only when the fetch succeeds, so a failure
 * passes its String error through without touching stored data.
 */
package io.jalvolia.core.login.domain.usecase

import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.eliqmodels.login.UserModel

import javax.inject.Inject

class FetchUserUseCaseImpl @Inject constructor(
    private val loginRepository: LoginRepository,
) : FetchUserUseCase {
    override suspend fun invoke(userId: Int): Result<UserModel, String> {
        // The fetched result is handed back unchanged, after any store has finished.
        return loginRepository.fetchUser(userId).also { result ->
            if (result is Success) {
                // An exception thrown here propagates out of invoke instead of returning the
                // success.
                loginRepository.storeUser(result.value)
            }
        }
    }
}
