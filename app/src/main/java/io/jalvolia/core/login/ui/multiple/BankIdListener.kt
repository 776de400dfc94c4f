package io.jalvolia.core.login.ui.multiple

/**
 * Told by [io.jalvolia.core.login.ui.BankIdTicketObserver] how the BankID order it polls ends.
 */
interface BankIdListener {
    /** The order was signed and the user fetched; the login is about to be stored. */
    fun onTicketSuccess()

    fun onHandleError(message: String?)

    fun onHandleNoInternet()
}
