package io.jalvolia.core.main_menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.appstructure.domain.model.MainTabScreen
import io.jalvolia.core.listener.OnMoveTabListener
import io.jalvolia.core.main_menu.ui.bills.ui.BillsFragment
import io.jalvolia.core.main_menu.ui.home.HomeFragment
import io.jalvolia.core.main_menu.ui.insights.InsightsFragment
import io.jalvolia.core.main_menu.ui.pv.PVFragment
import io.jalvolia.core.main_menu.ui.settings.SettingsFragment
import io.jalvolia.core.main_menu.ui.top_up.ui.TopUpFragment
import io.jalvolia.core.ui_components.web.ui.WebViewFragment2.Companion.WebViewFragment2
import io.jalvolia.eliqmodels.translation.Translation

/**
 * The pages of the main screen: one fragment per tab of the app-structure config.
 *
 * A tab gets a page only once its screen is part of the app ([canCreate]); each area adds its
 * tab here as it joins (HOME: HomeFragment, INSIGHTS: InsightsFragment, BILLS: BillsFragment,
 * ACCOUNT: SettingsFragment, WEB: WebViewFragment2, PV: PVFragment, and the TOP_UP and EV tabs).
 */
class MenuAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val onMoveTabListener: OnMoveTabListener,
    private val translation: Translation,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var tabs: List<MainTabScreen> = emptyList()

    /** Shows [tabs], leaving out those whose screen is not in the app. */
    fun submitList(tabs: List<MainTabScreen>) {
        this.tabs = tabs.filter { canCreate(it.type) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    // A page is kept by its tab, not its position: a tab that goes does not leave its screen to the next one.
    override fun getItemId(position: Int): Long = tabs[position].type.ordinal.toLong()

    override fun containsItem(itemId: Long): Boolean = tabs.any { it.type.ordinal.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return when (tab.type) {
            MainTab.HOME -> HomeFragment()
            MainTab.INSIGHTS -> InsightsFragment()
            MainTab.BILLS -> BillsFragment()
            MainTab.ACCOUNT -> SettingsFragment()
            MainTab.TOP_UP -> TopUpFragment()
            MainTab.PV -> PVFragment()
            MainTab.WEB -> WebViewFragment2(MenuScreen.WEB.translation(translation, tab.customLabel), tab.link)
            else -> throw IllegalStateException("No screen for the ${tab.type} tab")
        }
    }

    companion object {
        /** Whether the screen of [tab] is in the app. */
        fun canCreate(tab: MainTab): Boolean = when (tab) {
            MainTab.EV -> false
            MainTab.PV,
            MainTab.HOME,
            MainTab.BILLS,
            MainTab.ACCOUNT,
            MainTab.TOP_UP,
            MainTab.INSIGHTS,
            MainTab.WEB -> true
        }
    }
}
