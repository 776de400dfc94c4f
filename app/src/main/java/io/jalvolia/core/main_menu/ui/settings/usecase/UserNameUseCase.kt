package io.jalvolia.core.main_menu.ui.settings.usecase

/** The stored user's full name, "" when there is none. */
interface UserNameUseCase {
    operator fun invoke(): String
}
