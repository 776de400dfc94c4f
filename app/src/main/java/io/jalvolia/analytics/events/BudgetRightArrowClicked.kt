/*
 * Budget next-period arrow event; the shown period's remoteName goes under "from".
 */
package io.jalvolia.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

class BudgetRightArrowClicked(
    val from: EventFrom
) : AnalyticsEvent(name = "budget_right_arrow_clicked", version = 1) {
    override val customParameters: Bundle = bundleOf(
        "from" to from.remoteName
    )
}
