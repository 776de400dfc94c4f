package io.jalvolia.core.main_menu

/** An error the main screen cannot get past: the user has to log in again. */
sealed class UnRecoverableError {
    data object NoLocation : UnRecoverableError()

    data object NoUser : UnRecoverableError()
}
