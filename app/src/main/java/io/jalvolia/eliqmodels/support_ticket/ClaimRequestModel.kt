package io.jalvolia.eliqmodels.support_ticket

import kotlinx.serialization.Serializable

/**
 * A support ticket: the service sends it prefilled, the app sends it back filled in.
 */
@Serializable
data class ClaimRequestModel(
    val applicant_info: ApplicantInfo,
    val ticket_info: TicketInfo,
)
