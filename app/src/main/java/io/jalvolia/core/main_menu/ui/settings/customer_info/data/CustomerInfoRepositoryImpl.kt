/*
 * Supplies the customer info screen with billing accounts read from the local DAO and with
 * customer info fetched through a data source. Network results are mapped into CustomerInfoResult,
 * so an empty success is reported as an error rather than as data.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.data

import io.jalvolia.core.database.accounts.BillingAccountsDAO
import io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoDataSource
import io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoRepository
import io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoResult
import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.error.ApiError
import javax.inject.Inject

class CustomerInfoRepositoryImpl @Inject constructor(
    private val billingAccountsDAO: BillingAccountsDAO,
    private val dataSource: CustomerInfoDataSource,
)
    : CustomerInfoRepository {

    override fun getBillingAccounts(): List<BillingAccount> {
        // This read is not suspending, so it runs on whatever thread calls it.
        return billingAccountsDAO.get().toList()
    }

    /**
     * The billingAccountId is passed to the data source unchanged, including null.
     */
    override suspend fun getCustomerInfo(billingAccountId: String?): CustomerInfoResult {

        return when (val result = dataSource.getCustomerInfo(billingAccountId)) {

            is ApiResult.Success -> {
                CustomerInfoResult.Success(result.data)
            }

            is ApiResult.SuccessEmpty -> {

                // An empty success carries no customer data, so it becomes an Error with a fixed
                // message and callers handle it like any failure.
                CustomerInfoResult.Error(
                    ApiError("Empty response")
                )
            }

            is ApiResult.Error -> {
                CustomerInfoResult.Error(result.error)
            }
        }
    }
}
