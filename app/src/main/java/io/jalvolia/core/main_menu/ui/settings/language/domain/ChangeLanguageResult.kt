package io.jalvolia.core.main_menu.ui.settings.language.domain

/** Where a change of the user's language stands. */
sealed class ChangeLanguageResult {
    data object Default : ChangeLanguageResult()
    data object IsLoading : ChangeLanguageResult()
    data object IsSuccess : ChangeLanguageResult()
    data object IsError : ChangeLanguageResult()
    data object NoChange : ChangeLanguageResult()
}
