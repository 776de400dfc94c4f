/*
 * Transaction-view event carrying type, status, payment date and date as strings, plus the
 * screen's remoteName as "from", all built once at construction.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class ViewTransaction(
    val type: String,
    val from: Screen,
    val status: String,
    val paymentDate: String,
    val date: String
) : AnalyticsEvent(name = "view_transaction", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "type" to type,
        "from" to from.remoteName,
        "status" to status,
        "payment_date" to paymentDate,
        "date" to date
    )
}
