/*
 * Shows the paper-bills list header through a ListAdapter diffed by HeaderDataItemCallback. Each
 * HeaderData item is bound with the translated bill texts. A click on the cbChangeToDigital view
 * reports PAPER to the BillAdapterListener.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import io.jalvolia.core.databinding.ItemBillHeaderPaperBinding
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.billing.BillDeliveryType
import io.jalvolia.eliqmodels.translation.CgeBills
import io.jalvolia.eliqmodels.translation.Translation

class HeaderPaperAdapter(
    private val mListener: BillAdapterListener,
    private val translations: Translation,
) : ListAdapter<HeaderData, HeaderPaperAdapter.ViewHolder>(HeaderDataItemCallback) {

    class ViewHolder(private val binding: ItemBillHeaderPaperBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Typed as a plain View because only its tag and click listener are used.
         */
        val checkBoxChange: View = binding.cbChangeToDigital

        fun bind(item: CgeBills, header: HeaderData) {
            binding.apply {
                bills = item
                lastUpdateText = header.lastUpdated
                // An empty lastUpdated hides the line; noDataText comes from the binding's own
                // translation, since this nested class cannot reach the adapter's translations.
                tvLastUpdate.visibleIf(header.lastUpdated.length > 0)
                noDataText = translation.my_bills.no_bills_yet
                tvNoData.visibleIf(header.noData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
        val binding = ItemBillHeaderPaperBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bind(translations.cge_bills, getItem(pos))

        holder.checkBoxChange.tag = holder
        // The click reports PAPER, not DIGITAL; the listener is replaced on every bind, so a
        // recycled holder gets the listener set for its latest bind.
        holder.checkBoxChange.setOnClickListener {
            mListener.onOpenSettingsClicked(BillDeliveryType.PAPER)
        }
    }
}
