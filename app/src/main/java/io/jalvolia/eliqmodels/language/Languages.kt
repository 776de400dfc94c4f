package io.jalvolia.eliqmodels.language

import com.google.gson.annotations.SerializedName

/**
 * The client info with the languages the client offers.
 */
class Languages(
    @SerializedName("language_codes")
    val languageCodes: List<String> = emptyList(),
)
