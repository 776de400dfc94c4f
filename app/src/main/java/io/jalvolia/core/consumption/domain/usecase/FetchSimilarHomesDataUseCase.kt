package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.eliqmodels.location.Location

/** Fetches and stores the comparison with similar homes of [location]. */
interface FetchSimilarHomesDataUseCase {
    suspend operator fun invoke(location: Location)
}
