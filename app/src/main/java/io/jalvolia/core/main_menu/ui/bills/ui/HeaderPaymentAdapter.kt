/*
 * Supplies an optional single payment-header row. hasHeader decides whether the adapter holds zero
 * items or one. Its setter notifies an insertion or removal at position 0 only when the flag
 * changes.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.jalvolia.core.databinding.ItemPaymentHeaderBinding
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.eliqmodels.billing.BillDeliveryType
import io.jalvolia.eliqmodels.translation.Translation

class HeaderPaymentAdapter(
    private val mListener: BillAdapterListener,
    private val translations: Translation,
) : RecyclerView.Adapter<HeaderPaymentAdapter.ViewHolder>() {

    var hasHeader: Boolean = false
        set(value) {
            field = when {
                // Example: false to true notifies an insert, true to false notifies a removal, and
                // assigning the same value notifies nothing.
                !field && value -> {
                    notifyItemInserted(0)
                    value
                }
                field && !value -> {
                    notifyItemRemoved(0)
                    value
                }
                else -> value
            }
        }

    class ViewHolder(val binding: ItemPaymentHeaderBinding) :
        BaseViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
        val binding =
            ItemPaymentHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        /**
         * All content is fixed per adapter, so the texts and the click listener, which reports
         * DIGITAL, are set once here and onBindViewHolder has nothing to do.
         */
        return ViewHolder(binding).apply {
            binding.bills = translations.my_bills
            binding.billSettings.setOnClickListener {
                mListener.onOpenSettingsClicked(BillDeliveryType.DIGITAL)
            }
        }
    }

    override fun getItemCount() = if (hasHeader) 1 else 0

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
    }
}
