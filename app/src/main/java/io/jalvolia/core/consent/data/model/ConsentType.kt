package io.jalvolia.core.consent.data.model

/** What a consent is for: given at login, or for a kind of data. */
enum class ConsentType {
    LOGIN_CONSENT,
    DATA_CONSENT,
    OTHER;

    companion object {
        /** Null or unrecognised remote types become OTHER. */
        fun fromRemote(type: String?): ConsentType = when (type) {
            "login_consent" -> LOGIN_CONSENT
            "data_consent" -> DATA_CONSENT
            else -> OTHER
        }
    }
}
