/*
 * Home budget-card click event; sends the card's period remoteName, period_week or period_month,
 * as "from".
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class BudgetHomeCardBudgetClicked(
    val from: EventFrom
) : AnalyticsEvent(name = "budget_home_card_budget_clicked", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from.remoteName
    )
}
