package io.jalvolia.eliqmodels.supply_status

import kotlinx.serialization.Serializable

/**
 * A power outage report: the customer's number and the mobile number to text back
 * (OutageViewModel sends what ReportOutageActivity's form holds).
 */
@Serializable
data class ReportOutage(
    val client_number: String,
    val phone_number: String,
)
