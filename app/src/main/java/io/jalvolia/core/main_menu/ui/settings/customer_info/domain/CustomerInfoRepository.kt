package io.jalvolia.core.main_menu.ui.settings.customer_info.domain

import io.jalvolia.eliqmodels.billing.BillingAccount

/** The stored billing accounts, and the customer information of each. */
interface CustomerInfoRepository {
    fun getBillingAccounts(): List<BillingAccount>

    suspend fun getCustomerInfo(billingAccountId: String?): CustomerInfoResult
}
