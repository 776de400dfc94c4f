/*
 * Passes the language list, the save call and its result flow straight through to
 * TranslationRepository, adding no logic of its own.
 */
package io.jalvolia.core.translation.domain.usecase

import io.jalvolia.core.translation.domain.model.PatchLanguageCodeResult
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetLanguageCodesUseCaseImpl @Inject constructor(
    private val translationRepository: TranslationRepository,
) : GetLanguageCodesUseCase {

    override fun invoke(): Flow<List<String>> = translationRepository.languages

    override suspend fun saveLanguageCode(languageCode: String) =
        translationRepository.saveLanguageCode(languageCode)

    /**
     * A getter, so each read returns the repository's current flow rather than one captured at
     * construction.
     */
    override val patchLanguageCodeResult: Flow<PatchLanguageCodeResult>
        get() = translationRepository.patchLangCodeResult
}
