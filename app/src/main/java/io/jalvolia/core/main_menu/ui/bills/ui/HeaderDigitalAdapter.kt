/*
 * Shows the digital-bills list header through a ListAdapter diffed by HeaderDataItemCallback. Each
 * HeaderData item is bound with the translated bill texts, and its settings button reports DIGITAL
 * to the BillAdapterListener.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.ListAdapter
import io.jalvolia.core.databinding.ItemBillHeaderBinding
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.billing.BillDeliveryType
import io.jalvolia.eliqmodels.translation.CgeBills
import io.jalvolia.eliqmodels.translation.Translation

class HeaderDigitalAdapter(
    private val mListener: BillAdapterListener,
    private val translations: Translation,
) : ListAdapter<HeaderData, HeaderDigitalAdapter.ViewHolder>(HeaderDataItemCallback) {

    /**
     * Nested rather than inner, so the translation used in bind resolves on the binding, not on
     * the adapter's translations.
     */
    class ViewHolder(private val binding: ItemBillHeaderBinding) :
        BaseViewHolder(binding.root) {
        val btnSettings: Button = binding.btnSettings

        fun bind(item: CgeBills, header: HeaderData) {
            binding.apply {
                bills = item
                lastUpdateText = header.lastUpdated
                // The last-update line is hidden when lastUpdated is an empty string, and the
                // no-data line is hidden when noData is false.
                tvLastUpdate.visibleIf(header.lastUpdated.length > 0)
                noDataText = translation.my_bills.no_bills_yet
                tvNoData.visibleIf(header.noData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
        val binding =
            ItemBillHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bind(translations.cge_bills, getItem(pos))

        // setOnClickListener replaces the previous listener on every bind, so a recycled holder
        // gets the listener set for its latest bind.
        holder.btnSettings.tag = holder
        holder.btnSettings.setOnClickListener {
            mListener.onOpenSettingsClicked(BillDeliveryType.DIGITAL)
        }
    }

}
