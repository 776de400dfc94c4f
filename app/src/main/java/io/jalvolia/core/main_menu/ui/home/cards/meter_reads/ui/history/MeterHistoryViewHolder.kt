/*
 * Binds one history entry by setting its date and a translated source label, then rebuilding the
 * container llData with one MeterHistoryItemView per meter value. Each bind creates the child rows
 * from scratch instead of reusing them.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history

import io.jalvolia.core.databinding.MeterHistoryItemBinding
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterHistoryData
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterSource
import io.jalvolia.core.ui_components.BaseViewHolder

class MeterHistoryViewHolder(
    private val binding: MeterHistoryItemBinding
) : BaseViewHolder(binding.root) {
    fun bindData(data: MeterHistoryData) {
        binding.tvDate.text = data.date
        binding.tvSource.text = getSourceTranslation(data.source, data.invalidSourceKey)
        // Holders are recycled, so without clearing the container the rows from the previous entry
        // would stay and pile up.
        binding.llData.removeAllViews()
        // The index is shifted to start at 1, so the third value shows "3" when it has no icon.
        data.meterValues.forEachIndexed { i, values ->
            binding.llData.addView(
                MeterHistoryItemView(itemView.context)
                    .apply { initData(values, i+1) }
            )
        }
    }

    /**
     * CUSTOMER and USER share one label. A null source, or any value not listed, falls to else and
     * shows invalidSourceKey as it is, which may itself be null.
     */
    private fun getSourceTranslation(source: MeterSource?, invalidSourceKey: String?) =
        getTranslation().meter_reads_history.let {
            when(source) {
                MeterSource.SYSTEM -> it.source_system
                MeterSource.MMR -> it.source_mmr
                MeterSource.CUSTOMER, MeterSource.USER -> it.source_user
                MeterSource.AMR -> it.source_amr
                MeterSource.SMR -> it.source_smr
                MeterSource.EDMI -> it.source_edmi
                MeterSource.SECURE -> it.source_secure
                MeterSource.INDUSTRY -> it.source_industry
                MeterSource.UNKNOWN -> it.source_unknown
                else -> invalidSourceKey
            }
        }
}
