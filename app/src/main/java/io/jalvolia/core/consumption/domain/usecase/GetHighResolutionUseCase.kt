package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.eliqmodels.insights.Resolution

/** The finest resolution the day insights show for the current location. */
interface GetHighResolutionUseCase {
    operator fun invoke(): Resolution
}
