package io.jalvolia.core.translation.domain.usecase

import io.jalvolia.core.translation.domain.model.PatchLanguageCodeResult
import kotlinx.coroutines.flow.Flow

/**
 * The language codes the client offers (as fetched by FetchLanguageCodesUseCase), and the user's
 * choice among them, saved on the user at the backend.
 */
interface GetLanguageCodesUseCase {
    operator fun invoke(): Flow<List<String>>

    suspend fun saveLanguageCode(languageCode: String)

    /** The outcome of each [saveLanguageCode]. */
    val patchLanguageCodeResult: Flow<PatchLanguageCodeResult>
}
