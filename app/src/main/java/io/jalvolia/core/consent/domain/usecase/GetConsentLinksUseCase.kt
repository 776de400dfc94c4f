package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentName

/** The page of a consent (the privacy policy, the terms), null when it has none. */
interface GetConsentLinksUseCase {
    operator fun invoke(name: ConsentName): String?
}
