package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.domain.ConsentRepository
import javax.inject.Inject

/** Fetches the user's consents; the result arrives through ConsentRepository.consents. */
class FetchUserConsentsUseCase @Inject constructor(
    private val consentRepository: ConsentRepository,
) {
    suspend operator fun invoke() = consentRepository.fetchConsents()
}
