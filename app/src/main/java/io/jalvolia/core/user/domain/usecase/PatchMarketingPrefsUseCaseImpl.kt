/*
 * Sends updated marketing preferences for the current user, and returns Error without calling the
 * repository when no user id is available.
 */
package io.jalvolia.core.user.domain.usecase

import io.jalvolia.core.user.data.response.MarketingPreferencesResponse
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.core.user.domain.model.UserMarketingPref
import javax.inject.Inject

class PatchMarketingPrefsUseCaseImpl @Inject constructor(
    private val repo: UserRepository
) : PatchMarketingPrefsUseCase {
    override suspend fun invoke(updatedPrefs: List<UserMarketingPref>): MarketingPreferencesResponse {
        val uid = repo.getCurrentUserId() ?: return MarketingPreferencesResponse.Error
        // There is no timeout or catch here, so repository exceptions reach the caller.
        return repo.patchMarketingPreferences(uid, updatedPrefs) ?: MarketingPreferencesResponse.Error
    }
}
