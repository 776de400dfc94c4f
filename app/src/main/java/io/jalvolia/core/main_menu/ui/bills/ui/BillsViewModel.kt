package io.jalvolia.core.main_menu.ui.bills.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.valueOrNull
import io.jalvolia.appstructure.domain.model.BillsTabFeatures
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository
import io.jalvolia.core.main_menu.ui.bills.data.TransactionsData
import io.jalvolia.core.main_menu.ui.bills.usecase.FetchBillsUseCase
import io.jalvolia.core.main_menu.ui.bills.usecase.GetBillingAccountUseCase
import io.jalvolia.core.main_menu.ui.bills.usecase.GetBillsUseCase
import io.jalvolia.core.utilities.extensions.onIO
import io.jalvolia.eliqmodels.billing.BillDeliveryType
import io.jalvolia.eliqmodels.billing.PaymentUrlModel
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import okhttp3.internal.EMPTY_RESPONSE

/**
 * The bills screen: the bills of the billing account the user picks among the stored ones (the
 * first until one is picked), how its bills are delivered, and an invoice's PDF or the pay link on
 * request.
 */
@HiltViewModel
class BillsViewModel @Inject constructor(
    private val billingRepository: BillingRepository,
    private val fetchBillsUseCase: FetchBillsUseCase,
    getBillsUseCase: GetBillsUseCase,
    private val getBillingAccountUseCase: GetBillingAccountUseCase,
    appStructureRepository: AppStructureRepository,
) : ViewModel() {

    /** Loading until the chosen account's bills arrive (the repository replays none). */
    val bills: StateFlow<TransactionsData> =
        getBillsUseCase().stateIn(viewModelScope, SharingStarted.Eagerly, TransactionsData.Loading)

    val billingType: LiveData<BillDeliveryType> = billingRepository.getBillingType()

    val features: BillsTabFeatures = billingRepository.getItemBlocks()

    val dateFormat: String? = appStructureRepository.dateFormat

    /** A requested PDF; an empty body when it could not be had. */
    private val _pdf = MutableSharedFlow<ResponseBody>()
    val pdf: SharedFlow<ResponseBody> = _pdf

    /** The requested pay link; null when it could not be had. */
    private val _paymentUrl = MutableSharedFlow<PaymentUrlModel?>()
    val paymentUrl: SharedFlow<PaymentUrlModel?> = _paymentUrl

    private val selectedPosition = MutableStateFlow(0)
    private var billingAccountId: String? = null

    init {
        // The start stores the user's billing accounts; a screen opened before it did fetches them.
        onIO { billingRepository.fetchUserBillingAccounts() }
        viewModelScope.launch {
            getBillingAccountUseCase.getBillingAccounts()
                .filter { it.isNotEmpty() }
                .combine(selectedPosition) { accounts, position -> (accounts.getOrNull(position) ?: accounts.first()).id }
                .distinctUntilChanged()
                .collectLatest { id ->
                    billingAccountId = id
                    refresh()
                }
        }
    }

    /** Shows the bills of the user's billing account at [position] of the stored ones. */
    fun selectBillingAccount(position: Int) {
        selectedPosition.value = position
    }

    /** Fetches the chosen account's bills again, and how they are delivered. */
    fun refresh() {
        val id = billingAccountId ?: return
        onIO {
            fetchBillsUseCase(id)
            billingRepository.fetchBillDeliveryStatusRemote()
        }
    }

    fun fetchInvoicePdf(invoiceId: String) = fetchPdf { billingRepository.getInvoiceUrl(it, invoiceId) }

    fun fetchInvoiceBreakdownPdf(invoiceId: String, breakdownKey: String) =
        fetchPdf { billingRepository.getInvoiceBreakdownUrl(it, invoiceId, breakdownKey) }

    private fun fetchPdf(request: suspend (String) -> ApiResult<ResponseBody>) {
        val id = billingAccountId ?: return
        onIO { _pdf.emit((request(id) as? ApiResult.Success)?.data ?: EMPTY_RESPONSE) }
    }

    fun fetchPaymentURL() {
        val id = billingAccountId ?: return
        onIO { _paymentUrl.emit(billingRepository.fetchPaymentURL(id).valueOrNull()) }
    }

    fun getPDFName() = features.sharedPdfNamePrefix
}
