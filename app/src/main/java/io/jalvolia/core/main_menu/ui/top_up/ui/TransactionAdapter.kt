/*
 * Shows a paged list of transactions as bill rows and passes the tapped row's details to the click
 * callback. PagingDataAdapter feeds the items. Every row gets the same translated payment title
 * plus the item's amount and date. ItemCallback treats rows with equal ids as the same row and
 * rebinds one only when the old and new items are not equal.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.jalvolia.core.databinding.ItemBillBinding
import io.jalvolia.core.main_menu.ui.top_up.data.GetTransactionsUseCase
import io.jalvolia.eliqmodels.translation.Translation

internal class TransactionAdapter(
    private val translation: Translation,
    private val onTransactionClick: (GetTransactionsUseCase.Item.Details) -> Unit
) : PagingDataAdapter<GetTransactionsUseCase.Item, TransactionAdapter.Holder>(ItemCallback) {

    class Holder(val binding: ItemBillBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemBillBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // The title is the same for every row, so it is set once when the view is
                // inflated, not on each bind.
                tvTitle.text = translation.topUp.payment
            }
        val holder = Holder(binding)
        // The listener is attached once per holder and looks up the position when the click
        // happens, so it stays correct after rows move; a click is ignored when the holder has no
        // adapter position or the item is a null placeholder.
        binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(position) ?: return@setOnClickListener
            onTransactionClick(item.details)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            // getItem returns null for placeholders, and the safe calls then clear both texts.
            tvAmount.text = item?.amount
            tvDate.text = item?.date
        }
    }

    private object ItemCallback : DiffUtil.ItemCallback<GetTransactionsUseCase.Item>() {
        override fun areItemsTheSame(oldItem: GetTransactionsUseCase.Item,
                                     newItem: GetTransactionsUseCase.Item): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GetTransactionsUseCase.Item,
                                        newItem: GetTransactionsUseCase.Item): Boolean {
            return oldItem == newItem
        }
    }

}
