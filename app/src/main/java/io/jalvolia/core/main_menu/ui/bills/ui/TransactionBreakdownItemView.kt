/*
 * Renders one breakdown line: a translated title for the entry's key, the amount formatted as
 * currency, and a download icon shown only for downloadable entries. The layout is inflated into
 * this view at construction, and initView fills it in.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import io.jalvolia.core.databinding.TransactionBreakdownItemBinding
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.billing.TransactionBreakdown

class TransactionBreakdownItemView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    private val binding = TransactionBreakdownItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun initView(
        breakdown: TransactionBreakdown,
        translation: LinkedHashMap<String, String>
    ): View {
        with(binding) {
            tvAmountTitle.text = translation.getOrKey(breakdown.key)
            tvAmount.text = Utilities.getCurrencyFormattedValue(breakdown.amount)
            ivDownload.visibleIf(breakdown.isDownloadable)
            // Returns the inflated child layout rather than this view, so any listener a caller
            // sets on the result is attached to that child.
            return root
        }
    }
}
