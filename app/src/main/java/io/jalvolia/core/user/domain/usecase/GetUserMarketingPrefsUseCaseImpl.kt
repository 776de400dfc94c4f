/*
 * Fetches the current user's marketing preferences, turning a missing user id, a timeout or any
 * thrown exception into MarketingPreferencesResponse.Error.
 */
package io.jalvolia.core.user.domain.usecase

import io.jalvolia.core.user.data.response.MarketingPreferencesResponse
import io.jalvolia.core.user.domain.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.withTimeout

class GetUserMarketingPrefsUseCaseImpl @Inject constructor(
    private val repo: UserRepository,
) : GetUserMarketingPrefsUseCase {
    /**
     * The repository fetch may take at most 20 seconds.
     */
    private val timeOutMs: Long = 20000

    override suspend fun invoke(): MarketingPreferencesResponse {
        val uid = repo.getCurrentUserId() ?: return MarketingPreferencesResponse.Error

        return try {
            // Past the limit, withTimeout throws TimeoutCancellationException, which is an
            // Exception, so the catch below returns Error.
            withTimeout(timeOutMs) { repo.getMarketingPreferences(uid) }
        } catch (e: Exception) {
            MarketingPreferencesResponse.Error
        }
    }
}
