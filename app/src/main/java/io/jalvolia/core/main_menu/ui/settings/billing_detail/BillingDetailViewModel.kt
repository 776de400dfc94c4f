package io.jalvolia.core.main_menu.ui.settings.billing_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository
import io.jalvolia.core.main_menu.ui.home.model.BillingAccountIdResult
import io.jalvolia.core.utilities.extensions.onIO
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Billing details: the payment methods of the billing account the user picks among the stored
 * ones (the first until one is picked); an error when the user's billing accounts can't be had.
 */
@HiltViewModel
class BillingDetailViewModel @Inject constructor(
    private val billingRepository: BillingRepository,
) : ViewModel() {

    private val _paymentMethods = MutableSharedFlow<PaymentMethodResult>(replay = 1)
    val paymentMethods: Flow<PaymentMethodResult> = _paymentMethods

    private val selectedPosition = MutableStateFlow(0)

    init {
        // The start stores the user's billing accounts; a screen opened before it did fetches them.
        onIO {
            val accounts = billingRepository.fetchUserBillingAccounts()
            if (accounts is BillingAccountIdResult.Error) _paymentMethods.emit(PaymentMethodResult.Error(accounts.error))
        }
        viewModelScope.launch(Dispatchers.IO) {
            billingRepository.getBillingAccountsFlow()
                .filter { it.isNotEmpty() }
                .combine(selectedPosition) { accounts, position -> (accounts.getOrNull(position) ?: accounts.first()).id }
                .distinctUntilChanged()
                .collectLatest { id -> _paymentMethods.emit(billingRepository.fetchPaymentMethod(id)) }
        }
    }

    /** Shows the payment methods of the user's billing account at [position] of the stored ones. */
    fun selectBillingAccount(position: Int) {
        selectedPosition.value = position
    }
}
