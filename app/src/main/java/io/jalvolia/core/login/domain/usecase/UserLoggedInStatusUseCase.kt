/*
 * Answers, without suspending, whether a user is logged in and who.
 */
package io.jalvolia.core.login.domain.usecase

import io.jalvolia.core.login.domain.model.UserLoggedInStatus

interface UserLoggedInStatusUseCase {
    operator fun invoke(): UserLoggedInStatus
}
