/*
 * Builds and fills the insight cards for one month in a RecyclerView. onCreateViewHolder turns a
 * view-type number into a card holder, inflating its binding and deriving month titles from the
 * date given at construction. onBindViewHolder then checks the holder's class and hands it the
 * matching data: comparisonData, comparisonSimilarHomesData, gridData, breakdown or billBreakdown.
 * The card order list goes straight to InsightsConsumptionAdapter. Only view types 2, 3, 4, 5 and
 * 7 map to cards; any other gets an empty holder that binding leaves alone.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.jalvolia.appstructure.domain.model.InsightsCard
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.bill_breakdown.view.BillBreakdownViewHolder
import io.jalvolia.core.databinding.BillBreakdownCardBinding
import io.jalvolia.core.databinding.ComparisonSimilrHomesBinding
import io.jalvolia.core.databinding.GridCardBinding
import io.jalvolia.core.databinding.LayoutBreakdownBinding
import io.jalvolia.core.databinding.YearComparisonCardBinding
import io.jalvolia.core.main_menu.ui.insights.fragments.common.BreakdownViewHolder
import io.jalvolia.core.main_menu.ui.insights.fragments.common.GridUsageViewHolder
import io.jalvolia.core.main_menu.ui.insights.fragments.common.InsightsConsumptionAdapter
import io.jalvolia.core.main_menu.ui.insights.fragments.common.SimilarHomesViewHolder
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.cards.MonthComparisonViewHolder
import io.jalvolia.core.ui_components.EmptyViewHolder
import io.jalvolia.core.utilities.extensions.capitalize
import io.jalvolia.eliqmodels.translation.Translation

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MonthlyConsumptionAdapter(
    private val date: LocalDate,
    private val translations: Translation,
    private val openInfoListener: (resId: String) -> Unit,
    cardOrder: List<InsightsCard>
) : InsightsConsumptionAdapter(cardOrder) {

    /**
     * The titles are derived from the fixed date each time a holder is created, so every
     * comparison holder shows the same month no matter when it is made.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            //month comparison card
            2 -> {
                // LLLL gives the full standalone month name for the default locale. The
                // previous-year title keeps its year after a space because the holder later splits
                // it into a month word and a year word.
                MonthComparisonViewHolder(
                    DateTimeFormatter.ofPattern("LLLL").format(date).capitalize(),
                    DateTimeFormatter.ofPattern("LLLL").format(date.minusMonths(1)).capitalize(),
                    DateTimeFormatter.ofPattern("LLLL yyyy").format(date.minusYears(1))
                        .capitalize(),
                    YearComparisonCardBinding.inflate(layoutInflater, parent, false)
                )
            }

            //similar homes card
            3 -> {
                // Unlike the comparison titles, this month name is passed on without capitalize.
                SimilarHomesViewHolder(
                    DateTimeFormatter.ofPattern("LLLL").format(date),
                    ComparisonSimilrHomesBinding.inflate(layoutInflater, parent, false)
                )
            }

            //grid usage card
            4 -> {
                // The PV card translation is set on the binding inside apply, so it is already
                // there when the holder receives it.
                GridUsageViewHolder(GridCardBinding.inflate(layoutInflater, parent, false).apply {
                    translation = translations.insights_pv_card
                })
            }

            //device breakdown card
            5 -> {
                BreakdownViewHolder(
                    LayoutBreakdownBinding.inflate(layoutInflater, parent, false)
                )
            }

            //bill breakdown card
            7 -> {
                BillBreakdownViewHolder(
                    BillBreakdownCardBinding.inflate(layoutInflater, parent, false)
                )
            }
            else -> EmptyViewHolder(parent.context)
        }
    }

    /**
     * Binding goes by the holder's class, not by position. Because every holder of one card type
     * gets the same data, position is not read. Holders that match no branch, such as the empty
     * one, are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MonthComparisonViewHolder) {
            holder.bindData(comparisonData)
        } else if (holder is SimilarHomesViewHolder) {
            holder.bindData(comparisonSimilarHomesData)
        } else if (holder is GridUsageViewHolder) {
            holder.bindData(gridData, openInfoListener)
        } else if (holder is BreakdownViewHolder) {
            holder.bindData(breakdown)
        } else if (holder is BillBreakdownViewHolder) {
            // The bill breakdown holder is shared with other screens, so it is told explicitly
            // that this is a monthly period.
            holder.bindData(billBreakdown, InsightsPeriod.MONTH)
        }
    }
}
