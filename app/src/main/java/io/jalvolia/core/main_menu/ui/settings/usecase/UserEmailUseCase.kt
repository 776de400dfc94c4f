package io.jalvolia.core.main_menu.ui.settings.usecase

/** The stored user's email address, "" when there is none. */
interface UserEmailUseCase {
    operator fun invoke(): String
}
