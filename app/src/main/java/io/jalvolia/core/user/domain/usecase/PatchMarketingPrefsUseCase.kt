package io.jalvolia.core.user.domain.usecase

import io.jalvolia.core.user.data.response.MarketingPreferencesResponse
import io.jalvolia.core.user.domain.model.UserMarketingPref

/** Saves changed marketing preferences of the user at the backend. */
interface PatchMarketingPrefsUseCase {
    suspend operator fun invoke(updatedPrefs: List<UserMarketingPref>): MarketingPreferencesResponse
}
