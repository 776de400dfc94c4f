package io.jalvolia.core.user.domain.usecase

import io.jalvolia.core.user.data.response.MarketingPreferencesResponse

/** The user's marketing preferences as the backend holds them. */
interface GetUserMarketingPrefsUseCase {
    suspend operator fun invoke(): MarketingPreferencesResponse
}
