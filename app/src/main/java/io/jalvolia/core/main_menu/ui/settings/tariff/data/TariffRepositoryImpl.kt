/*
 * Puts the tariff data source, the billing-account use case and the user store behind
 * TariffRepository. Each method forwards to exactly one of them and passes its arguments and
 * result through unchanged.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.data

import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.main_menu.ui.bills.usecase.GetBillingAccountUseCase
import io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffDataSource
import io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffRepository
import javax.inject.Inject

class TariffRepositoryImpl @Inject constructor(
    private val tariffDataSource: TariffDataSource,
    private val getBillingAccountUseCase: GetBillingAccountUseCase,
    private val userDAO: UserDAO,
) : TariffRepository {

    override suspend fun fetchAgreements(
        billingAccountId: String,
        userId: Int
    ) = tariffDataSource.fetchAgreements(billingAccountId, userId)

    override suspend fun fetchContractRenewalLink() = tariffDataSource.fetchContractRenewalLink()

    override suspend fun getAgreementPDF(billingAccountId: String, agreementId: String) =
        tariffDataSource.getAgreementPDF(billingAccountId, agreementId)

    /**
     * Two paths to billing accounts: this one calls getBillingAccounts on the use case, and the
     * next one invokes the use case directly.
     */
    override fun getBillingAccountsFlow() = getBillingAccountUseCase.getBillingAccounts()

    override fun getBillingAccounts() = getBillingAccountUseCase.invoke()

    /**
     * This is null when no user is stored. Callers must handle that before calling
     * fetchAgreements, which needs a non-null Int.
     */
    override fun getUserId() = userDAO.getUser()?.id
}
