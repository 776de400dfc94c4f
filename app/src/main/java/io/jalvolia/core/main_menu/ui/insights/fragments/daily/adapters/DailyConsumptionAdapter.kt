/*
 * RecyclerView adapter for the daily insights cards, built on InsightsConsumptionAdapter with the
 * given card order. onCreateViewHolder turns a view type into an inflated card, and
 * onBindViewHolder fills whatever holder came back, so the holder classes chosen in one must match
 * the checks in the other.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.jalvolia.appstructure.domain.model.InsightsCard
import io.jalvolia.core.databinding.GridCardBinding
import io.jalvolia.core.databinding.LayoutDailyPriceBinding
import io.jalvolia.core.main_menu.ui.insights.fragments.common.GridUsageViewHolder
import io.jalvolia.core.main_menu.ui.insights.fragments.common.InsightsConsumptionAdapter
import io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.price.DailyPriceViewHolder
import io.jalvolia.core.ui_components.EmptyViewHolder
import io.jalvolia.eliqmodels.translation.Translation

class DailyConsumptionAdapter(
    private val translations: Translation,
    private val openInfoListener: (String) -> Unit,
    cardOrder: List<InsightsCard>
) : InsightsConsumptionAdapter(cardOrder) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 4 gets the grid card, with the PV card translation set on the binding before
        // the holder is made, and 6 gets the daily price card. Any other type gets an
        // EmptyViewHolder instead of failing.
        return when (viewType) {
            4 -> {
                val gridUsageBinding = GridCardBinding.inflate(inflater, parent, false)
                gridUsageBinding.translation = translations.insights_pv_card
                GridUsageViewHolder(gridUsageBinding)
            }
            6 -> {
                val priceBinding = LayoutDailyPriceBinding.inflate(inflater, parent, false)
                DailyPriceViewHolder(priceBinding)
            }
            else -> EmptyViewHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Picks the data by holder class, not by position, so a card is filled from the same
        // gridData or dailyPrice wherever it sits; empty holders are left unbound.
        when (holder) {
            is GridUsageViewHolder -> {
                holder.bindData(gridData, openInfoListener)
            }
            is DailyPriceViewHolder -> {
                holder.bindData(dailyPrice)
            }
            else -> { }
        }
    }
}
