/*
 * Handles customer info results by first dismissing the loading dialog, then filling the
 * activity's UI on success or showing the no-data state otherwise.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.ui

import io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoResult
import kotlinx.coroutines.flow.FlowCollector

internal class CustomerInfoResultObserver(private val activity: CustomerInfoActivity) :
    FlowCollector<CustomerInfoResult> {

    override suspend fun emit(value: CustomerInfoResult) {
        activity.dismissLoadingDialog()

        when (value) {
            is CustomerInfoResult.Success -> {

                // Initiate UI
                activity.initCustomerInfo(value.result)
            }

            else -> {
                // This also covers the repository's empty-response error.
                activity.showNoData()
            }
        }
    }
}
