package io.jalvolia.core.main_menu.ui.home.cards.claim_request.domain

import io.jalvolia.eliqmodels.support_ticket.ClaimRequestModel
import io.jalvolia.network.service.ApiResult

/** The claim/request form of the user's billing account, and the ticket sent from it. */
interface ClaimRequestRepository {
    suspend fun fetchData(): ApiResult<ClaimRequestModel>

    suspend fun sendReport(claimRequestModel: ClaimRequestModel): ApiResult<Void>
}
