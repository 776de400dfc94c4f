/*
 * Holds the stored billing accounts and two replaying flows, one for the picked account and one
 * for customer information results. selectBillingAccount publishes an account by position, and
 * getCustomerInfo publishes a fetched result.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoRepository
import io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoResult
import io.jalvolia.eliqmodels.billing.BillingAccount
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The customer information of the billing account the user picks among the stored ones. */
@HiltViewModel
class CustomerInfoViewModel @Inject constructor(
    private val customerInfoRepository: CustomerInfoRepository,
) : ViewModel() {

    /**
     * Read once at construction, and spinner positions index this list.
     */
    val billingAccounts: List<BillingAccount> = customerInfoRepository.getBillingAccounts()

    private val _billingAccount = MutableSharedFlow<BillingAccount>(replay = 1)
    val billingAccount: Flow<BillingAccount> = _billingAccount

    private val _customerInfo = MutableSharedFlow<CustomerInfoResult>(replay = 1)
    val customerInfo: Flow<CustomerInfoResult> = _customerInfo

    fun selectBillingAccount(position: Int) {
        // position must lie within billingAccounts, or the lookup throws
        // IndexOutOfBoundsException.
        viewModelScope.launch { _billingAccount.emit(billingAccounts[position]) }
    }

    fun getCustomerInfo(billingAccountId: String?) {
        // The repository's result, Success or Error, is emitted as it is.
        viewModelScope.launch { _customerInfo.emit(customerInfoRepository.getCustomerInfo(billingAccountId)) }
    }
}
