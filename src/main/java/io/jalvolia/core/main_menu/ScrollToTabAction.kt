/*
 * Scrolls the activity's pager to the screen that the given tab maps to.
 */
package io.jalvolia.core.main_menu

import io.jalvolia.appstructure.domain.model.MainTab

private class ScrollToTabAction(private val activity: TabBarActivity) {

    suspend operator fun invoke(tab: MainTab) {
        activity.scrollToScreen(activity.toMenuScreen(tab))
    }

}
