/*
 * Sits between the view model and ClaimRequestDataSource: it adds the billing account id to the
 * fetch and passes the send through unchanged.
 */
package io.jalvolia.core.main_menu.ui.home.cards.claim_request.data

import io.jalvolia.core.database.accounts.BillingAccountsDAO
import io.jalvolia.core.main_menu.ui.home.cards.claim_request.domain.ClaimRequestDataSource
import io.jalvolia.core.main_menu.ui.home.cards.claim_request.domain.ClaimRequestRepository
import io.jalvolia.eliqmodels.support_ticket.ClaimRequestModel
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject

/** The form is the one of the user's first billing account, as the outage report's applicant is. */
class ClaimRequestRepositoryImpl @Inject constructor(
    private val claimRequestDataSource: ClaimRequestDataSource,
    private val billingAccountsDAO: BillingAccountsDAO,
) : ClaimRequestRepository {

    override suspend fun fetchData(): ApiResult<ClaimRequestModel> =
        claimRequestDataSource.getSupportTicket(billingAccountsDAO.get().firstOrNull()?.id.orEmpty())

    override suspend fun sendReport(claimRequestModel: ClaimRequestModel): ApiResult<Void> =
        claimRequestDataSource.postSupportTicket(claimRequestModel)
}
