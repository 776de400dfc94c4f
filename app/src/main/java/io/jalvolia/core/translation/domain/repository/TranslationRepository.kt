/*
 * Declares the translation repository: suspend calls fetch translations and languages and save a
 * language code, while the language list and patch outcomes are observed as flows.
 */
package io.jalvolia.core.translation.domain.repository

import io.jalvolia.core.translation.domain.model.PatchLanguageCodeResult
import io.jalvolia.eliqmodels.translation.Translation
import kotlinx.coroutines.flow.Flow

interface TranslationRepository {
    suspend fun fetchTranslations(languageCode: String, appStart: Boolean): Boolean

    suspend fun fetchLanguages()

    suspend fun saveLanguageCode(langCode: String)

    val patchLangCodeResult: Flow<PatchLanguageCodeResult>

    val languages: Flow<List<String>>

    val translation: Translation
}
