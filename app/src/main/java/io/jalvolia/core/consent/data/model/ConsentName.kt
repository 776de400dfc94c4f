/*
 * Maps each consent kind to and from its remote string name; toRemote sits inside the companion as
 * an extension, so callers import it as ConsentName.Companion.toRemote.
 */
package io.jalvolia.core.consent.data.model

enum class ConsentName {
    TERMS_AND_CONDITIONS,
    PRIVACY_AND_POLICY,
    HIGH_RES_DATA,
    OTHER;

    companion object {
        fun ConsentName.toRemote(): String {
            return when (this) {
                TERMS_AND_CONDITIONS -> "terms_and_conditions"
                PRIVACY_AND_POLICY -> "privacy_policy"
                HIGH_RES_DATA -> "consent_high_res_data"
                OTHER -> ""
            }
        }

        /**
         * A null or unrecognised remote name falls back to OTHER instead of failing, so unknown
         * consents still get a value.
         */
        fun fromRemote(name: String?): ConsentName {
            return when (name) {
                "terms_and_conditions" -> TERMS_AND_CONDITIONS
                "privacy_policy" -> PRIVACY_AND_POLICY
                "consent_high_res_data" -> HIGH_RES_DATA
                else -> OTHER
            }
        }
    }
}
