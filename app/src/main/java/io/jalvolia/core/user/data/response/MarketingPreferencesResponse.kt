/*
 * Outcome of fetching or patching marketing preferences: either a preference list, empty by
 * default, or a bare error.
 */
package io.jalvolia.core.user.data.response

import io.jalvolia.core.user.domain.model.UserMarketingPref

sealed class MarketingPreferencesResponse {
    data class Success(
        val prefs: List<UserMarketingPref> = listOf()
    ) : MarketingPreferencesResponse()

    object Error : MarketingPreferencesResponse()
}
