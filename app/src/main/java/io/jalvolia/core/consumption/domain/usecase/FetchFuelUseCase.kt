package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.location.Location

/** Fetches and stores the consumption of one fuel of [location]. */
interface FetchFuelUseCase {
    suspend operator fun invoke(location: Location, fuelType: FuelType)
}
