/*
 * Holder that hosts the Compose bill breakdown card inside a bound layout; each bindData call sets
 * that compose view's content to a card for the given entries.
 */
package io.jalvolia.core.bill_breakdown.view

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.databinding.BillBreakdownCardBinding
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.network.service.remote.bill_breakdown.BillBreakdown

class BillBreakdownViewHolder(private val binding: BillBreakdownCardBinding) : BaseViewHolder(binding.root) {

    fun bindData(billBreakdown: List<BillBreakdown>, insightsPeriod: InsightsPeriod) {
        binding.billBreakdownCompose.setContent {
            // MONTH picks the monthly translation map; any other period uses the yearly one.
            BillBreakdownCardView(
                billBreakdown = billBreakdown,
                itemTranslation = if (insightsPeriod == InsightsPeriod.MONTH) translation.bill_breakdown_month
                else translation.bill_breakdown_year
            )
        }
    }
}
