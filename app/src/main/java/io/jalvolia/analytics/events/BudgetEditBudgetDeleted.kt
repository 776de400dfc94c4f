/*
 * Budget-deletion event; the budget period's remoteName goes under "from", alongside version 1.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class BudgetEditBudgetDeleted(
    val from: EventFrom
) : AnalyticsEvent(name = "budget_edit_budget_deleted", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from.remoteName
    )
}
