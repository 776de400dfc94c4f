package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location
import java.time.LocalDate

interface FetchImportPriceUseCase {
    suspend operator fun invoke(location: Location, resolution: Resolution, from: LocalDate)
}
