package io.jalvolia.core.translation.domain.usecase

import io.jalvolia.eliqmodels.translation.Translation

/** The translation in use. */
interface GetTranslationUseCase {
    operator fun invoke(): Translation
}
