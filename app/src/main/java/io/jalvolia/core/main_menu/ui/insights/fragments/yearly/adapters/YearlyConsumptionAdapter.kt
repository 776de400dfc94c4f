/*
 * Builds and binds the cards of the yearly insights list. The card order goes to
 * InsightsConsumptionAdapter, and the year, translations and info callback are kept here to hand
 * to the holders. onCreateViewHolder turns a view type number into a holder with its inflated
 * binding. onBindViewHolder then chooses the data by the holder's class, taking it from getters
 * inherited from the base adapter.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.yearly.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.jalvolia.appstructure.domain.model.InsightsCard
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.bill_breakdown.view.BillBreakdownViewHolder
import io.jalvolia.core.databinding.BillBreakdownCardBinding
import io.jalvolia.core.databinding.ComparisonSimilrHomesBinding
import io.jalvolia.core.databinding.GridCardBinding
import io.jalvolia.core.databinding.YearComparisonCardBinding
import io.jalvolia.core.main_menu.ui.insights.fragments.common.GridUsageViewHolder
import io.jalvolia.core.main_menu.ui.insights.fragments.common.InsightsConsumptionAdapter
import io.jalvolia.core.main_menu.ui.insights.fragments.common.SimilarHomesViewHolder
import io.jalvolia.core.main_menu.ui.insights.fragments.yearly.cards.YearComparisonViewHolder
import io.jalvolia.core.ui_components.EmptyViewHolder
import io.jalvolia.eliqmodels.translation.Translation

class YearlyConsumptionAdapter(
    private val year: Int,
    private val translations: Translation,
    private val openInfoListener: (String) -> Unit,
    cardOrder: List<InsightsCard>
) : InsightsConsumptionAdapter(cardOrder) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only view types 2, 3, 4 and 7 get a real card. The year is passed in when the holder
            // is created, so a holder always shows the year this adapter was built with.
            2 -> {
                YearComparisonViewHolder(year, YearComparisonCardBinding.inflate(inflater, parent, false))
            }

            3 -> {
                // The similar-homes card takes the year as text rather than as a number.
                SimilarHomesViewHolder(year.toString(), ComparisonSimilrHomesBinding.inflate(inflater, parent, false))
            }
            4 -> {
                GridUsageViewHolder(GridCardBinding.inflate(inflater, parent, false).apply {
                    // The PV card translation is set once, when the card is created, and is not
                    // set again on rebind.
                    setTranslation(translations.insights_pv_card)
                })
            }
            7 -> {
                BillBreakdownViewHolder(BillBreakdownCardBinding.inflate(inflater, parent, false))
            }
            else -> {
                // Any other view type gets an EmptyViewHolder. onBindViewHolder matches no branch
                // for it, so it is never bound.
                EmptyViewHolder(parent.context)
            }
        }
    }

    /**
     * Binding goes by holder type, not by position, so every holder of one kind gets the same data
     * from the base adapter's getters.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is YearComparisonViewHolder -> {
                holder.bindData(getComparisonData())
            }

            is SimilarHomesViewHolder -> {
                holder.bindData(getComparisonSimilarHomesData())
            }
            is GridUsageViewHolder -> {
                holder.bindData(getGridData(), openInfoListener)
            }
            is BillBreakdownViewHolder -> {
                // The bill breakdown card is told that it shows a yearly period.
                holder.bindData(getBillBreakdown(), InsightsPeriod.YEAR)
            }
        }
    }
}
