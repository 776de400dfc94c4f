package io.jalvolia.core.main_menu.ui.settings.usecase

/** The invoice-preference page's link with the user's details filled in, "" when none is configured. */
interface InvoicePreferenceUseCase {
    fun invoke(): String
}
