/*
 * Passes the screen at the tab pager's current index to onEnterOrSelected.
 */
package io.jalvolia.core.main_menu

import android.view.View

class ScreenSelectOnPreDraw(private val view: View, private val activity: TabBarActivity) :
    Runnable {
    override fun run() {
        activity.onEnterOrSelected(activity.screens[activity.binding.vpTabs.currentItem])
    }
}
