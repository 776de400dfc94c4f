package io.jalvolia.core.main_menu.ui.settings.contract_renewal.usecase

/** The link of the contract-renewal page, null when there is none. */
interface FetchContractRenewalLinkUseCase {
    suspend operator fun invoke(): String?
}
