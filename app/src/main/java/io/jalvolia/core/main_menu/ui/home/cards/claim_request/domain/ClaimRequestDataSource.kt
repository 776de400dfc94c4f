package io.jalvolia.core.main_menu.ui.home.cards.claim_request.domain

import io.jalvolia.eliqmodels.support_ticket.ClaimRequestModel
import io.jalvolia.network.service.ApiResult

/** The backend's support tickets: the prefilled form of a billing account, and a ticket sent. */
interface ClaimRequestDataSource {
    suspend fun getSupportTicket(billingAccountId: String): ApiResult<ClaimRequestModel>

    suspend fun postSupportTicket(claimRequestModel: ClaimRequestModel): ApiResult<Void>
}
