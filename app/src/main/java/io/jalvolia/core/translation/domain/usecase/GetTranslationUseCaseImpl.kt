/*
 * Returns the repository's translation on each call, so a later fetch that replaces it is seen by
 * the next call.
 */
package io.jalvolia.core.translation.domain.usecase

import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject

class GetTranslationUseCaseImpl @Inject constructor(
    private val translationRepository: TranslationRepository,
) : GetTranslationUseCase {
    override fun invoke(): Translation = translationRepository.translation
}
