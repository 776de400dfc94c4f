package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.eliqmodels.location.Location

/** Fetches and stores the consumption forecast of [location]. */
interface FetchForecastUseCase {
    suspend operator fun invoke(location: Location)
}
