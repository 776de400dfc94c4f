package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentName

/** The link of a consent's text, where it has one. */
interface GetConsentLinksUseCase {
    operator fun invoke(name: ConsentName): String?
}
