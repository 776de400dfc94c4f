package io.jalvolia.core.translation.domain.usecase

/** Fetches the languages the app offers. */
interface FetchLanguageCodesUseCase {
    suspend operator fun invoke()
}
