/*
 * Binds the home card that lists devices awaiting a meter read. bindData shows the loading or data
 * layout to match the card state. Only the Data state fills in content: one SubmitMeterItemView
 * per device, an info dialog on the icon, and a history button whose action depends on
 * hasHistoryLink. Texts come from the home_smr_card translation section.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.card

import io.jalvolia.core.databinding.HomeSubmitMeterReadCardBinding
import io.jalvolia.core.listener.MeterReadCardListener
import io.jalvolia.core.listener.OnMoveTabListener
import io.jalvolia.core.main_menu.MenuScreen
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterReadCardData
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.visibleIf

class SubmitMeterReadViewHolder(
    private val binding: HomeSubmitMeterReadCardBinding,
    private val meterReadCardListener: MeterReadCardListener,
    private val moveTabListener: OnMoveTabListener
) : BaseViewHolder(binding.root) {

    /**
     * Read from the base holder's translation on first use, then cached for this holder.
     */
    private val itemTranslation by lazy { translation.home_smr_card }

    fun bindData(data: MeterReadCardData) = with(binding) {
        // If data is neither Loading nor Data, both views are hidden.
        loadingView.loading visibleIf (data is MeterReadCardData.Loading)
        dataView visibleIf (data is MeterReadCardData.Data)

        if (data is MeterReadCardData.Data) {
            showData(data)
        }
    }

    private fun showData(data: MeterReadCardData.Data) = with(binding) {
        title.text = itemTranslation.header
        // Without this, binding the same holder again would append rows after those from the
        // previous bind.
        llData.removeAllViews()
        data.devices.forEach { deviceData ->
            llData.addView(SubmitMeterItemView(itemView.context).apply {
                initData(itemTranslation, deviceData, meterReadCardListener)
            })

        }
        iconInfo.setOnClickListener {
            DialogFactory.buildInfoDialog(
                itemView.context,
                DialogFactory.Type.INFO,
                itemTranslation.info_dialog_title,
                itemTranslation.info_dialog_description,
                null,
                itemTranslation.info_dialog_button
            ).show()
        }
        btnViewReads.text = itemTranslation.view_read_history
        // With a history link the button switches to the BILLS tab. Otherwise it hands the click
        // to the listener.
        if (data.hasHistoryLink) {
            btnViewReads.setOnClickListener { moveTabListener.onTabMoved(MenuScreen.BILLS) }
        } else {
            btnViewReads.setOnClickListener { meterReadCardListener.onMeterReadHistoryClicked() }
        }
    }
}
