package io.jalvolia.core.main_menu

/**
 * An error the main screen can't recover from: the user is logged out and sent back to login.
 */
sealed class UnRecoverableError {
    /** The user has no location. */
    data object NoLocation : UnRecoverableError()

    /** No user is stored. */
    data object NoUser : UnRecoverableError()
}
