/*
 * Builds the same collapsible breakdown list as TransactionBreakdownView, plus a translated "view
 * detail" label. On each initView it also cancels any running arrow animation and sets the arrow
 * back to 0 degrees, so a reused view starts collapsed with the arrow matching. With no breakdown
 * the view is removed. Rows are rebuilt per entry, and downloadable ones report the invoice and
 * entry key to the listener.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import io.jalvolia.core.databinding.TransactionBreakdownTopBinding
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.eliqmodels.billing.BillingInvoice

class TransactionBreakdownTopView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    private val binding = TransactionBreakdownTopBinding.inflate(LayoutInflater.from(context), this, true)

    fun initView(
        transaction: BillingInvoice,
        mOnClickListener: BillAdapterListener,
        translation: LinkedHashMap<String, String>,
    ) {
        val breakdown = transaction.breakdown
        if (breakdown != null) {
            with(binding) {
                llData.removeAllViews()
                llBreakdownData.remove()
                // Cancelling first stops a toggle animation that is still running from overwriting
                // the reset rotation.
                ivArrow.animate().cancel()
                ivArrow.rotation = 0F

                tvTitle.text = translation.getOrKey("title")
                txtViewDetail.text = translation.getOrKey("view_detail")

                this@TransactionBreakdownTopView.show()
                // Besides this view, the top of the view hierarchy it sits in is also made
                // visible.
                rootView.show()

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
                    // Expands when the list or any ancestor is hidden, since isShown checks the
                    // whole chain. The arrow turns to 180 degrees when open and back to 0 when
                    // closed.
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
