package io.jalvolia.core.login.domain.usecase

import dev.forkhandles.result4k.Result
import io.jalvolia.eliqmodels.login.UserModel

/**
 * Fetches the user from the backend and stores it; the failure is the error message.
 */
interface FetchUserUseCase {
    suspend operator fun invoke(userId: Int): Result<UserModel, String>
}
