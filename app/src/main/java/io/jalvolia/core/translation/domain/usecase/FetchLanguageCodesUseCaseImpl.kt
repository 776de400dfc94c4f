package io.jalvolia.core.translation.domain.usecase

import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import javax.inject.Inject

/**
 * The languages are only needed by the language setting, so they are fetched only when the
 * settings offer it.
 */
class FetchLanguageCodesUseCaseImpl @Inject constructor(
    private val translationRepository: TranslationRepository,
    private val appStructureRepository: AppStructureRepository,
) : FetchLanguageCodesUseCase {

    override suspend fun invoke() {
        if (appStructureRepository.getSettingsItems().any { it.type == SettingsType.LANGUAGE }) {
            translationRepository.fetchLanguages()
        }
    }
}
