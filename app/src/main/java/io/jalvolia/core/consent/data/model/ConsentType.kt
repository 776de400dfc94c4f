package io.jalvolia.core.consent.data.model

/**
 * The kind of a consent: the terms a user accepts to log in, or a consent to how their data is used.
 */
enum class ConsentType {
    LOGIN_CONSENT,
    DATA_CONSENT,
    OTHER;

    companion object {
        /** Null or unknown types become OTHER. */
        fun fromRemote(type: String?): ConsentType = when (type) {
            "login_consent" -> LOGIN_CONSENT
            "data_consent" -> DATA_CONSENT
            else -> OTHER
        }
    }
}
