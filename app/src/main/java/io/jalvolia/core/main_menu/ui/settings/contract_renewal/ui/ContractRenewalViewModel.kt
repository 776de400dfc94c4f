/*
 * Asks the use case for a contract renewal link inside viewModelScope. It emits a success carrying
 * the link, or an error when the link is null, on a shared flow that callers see only as a
 * read-only Flow.
 */
package io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jalvolia.core.main_menu.ui.settings.contract_renewal.usecase.FetchContractRenewalLinkUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContractRenewalViewModel @Inject constructor(
    private val fetchContractRenewalLinkUseCase: FetchContractRenewalLinkUseCase
) : ViewModel() {
    /**
     * This has no replay, so getAgreementLink must be collected before fetchAgreementLink runs, or
     * the result is dropped.
     */
    private val agreementLink = MutableSharedFlow<ContractRenewalUIResult>()
    fun fetchAgreementLink() {
        viewModelScope.launch {
            val link = fetchContractRenewalLinkUseCase()
            if (link != null) agreementLink.emit(ContractRenewalUIResult.Success(url = link))
            else agreementLink.emit(ContractRenewalUIResult.Error)
        }
    }

    fun getAgreementLink(): Flow<ContractRenewalUIResult> = agreementLink
}
