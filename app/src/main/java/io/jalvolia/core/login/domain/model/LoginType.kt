/*
 * Maps each login method to the name used remotely, and back.
 */
package io.jalvolia.core.login.domain.model

enum class LoginType(val remoteName: String) {
    EMAIL("email"),
    ACCOUNT_NUMBER("account_number"),
    EMAIL_ACCOUNT_NUMBER("custom"),
    ;

    companion object {
        /**
         * Only the three exact names match; any other value, null included, throws
         * IllegalArgumentException, e.g. "custom" gives EMAIL_ACCOUNT_NUMBER.
         */
        fun fromRemote(name: String?) = when (name) {
            "email" -> EMAIL
            "account_number" -> ACCOUNT_NUMBER
            "custom" -> EMAIL_ACCOUNT_NUMBER
            else -> throw IllegalArgumentException("$name is not a valid LoginType")
        }
    }
}
