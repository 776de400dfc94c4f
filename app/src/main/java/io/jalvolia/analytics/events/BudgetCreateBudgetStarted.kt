/*
 * Budget-creation start event; sends the starting screen's remoteName as "from", with version 1.
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class BudgetCreateBudgetStarted(
    val from: Screen
) : AnalyticsEvent(name = "budget_create_budget_started", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from.remoteName
    )
}
