package io.jalvolia.core.main_menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.appstructure.domain.model.MainTabScreen
import io.jalvolia.core.listener.OnMoveTabListener
import io.jalvolia.core.main_menu.ui.home.HomeFragment
import io.jalvolia.core.main_menu.ui.insights.InsightsFragment
import io.jalvolia.core.main_menu.ui.settings.SettingsFragment
import io.jalvolia.core.ui_components.web.ui.WebViewFragment2.Companion.WebViewFragment2
import io.jalvolia.eliqmodels.translation.Translation

/**
 * The pages of TabBarActivity's pager: one screen per configured tab, in the order of the tabs.
 * Pages are keyed by their tab, so a changed tab list keeps the pages of the tabs that stay.
 */
class MenuAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    onMoveTabListener: OnMoveTabListener,
    private val translation: Translation,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var tabs: List<MainTabScreen> = emptyList()

    fun submitList(tabs: List<MainTabScreen>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    override fun getItemId(position: Int): Long = tabs[position].type.ordinal.toLong()

    override fun containsItem(itemId: Long): Boolean = tabs.any { it.type.ordinal.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return when (tab.type) {
            MainTab.HOME -> HomeFragment()
            MainTab.INSIGHTS -> InsightsFragment()
            MainTab.ACCOUNT -> SettingsFragment()
            MainTab.WEB -> WebViewFragment2(MenuScreen.WEB.translation(translation, tab.customLabel), tab.link)
            MainTab.BILLS, MainTab.TOP_UP, MainTab.PV, MainTab.EV ->
                throw IllegalStateException("The ${tab.type} tab has no screen in this build")
        }
    }
}
