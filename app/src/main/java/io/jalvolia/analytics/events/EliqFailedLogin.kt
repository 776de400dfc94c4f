/*
 * Failed-login event whose bundle carries the error's type, category, transaction id, message and
 * description as strings under snake_case keys.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class EliqFailedLogin(
    val type: String,
    val category: String,
    val transactionId: String,
    val message: String,
    val description: String
) : AnalyticsEvent(name = "eliq_failed_login", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "type" to type,
        "category" to category,
        "transaction_id" to transactionId,
        "message" to message,
        "description" to description
    )
}
