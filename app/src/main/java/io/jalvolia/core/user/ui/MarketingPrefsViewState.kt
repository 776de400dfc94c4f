/*
 * Set by MarketingPrefsViewModel: Loading while a request runs, then Data with the cached list, or
 * Error.
 */
package io.jalvolia.core.user.ui

import io.jalvolia.core.user.domain.model.UserMarketingPref

/** What the marketing preferences screen shows. */
sealed class MarketingPrefsViewState {
    data object Loading : MarketingPrefsViewState()
    data class Data(val prefs: List<UserMarketingPref>) : MarketingPrefsViewState()
    data object Error : MarketingPrefsViewState()
}
