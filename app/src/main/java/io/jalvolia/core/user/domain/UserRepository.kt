/*
 * Domain access to the current user's id, email, phone, marketing preferences and language code.
 * Preference calls take an explicit user id and return MarketingPreferencesResponse rather than a
 * raw ApiResult.
 */
package io.jalvolia.core.user.domain

import io.jalvolia.core.user.data.response.MarketingPreferencesResponse
import io.jalvolia.core.user.domain.model.UserMarketingPref

interface UserRepository {
    suspend fun getCurrentUserEmail(): String?

    fun getCurrentUserId(): Int?

    suspend fun getCurrentUserIdAsync(): Int?

    suspend fun getMarketingPreferences(userId: Int): MarketingPreferencesResponse

    suspend fun getCurrentUserPhone(): String?

    suspend fun patchMarketingPreferences(
        userId: Int,
        updatedPrefs: List<UserMarketingPref>
    ): MarketingPreferencesResponse

    suspend fun patchUserLanguageCode(languageCode: String)
}
