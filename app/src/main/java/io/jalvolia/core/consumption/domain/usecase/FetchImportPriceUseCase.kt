package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location
import java.time.LocalDate

/** Fetches and stores the market prices of [location] for the period of [resolution] from [from]. */
interface FetchImportPriceUseCase {
    suspend operator fun invoke(location: Location, resolution: Resolution, from: LocalDate)
}
