/*
 * Holds the tariff settings screen state. Picking a billing account by position pushes it through
 * a shared flow, and tariffResult turns each pushed account into an agreements lookup.
 * getAgreementPDF then reads the latest lookup, takes the first tariff's id and asks the
 * repository for that agreement's PDF. Each branch of getAgreementPDF emits a response body on
 * agreementPDF, with EMPTY_RESPONSE meaning there is nothing to show. tariffResult must be
 * observed before an account is set, because the account flow keeps no replay.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.get
import dev.forkhandles.result4k.mapFailure

import io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffRepository
import io.jalvolia.core.main_menu.ui.settings.usecase.FetchAgreementsUseCase
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.tariff.TariffModel
import io.jalvolia.network.service.ApiResult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import okhttp3.ResponseBody
import okhttp3.internal.EMPTY_RESPONSE

@HiltViewModel
class TariffViewModel @Inject constructor(
    private val tariffRepository: TariffRepository,
    getTranslationUseCase: GetTranslationUseCase,
    private val fetchAgreementsUseCase: FetchAgreementsUseCase
) : ViewModel() {
    val billingAccountsFlow = tariffRepository.getBillingAccountsFlow()
    private val translation = getTranslationUseCase().settings_tariff
    private val _billingAccount = MutableSharedFlow<BillingAccount>()
    /**
     * Set only by setDefaultAccount; reading it before then throws, because it is lateinit.
     */
    lateinit var defaultAccount: BillingAccount

    private val _agreementPDF = MutableSharedFlow<ResponseBody>()
    val agreementPDF: SharedFlow<ResponseBody> = _agreementPDF

    val billingAccount: Flow<BillingAccount> = _billingAccount

    /**
     * switchMap starts a fresh liveData block for each emitted account, so a new selection
     * replaces the previous lookup's result.
     */
    val tariffResult: LiveData<Result<List<TariffModel>, Unit>> = _billingAccount.asLiveData().switchMap {
        liveData {
            emit(fetchAgreementsUseCase(it.id))
        }
    }

    fun getTranslation(key: String): String = translation.getOrKey(key)

    fun getAgreementPDF(billingAccountId: String) {
        viewModelScope.launch {
            // Only the cached value is read and nothing is fetched here, so this is null until the
            // first lookup finishes.
            val result = tariffResult.value
            if (result == null) {
                _agreementPDF.emit(EMPTY_RESPONSE)
                return@launch
            }

            // A failed tariff lookup is treated as having no tariffs
            val tariff = result.mapFailure { emptyList<TariffModel>() }.get()
            if (tariff.isEmpty()) {
                _agreementPDF.emit(EMPTY_RESPONSE)
                return@launch
            }

            // With tariffs [A, B], only A's id is used for the PDF request.
            val agreementId = tariff.first().id
            val pdfAgreementResult = tariffRepository.getAgreementPDF(billingAccountId, agreementId)
            val pdfAgreement = if (pdfAgreementResult is ApiResult.Success) {
                pdfAgreementResult.data
            } else {
                EMPTY_RESPONSE
            }

            _agreementPDF.emit(pdfAgreement)
        }
    }

    /**
     *
     * Changes current selected billing account
     * */
    fun setDefaultAccount(position: Int) {
        // Position indexes the repository's current account list, so it must follow the order in
        // which the accounts were shown.
        defaultAccount = tariffRepository.getBillingAccounts()[position]
        viewModelScope.launch {
            _billingAccount.emit(defaultAccount)
        }
    }
}
