/*
 * Builds a collapsible list of a bill's breakdown entries under a translated title. initView
 * removes the whole view when the invoice has no breakdown. Otherwise it rebuilds one item row per
 * entry and routes clicks on downloadable rows to the listener, passing the invoice and the
 * entry's key. The separator opens or closes the list while rotating the arrow.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import io.jalvolia.core.databinding.TransactionBreakdownBinding
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.eliqmodels.billing.BillingInvoice

class TransactionBreakdownView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    private val binding = TransactionBreakdownBinding.inflate(LayoutInflater.from(context), this, true)

    fun initView(
        transaction: BillingInvoice,
        mOnClickListener: BillAdapterListener,
        translation: LinkedHashMap<String, String>,
    ) {
        val breakdown = transaction.breakdown
        if (breakdown != null) {
            with(binding) {
                // Old rows are cleared first so that calling initView again on the same view does
                // not stack duplicate rows, and the list starts out collapsed.
                llData.removeAllViews()
                llBreakdownData.remove()

                tvTitle.text = translation.getOrKey("title")

                // The view is shown explicitly because an earlier call with no breakdown may have
                // removed it.
                this@TransactionBreakdownView.show()

                for (item in breakdown) {
                    // The click listener goes on the item's inflated content; the item view itself is added.
                    llData.addView(
                        TransactionBreakdownItemView(rootView.context).apply {
                            initView(
                                item,
                                translation
                            ).apply {
                                if (item.isDownloadable) {
                                    setOnClickListener {
                                        mOnClickListener.onDownloadBillBreakdownClicked(
                                            transaction,
                                            item.key
                                        )
                                    }
                                }
                            }
                        })
                }

                rlSeparator.setOnClickListener {
                    // isShown is true only when the list and all its ancestors are visible, so the
                    // toggle expands whenever any of them is hidden.
                    if (llBreakdownData.isShown) {
                        ivArrow.animate().rotation(0F).start()
                        llBreakdownData.remove()
                    } else {
                        ivArrow.animate().rotation(180F).start()
                        llBreakdownData.show()
                    }
                }
            }
        } else {
            remove()
        }
    }
}
