/*
 * Defines the login screen variants and picks one from an Item's value string through fromDep.
 * Fixed variants are singleton objects. EmailSignupLink and MySmartE carry settings that are
 * derived from the item.
 */
package io.jalvolia.eliqmodels.dep

sealed interface LoginScreenType {

    data object BankId : LoginScreenType

    data object Email : LoginScreenType

    data object EmailAccount : LoginScreenType

    data object KeycloakWeb : LoginScreenType

    data class EmailSignupLink(
        val confirmMethod: ConfirmMethod
    ) : LoginScreenType {

        enum class ConfirmMethod {
            Ticket,
            Redirect
        }
    }

    data class MySmartE(
        val allowPhone: Boolean
    ) : LoginScreenType

    companion object {
        /**
         * Both LOGIN_EMAIL_SIGNUP_LINK and LOGIN_REGISTER_WEB map to EmailSignupLink and differ
         * only in confirm method. Any value not listed here falls back to Email.
         */
        fun fromDep(item: Item): LoginScreenType {
            return when (item.value) {
                "LOGIN_EMAIL" -> Email
                "LOGIN_EMAIL_ACCOUNT" -> EmailAccount
                "LOGIN_KEYCLOAK_WEB" -> KeycloakWeb
                "LOGIN_EMAIL_SIGNUP_LINK" -> EmailSignupLink(confirmMethod = EmailSignupLink.ConfirmMethod.Ticket)
                "LOGIN_REGISTER_WEB" -> EmailSignupLink(confirmMethod = EmailSignupLink.ConfirmMethod.Redirect)
                "LOGIN_BANKID" -> BankId
                "LOGIN_PAYG" -> {
                    val isSmsLoginEnabled = isSmsLoginEnabled(item)
                    MySmartE(allowPhone = isSmsLoginEnabled)
                }

                else -> Email
            }
        }

        /**
         * Finds the single child of item named "SMS login", then its single child named "enabled".
         * The result is false if either child is missing or duplicated, or if the value is not a
         * Boolean.
         */
        private fun isSmsLoginEnabled(item: Item): Boolean {
            return item
                .items
                .singleOrNull { it.name == "SMS login" }
                ?.items
                ?.singleOrNull { it.name == "enabled" }
                ?.value
                ?.let { it as? Boolean }
                ?: false
        }
    }
}
