package io.jalvolia.core.translation.domain.model

/**
 * The outcome of saving the user's language on the backend.
 */
sealed class PatchLanguageCodeResult {
    data class Success(val languageCode: String) : PatchLanguageCodeResult()
    data class Error(val message: String?) : PatchLanguageCodeResult()
}
