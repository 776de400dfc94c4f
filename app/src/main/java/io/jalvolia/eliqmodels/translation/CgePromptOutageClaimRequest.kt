package io.jalvolia.eliqmodels.translation

/**
 * Texts of the dialogs after an outage report or a claim/request is sent (group
 * cge_prompt_outage_claim_request). A key missing from the JSON leaves its text "".
 */
data class CgePromptOutageClaimRequest(
    val title_success_power_outage: String = "",
    val title_success_request: String = "",
    val description_success: String = "",
)
