/*
 * Budget-edit cancel event; sends the budget period's remoteName, period_week or period_month, as
 * "from".
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class BudgetEditBudgetCancelled(
    val from: EventFrom
) : AnalyticsEvent(name = "budget_edit_budget_cancelled", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from.remoteName
    )
}
