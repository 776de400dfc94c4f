package io.jalvolia.core.login.domain

/**
 * What the login field holds: an email address, a phone number, or neither. Only a [Valid] value
 * can be sent to the login call.
 */
sealed class Credentials {
    data object Invalid : Credentials()

    sealed class Valid(open val value: String) : Credentials()

    data class Email(override val value: String) : Valid(value)

    data class Phone(override val value: String) : Valid(value)
}
