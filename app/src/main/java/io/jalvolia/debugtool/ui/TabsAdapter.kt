/*
 * Pager adapter that turns each added header map into a HeadersFragment page with a matching tab
 * title. addFragment appends to two parallel lists in step, so a page and its title share the same
 * position. addFragment does not notify the pager of the change.
 */
package io.jalvolia.debugtool.ui

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class TabsAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragments: MutableList<Map<String, List<String>>> = mutableListOf()

    private val mTitles: MutableList<String> = mutableListOf()

    override fun getCount(): Int {
        return mFragments.size
    }

    /**
     * Builds a new fragment on each call. The state adapter decides when to create fragments and
     * when to restore them.
     */
    override fun getItem(position: Int): HeadersFragment {
        return HeadersFragment.newInstance(mFragments[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns a null title instead of throwing when the position has no title.
        return mTitles.getOrNull(position)
    }

    fun addFragment(
        items: Map<String, List<String>>,
        fragmentTitle: String,
    ) {
        mFragments.add(items)
        mTitles.add(fragmentTitle)
    }
}
