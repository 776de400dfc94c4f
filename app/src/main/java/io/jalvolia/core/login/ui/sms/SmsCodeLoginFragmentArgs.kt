/*
 * Rebuilds the SMS login arguments from a SavedStateHandle and requires a non-null "ticketId". A
 * missing key and a key stored with a null value both throw IllegalArgumentException.
 */
package io.jalvolia.core.login.ui.sms

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for SmsCodeLoginFragment: the ticket of the texted code.
 */
data class SmsCodeLoginFragmentArgs(
    val ticketId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SmsCodeLoginFragmentArgs {
            // contains is checked first so that an absent key and an explicitly null value give
            // different error messages.
            val ticketId = if (savedStateHandle.contains("ticketId")) {
                savedStateHandle.get<String>("ticketId")
                    ?: throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            }
            return SmsCodeLoginFragmentArgs(ticketId)
        }
    }
}
