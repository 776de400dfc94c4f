/*
 * Single-row RecyclerView adapter that shows a fuel balance header, a top-up button and a "my
 * payments" section. onCreateViewHolder sets the fuel type, the top-up callback and the translated
 * texts once for each holder. onBindViewHolder pushes the current Item into the balance view on
 * every bind. setData replaces the Item and redraws the adapter, so the row always shows the
 * latest Item; until the first setData call it shows Item.Empty.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.databinding.HeaderTopUpFuelBinding
import io.jalvolia.core.main_menu.ui.top_up.data.ObserveBalanceUseCase
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.AccountBalanceModel

internal class HeaderAdapter(
    private val translation: Translation,
    private val fuel: FuelType,
    private val onTopUpClick: () -> Unit,
    private val onInfoClick: (ObserveBalanceUseCase.Data.InfoDialog.Content) -> Unit,
) : RecyclerView.Adapter<HeaderAdapter.Holder>() {

    /**
     * Starts as Item.Empty, so the row shows no balance, message or status, and the button and
     * payment texts stay hidden until setData supplies a real item.
     */
    private var item = Item.Empty

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        HeaderTopUpFuelBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            balance.setup(
                fuelType = fuel,
                showHeader = false,
                onTopUpClick
            )
            myPaymentsHeader.text = translation.topUp.myPaymentsHeader
            myPaymentsBody.text = translation.topUp.myPaymentsBody
        }.let(::Holder)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.apply {
            balance.setData(
                balance = item.balance,
                updatedAt = item.updatedAt,
                isWarning = false,
                topUpVisible = item.showButtonAndTransactions,
                refreshVisible = false,
                message = item.message,
                status = item.status
            )
            // The click listener opens the dialog only when the item carries dialog content.
            val dialog = item.infoDialog
            balance.setOnInfoClickListener { dialog?.let { onInfoClick(it) } }

            // Both payment texts follow the top-up button flag; when it is false, isVisible =
            // false and isGone = true both set the views to GONE.
            myPaymentsHeader.isVisible = item.showButtonAndTransactions
            myPaymentsBody.isGone = item.showButtonAndTransactions.not()
        }
    }

    fun setData(newItem: Item) {
        item = newItem
        // A full data-set change is enough here because there is exactly one row, and it is
        // re-bound with the new item.
        notifyDataSetChanged()
    }

    /**
     * There is always exactly one row, even for Item.Empty, so the header layout is present before
     * any data arrives.
     */
    override fun getItemCount() = 1

    data class Item(
        val balance: String?,
        val updatedAt: String?,
        val message: String?,
        val showButtonAndTransactions: Boolean,
        val status: AccountBalanceModel.AccountBalance.ProcessingStatus?,
        val infoDialog: ObserveBalanceUseCase.Data.InfoDialog.Content?,
    ) {
        companion object {
            val Empty = Item(null, null, null, false, null, null)
        }
    }

    class Holder(val binding: HeaderTopUpFuelBinding) : RecyclerView.ViewHolder(binding.root)
}
