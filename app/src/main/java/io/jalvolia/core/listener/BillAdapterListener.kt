package io.jalvolia.core.listener

import io.jalvolia.eliqmodels.billing.BillDeliveryType
import io.jalvolia.eliqmodels.billing.BillingInvoice

/**
 * What a bill or transaction row asks its screen to do: download, pay, open settings or the bills tab.
 */
interface BillAdapterListener {
    fun onDownloadBillClicked(item: BillingInvoice)
    fun onDownloadBillBreakdownClicked(item: BillingInvoice, breakdownKey: String)
    fun onClickPaymentButton()
    fun onClickPaymentMethod()
    fun onOpenSettingsClicked(preselectedType: BillDeliveryType)
    fun onTabMoveToBills()
}
