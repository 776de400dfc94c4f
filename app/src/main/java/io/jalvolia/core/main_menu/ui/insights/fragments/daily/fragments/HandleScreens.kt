/*
 * Hides the loading indicator, then shows the data or consent layout, depending on the screen
 * value the view model emits.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily.fragments

import io.jalvolia.core.main_menu.ui.insights.fragments.daily.DailyViewModel

internal suspend fun DailyViewPagerFragment.handleScreens(screen: DailyViewModel.Companion.Screens) {
    showLoading(false)
    when (screen) {
        DailyViewModel.Companion.Screens.DATA -> showDataScreen()
        DailyViewModel.Companion.Screens.GIVE_CONSENT -> showConsentScreen()
    }
}
