/*
 * Shows the fragment instances it is given as the wizard's pages, in the order they were added.
 */
package io.jalvolia.core.main_menu.home_profile_setup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The wizard's pages: the question fragments it is given, in order. */
class HomeProfileViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments = mutableListOf<Fragment>()

    /**
     * Appends to the pages already held and then refreshes the whole pager.
     */
    fun addFragment(list: List<Fragment>) {
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = fragments.size

    /**
     * Returns the held instance itself rather than building a new one.
     */
    override fun createFragment(position: Int) = fragments[position]
}
