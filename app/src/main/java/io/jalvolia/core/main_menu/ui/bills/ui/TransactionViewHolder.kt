/*
 * Binds one bill card in a list: amount, status, translated type title, due-date text, icon, an
 * optional payment button, a download action and an embedded breakdown panel. Every optional part
 * is explicitly shown or removed, and every listener is set or cleared, so a recycled holder never
 * keeps state from the previous item. Clicks go to the shared BillAdapterListener.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import io.jalvolia.appstructure.domain.model.CardFeature
import io.jalvolia.core.databinding.ItemBillBinding
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.core.main_menu.ui.bills.data.BillsUtility
import io.jalvolia.core.main_menu.ui.bills.data.getExpireText
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.eliqmodels.translation.MyBills

class TransactionViewHolder(
    private val binding: ItemBillBinding,
    private val mOnClickListener: BillAdapterListener,
    private val transactionFeatures: List<CardFeature>,
    private val dateFormat: String?,
) : BaseViewHolder(binding.root) {

    private val itemTranslation: MyBills by lazy { translation.my_bills }

    fun bindData(item: BillingInvoice) {
        with(binding) {
            bills = itemTranslation
            tvAmount.text = Utilities.getCurrencyFormattedValue(item.data.amount)
            item.data.status?.let { status ->
                tvStatus.show()
                BillsUtility.setStatus(itemView.context, tvStatus, status, itemTranslation)
            } ?: tvStatus.remove()

            tvTitle.text = item.getTypeTranslation()

            val key = item.data.key

            // Example: an "invoice" whose status is "not_paid" gets the button only if the card
            // features include PAYMENT_BUTTON. The same invoice marked paid, or any other key, has
            // the button removed.
            if (key == "invoice" && transactionFeatures.contains(CardFeature.PAYMENT_BUTTON) && item.data.status == "not_paid") {
                btnPayment.show()
                btnPayment.setOnClickListener {
                    mOnClickListener.onClickPaymentButton()
                }
            } else btnPayment.remove()

            tvDate.text = item.getExpireText(itemTranslation, dateFormat)

            ivIcon.setImageResource(item.getDrawableRes())

            if (item.isDownloadable) {
                clDownload.setOnClickListener {
                    mOnClickListener.onDownloadBillClicked(item)
                }
            } else clDownload.setOnClickListener(null)
            ivDownload.visibleIf(item.isDownloadable)

            // A new breakdown view is built on each bind after the container is cleared, and it is
            // fed the transaction_breakdown translations.
            item.breakdown?.let {
                llBreakdown.removeAllViews()
                llBreakdown.show()
                llBreakdown.addView(
                    TransactionBreakdownView(llBreakdown.context).apply {
                        initView(
                            item,
                            mOnClickListener,
                            translation.transaction_breakdown
                        )
                    }
                )
            } ?: llBreakdown.remove()
        }
    }

    /**
     * Falls back in order: the translation for data.key (or for type when the key is null), then
     * the translation for type, then the raw key. For example, key "refund" and type "invoice",
     * with only "invoice" translated, yields the invoice text.
     */
    private fun BillingInvoice.getTypeTranslation(): String? {
        val translations = translation.transaction_type
        val key = data.key ?: type

        return translations[key] ?: translations[type] ?: key
    }

    private fun BillingInvoice.getDrawableRes(): Int {
        val id: Int =
            itemView.resources.getIdentifier(
                "transaction_${data.key}",
                "drawable",
                itemView.context.packageName
            )
        // getIdentifier yields 0 when no drawable has that name, such as for an unknown key, so
        // the generic transaction_invoice icon is used instead.
        return if (id != 0) {
            id
        } else {
            itemView.resources.getIdentifier(
                "transaction_invoice",
                "drawable",
                itemView.context.packageName
            )
        }
    }
}
