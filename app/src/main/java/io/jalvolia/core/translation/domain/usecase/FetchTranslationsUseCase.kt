package io.jalvolia.core.translation.domain.usecase

import io.jalvolia.core.DEFAULT_LOCALE
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import javax.inject.Inject

/**
 * Fetches the translation in the stored user's language, or in the default language when no user
 * is stored.
 */
class FetchTranslationsUseCase @Inject constructor(
    private val translationRepository: TranslationRepository,
    private val userDAO: UserDAO,
) {
    /**
     * [shouldCreate] is set at app start, where a failed fetch still has to leave a translation in
     * place. Returns whether the fetch succeeded.
     */
    suspend operator fun invoke(shouldCreate: Boolean = false): Boolean {
        val languageCode = userDAO.getUserLanguageCode() ?: DEFAULT_LOCALE.language
        return translationRepository.fetchTranslations(languageCode, appStart = shouldCreate)
    }
}
