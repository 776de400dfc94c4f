/*
 * Holds the pager's pages as budget periods for one fuel. Each page is created on demand from its
 * period and that fuel.
 */
package io.jalvolia.core.main_menu.budget.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.jalvolia.core.main_menu.budget.domain.BudgetPeriod
import io.jalvolia.eliqmodels.fuel.FuelType

/** The budget pager's pages: one ViewBudgetFragment per period of the fuel's budget, oldest first. */
class BudgetAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fuel: FuelType,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page order is the order in which periods were added.
     */
    private val periods = mutableListOf<BudgetPeriod>()

    /**
     * Appends after any periods already held; it never removes or replaces them.
     */
    fun addFragment(items: Collection<BudgetPeriod>) {
        periods.addAll(items)
        // Tells the pager that every page may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = periods.size

    /**
     * The period and fuel travel as fragment arguments, so a recreated page can rebuild its state.
     */
    override fun createFragment(position: Int): Fragment = ViewBudgetFragment.newInstance(periods[position], fuel)
}
