/*
 * One marketing consent of the user: its key, whether the user opted in, and whether it may be
 * changed.
 */
package io.jalvolia.network.service.remote.consent

import com.google.gson.annotations.SerializedName

data class MarketingPreference(
    @SerializedName("consent_key")
    val consentKey: String,
    @SerializedName("opted_in")
    val optedIn: Boolean,
    @SerializedName("updatable")
    val updatable: Boolean,
)
