package io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui

/** What the contract-renewal screen shows: the renewal page, or an error. */
sealed class ContractRenewalUIResult {
    data class Success(val url: String) : ContractRenewalUIResult()
    data object Error : ContractRenewalUIResult()
}
