package io.jalvolia.network.service.remote.consent

import com.google.gson.annotations.SerializedName

/**
 * Data class representing consent-related data.
 *
 * @property url URL associated with the consent data
 */
data class ConsentData(
    @SerializedName("url")
    val url: String?,
)
