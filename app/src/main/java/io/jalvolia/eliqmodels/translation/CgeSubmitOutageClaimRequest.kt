package io.jalvolia.eliqmodels.translation

/**
 * Labels and errors of the outage report and claim/request forms (group
 * cge_submit_outage_claim_request). A key missing from the JSON leaves its text "".
 */
data class CgeSubmitOutageClaimRequest(
    val applicant: String = "",
    val application_description: String = "",
    val claim: String = "",
    val claim_and_request_intro: String = "",
    val client_number: String = "",
    val commune: String = "",
    val description: String = "",
    val email: String = "",
    val first_name: String = "",
    val last_name: String = "",
    val name_or_social_reason: String = "",
    val national_identity: String = "",
    val report: String = "",
    val request: String = "",
    val service: String = "",
    val street_name: String = "",
    val use_info_above: String = "",
    val you_will_receive_sms_description: String = "",
    val select: String = "",
    val phone_number: String = "",
    val claim_and_request: String = "",
    val is_charge_title: String = "",
    val is_charge_description: String = "",
    val type_of_claim: String = "",
    val type_of_request: String = "",
    val field_must_contain_9_digits: String = "",
)
