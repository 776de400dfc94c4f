/*
 * Logout as a callable use case; deletedAccount defaults to false for a plain logout.
 */
package io.jalvolia.core.login.domain.usecase

interface LogoutUseCase {
    suspend operator fun invoke(deletedAccount: Boolean = false)
}
