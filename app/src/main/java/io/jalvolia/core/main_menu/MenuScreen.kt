/*
 * Maps the bottom menu's items to screens. Each entry pairs an integer menu item id with its
 * inactive-tab drawable, and the companion turns either a raw menu item id or a MainTab back into
 * an entry.
 */
package io.jalvolia.core.main_menu

import androidx.annotation.DrawableRes
import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.core.R

enum class MenuScreen(val menuItemId: Int, @DrawableRes val menuItemIconId: Int) {
    HOME(11111, R.drawable.tab_home_inactive),
    INSIGHTS(22222, R.drawable.tab_insights_inactive),
    BILLS(33333, R.drawable.tab_bills_inactive),
    ACCOUNT(44444, R.drawable.tab_account_inactive),
    PV(55555, R.drawable.tab_pv_inactive),
    WEB(666666, R.drawable.tab_insights_inactive),
    EV(777777, R.drawable.tab_ev_inactive),
    TOP_UP(888888, R.drawable.tab_topup_inactive);

    companion object {
        /**
         * Ids are compared one at a time; any id no entry owns, such as 0, falls back to HOME
         * instead of throwing.
         */
        fun toMenuScreen(menuItemId: Int): MenuScreen {
            return if (menuItemId == HOME.menuItemId) HOME
            else if (menuItemId == INSIGHTS.menuItemId) INSIGHTS
            else if (menuItemId == BILLS.menuItemId) BILLS
            else if (menuItemId == TOP_UP.menuItemId) TOP_UP
            else if (menuItemId == ACCOUNT.menuItemId) ACCOUNT
            else if (menuItemId == PV.menuItemId) PV
            else if (menuItemId == EV.menuItemId) EV
            else if (menuItemId == WEB.menuItemId) WEB
            else HOME
        }

        fun toMenuScreen(mainTab: MainTab): MenuScreen {
            // This when has no else branch, so every MainTab value must be listed here; a new
            // MainTab value will not compile until it is mapped.
            return when (mainTab) {
                MainTab.HOME -> HOME
                MainTab.INSIGHTS -> INSIGHTS
                MainTab.BILLS -> BILLS
                MainTab.TOP_UP -> TOP_UP
                MainTab.ACCOUNT -> ACCOUNT
                MainTab.PV -> PV
                MainTab.EV -> EV
                MainTab.WEB -> WEB
            }

        }
    }
}
