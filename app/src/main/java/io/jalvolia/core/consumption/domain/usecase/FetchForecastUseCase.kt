package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.eliqmodels.location.Location

interface FetchForecastUseCase {
    suspend operator fun invoke(location: Location)
}
