/*
 * Delegates straight to ConsentRepository.fetchConsents and returns its result, adding no
 * filtering or error handling.
 */
package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.domain.ConsentRepository
import javax.inject.Inject

class FetchUserConsentsUseCaseImpl @Inject constructor(
    private val consentRepository: ConsentRepository,
) : FetchUserConsentsUseCase {
    override suspend fun invoke() = consentRepository.fetchConsents()
}
