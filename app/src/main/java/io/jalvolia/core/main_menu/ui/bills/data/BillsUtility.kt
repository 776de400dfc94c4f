/*
 * Shows an invoice status on a text view: for the status strings "paid" and "not_paid" it sets the
 * translated label and the matching color resolved from the given context.
 */
package io.jalvolia.core.main_menu.ui.bills.data

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import io.jalvolia.core.R
import io.jalvolia.eliqmodels.translation.MyBills

object BillsUtility {
    fun setStatus(
        context: Context,
        textView: AppCompatTextView,
        status: String,
        translation: MyBills
    ) {
        // Any other status string, even one differing only in letter case, leaves the view's
        // existing text and color untouched.
        if (status == "paid") {
            textView.text = translation.paid
            textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.transactionStatusPaid
                )
            )

        } else if (status == "not_paid") {
            textView.text = translation.not_paid
            textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.transactionStatusUnpaid
                )
            )
        }
    }
}
