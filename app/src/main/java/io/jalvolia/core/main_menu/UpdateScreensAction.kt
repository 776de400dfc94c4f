/*
 * Swaps in a new tab list and rebuilds the activity's pager screens from the types of those tabs.
 */
package io.jalvolia.core.main_menu

import io.jalvolia.appstructure.domain.model.MainTabScreen

internal class UpdateScreensAction(private val activity: TabBarActivity) {

    suspend operator fun invoke(tabs: List<MainTabScreen>) {
        with(activity) {
            // An equal list skips the rebuild, so repeating the same update leaves the pager as it
            // is.
            if (this.tabs != tabs) {
                this.tabs = tabs
                screens = getViewPagerScreens(tabs.map(MainTabScreen::type))
                updateViewPager()
            }
        }
    }

}
