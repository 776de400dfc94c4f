/*
 * Shows billing invoices as list rows. Each row is inflated from the bill item layout and bound by
 * a TransactionViewHolder, which gets the shared listener, the card features and the date format.
 * Lists are diffed by invoice id, so an invoice whose fields change but whose id stays the same is
 * rebound in place rather than removed and re-added.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.jalvolia.appstructure.domain.model.CardFeature
import io.jalvolia.core.databinding.ItemBillBinding
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.eliqmodels.billing.BillingInvoice

/** The transactions of the bills list, one [TransactionViewHolder] each. */
class TransactionsAdapter(
    private val listener: BillAdapterListener,
    private val transactionFeatures: List<CardFeature>,
    private val dateFormat: String?,
) : ListAdapter<BillingInvoice, TransactionViewHolder>(ItemCallback) {

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches it
     * itself. Every holder gets the same listener, features and date format.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TransactionViewHolder(
        ItemBillBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener,
        transactionFeatures,
        dateFormat,
    )

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) = holder.bindData(getItem(position))

    private object ItemCallback : DiffUtil.ItemCallback<BillingInvoice>() {
        override fun areItemsTheSame(oldItem: BillingInvoice, newItem: BillingInvoice) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BillingInvoice, newItem: BillingInvoice) = oldItem == newItem
    }
}
