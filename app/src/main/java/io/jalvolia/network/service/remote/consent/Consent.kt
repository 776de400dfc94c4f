package io.jalvolia.network.service.remote.consent

import com.google.gson.annotations.SerializedName

/**
 * One consent of the user; name is the remote consent name (e.g. "privacy_policy") and data holds
 * the link to its text.
 */
data class Consent(
    @SerializedName("version_id")
    val versionId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("given_consent")
    val givenConsent: Boolean,
    @SerializedName("is_mandatory")
    val isMandatory: Boolean,
    @SerializedName("is_updated")
    val isUpdated: Boolean,
    @SerializedName("language_code")
    val langCode: String,
    @SerializedName("data")
    val data: ConsentData?,
)
