package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.location.Location

interface FetchFuelUseCase {
    suspend operator fun invoke(location: Location, fuelType: FuelType)
}
