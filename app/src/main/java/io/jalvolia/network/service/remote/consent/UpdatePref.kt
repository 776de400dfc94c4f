/*
 * Changes one marketing consent, named by its key, to opted in or out.
 */
package io.jalvolia.network.service.remote.consent

import com.google.gson.annotations.SerializedName

data class UpdatePref(
    @SerializedName("consent_key")
    val consentKey: String,
    @SerializedName("opted_in")
    val optedIn: Boolean,
)
