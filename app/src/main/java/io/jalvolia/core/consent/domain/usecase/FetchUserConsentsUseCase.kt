package io.jalvolia.core.consent.domain.usecase

interface FetchUserConsentsUseCase {
    /** Fetches the user's consents; GetConsentsUseCase shows them as they load. */
    suspend operator fun invoke()
}
