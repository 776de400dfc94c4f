package io.jalvolia.eliqmodels.support_ticket

import kotlinx.serialization.Serializable

/**
 * The person a claim, request or outage report is made for. The form writes the edited fields
 * back, and date is stamped when the ticket is sent.
 */
@Serializable
data class ApplicantInfo(
    val client_number: String,
    val commune: Commune,
    var date: String? = null,
    var email: String,
    var forname: String,
    var phone_number: String,
    var ssn: String,
    var street: String,
    var surname: String,
)

/**
 * Forename and surname joined by a space.
 */
fun ApplicantInfo.composeFullName(): String = "$forname $surname"
