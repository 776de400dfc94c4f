package io.jalvolia.network.service.remote.consent

import com.google.gson.annotations.SerializedName

/**
 * One consent given or withdrawn, sent by putConsent.
 */
data class PutConsent(
    @SerializedName("version_id")
    val versionId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("given_consent")
    val givenConsent: Boolean,
    @SerializedName("language_code")
    val langCode: String,
)
