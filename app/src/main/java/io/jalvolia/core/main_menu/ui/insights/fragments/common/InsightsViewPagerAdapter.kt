/*
 * Hosts one fragment per insight period (day, month or year) in a ViewPager2, backed by a list of
 * page descriptors held in `pages`. `replacePages` swaps the whole list and signals a full
 * refresh. `getItemId` and `containsItem` give each descriptor a stable numeric id, so the state
 * adapter can keep fragments for pages that survive a replacement.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.common

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.jalvolia.core.main_menu.ui.insights.fragments.daily.fragments.DailyInsightsConsumptionFragment
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.fragments.MonthlyInsightsConsumptionFragment
import io.jalvolia.core.main_menu.ui.insights.fragments.yearly.fragments.YearlyInsightsConsumptionFragment
import java.time.LocalDate

internal class InsightsViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fm, lifecycle) {

    private val pages: MutableList<Type> = mutableListOf()

    override fun getItemCount(): Int {
        return pages.size
    }

    /**
     * The `when` needs no else branch because `Type` is sealed and all three subtypes are handled.
     */
    override fun createFragment(position: Int) = when (val type = pages[position]) {
        is Type.Day -> DailyInsightsConsumptionFragment.newInstance(type.date)
        is Type.Month -> MonthlyInsightsConsumptionFragment.newInstance(type.date)
        is Type.Year -> YearlyInsightsConsumptionFragment.newInstance(type.year)
    }

    override fun getItemId(position: Int): Long = idOf(pages[position])

    override fun containsItem(itemId: Long): Boolean = pages.any { idOf(it) == itemId }

    /**
     * Multiplying by 3 and adding 0, 1 or 2 keeps the three kinds apart: 3d can never equal 3m+1
     * or 3y+2. For example, epoch day 1 gives Day id 3 and Month id 4, while year 1970 gives Year
     * id 5912. The `3L` makes the Year arithmetic run in Long. Month ids use the full date, so two
     * Month pages with different days of the same month get different ids.
     */
    private fun idOf(type: Type): Long = when (type) {
        is Type.Day -> type.date.toEpochDay() * 3
        is Type.Month -> type.date.toEpochDay() * 3 + 1
        is Type.Year -> type.year * 3L + 2
    }

    fun replacePages(newPages: Collection<Type>) {
        pages.clear()
        pages.addAll(newPages)
        notifyDataSetChanged()
    }

    sealed interface Type {
        data class Day(val date: LocalDate) : Type
        data class Month(val date: LocalDate) : Type
        data class Year(val year: Int) : Type
    }
}
