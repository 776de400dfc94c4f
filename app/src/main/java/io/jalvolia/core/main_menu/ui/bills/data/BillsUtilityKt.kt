/*
 * Extension functions on BillingInvoice: one builds a ViewTransaction analytics event, replacing a
 * missing status or due date with an empty string, and the other builds the date line shown for an
 * invoice from the translated strings.
 */
@file:JvmName("BillsUtilityKt")

package io.jalvolia.core.main_menu.ui.bills.data

import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.ViewTransaction
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.extensions.isNotNullAndEmpty
import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.eliqmodels.translation.MyBills

fun BillingInvoice.toTrackingEvent(from: Screen) = ViewTransaction(
    type = this.type,
    from = from,
    status = this.data.status ?: "",
    paymentDate = this.data.dueDate ?: "",
    date = this.createdDate
)

fun BillingInvoice.getExpireText(
    translation: MyBills,
    dateFormat: String?
): String {
    val dueDateFormatted = data.dueDate?.let { EliqDateTimeFormatter.getFormattedDate(it) } ?: ""
    // The data key wins over the invoice type. A top_up shows its description plus the short
    // created date, and an invoice with a due date shows the expires label and that date. Anything
    // else shows the formatted created date.
    val itemType = data.key ?: type

    return when (itemType) {
        "top_up" -> {
            "${translation.top_up_description} ${EliqDateTimeFormatter.getShortDateTime(this.createdDate, dateFormat)}"
        }
        "invoice" -> {
            if (dueDateFormatted.isNotNullAndEmpty()) {
                "${translation.expires} $dueDateFormatted"
            } else {
                EliqDateTimeFormatter.getFormattedDate(this.createdDate)
            }
        }
        else -> EliqDateTimeFormatter.getFormattedDate(this.createdDate)
    }


}
