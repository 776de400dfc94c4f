/*
 * Submits decisions for a batch of consents, accepting them unless accepted is false.
 */
package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentData

interface UpdateConsentUseCase {
    suspend operator fun invoke(consents: List<ConsentData>, accepted: Boolean = true)
}
