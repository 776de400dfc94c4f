/*
 * Reacts to each emitted billing account by asking the activity's view model to load customer info
 * for that account's id.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.ui

import io.jalvolia.eliqmodels.billing.BillingAccount
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes billing account changes
 * */

internal class CustomerInfoAccountObserver(private val activity: CustomerInfoActivity) :
    FlowCollector<BillingAccount> {

    override suspend fun emit(value: BillingAccount) {
        activity.customerInfoViewModel.getCustomerInfo(value.id)
    }
}
