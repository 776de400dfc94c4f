package io.jalvolia.core.top_up.data

import io.jalvolia.core.consumption.data.LocationsDataSource
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.network.service.EliqApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * The meters of the current location, fetched again each time the current location changes (an
 * empty list when the fetch fails).
 */
class GetMetersUseCase @Inject constructor(
    internal val dataSource: LocationsDataSource,
    private val locationRepository: LocationRepository,
) {
    operator fun invoke(): Flow<List<EliqApi.Meter>> = flow {
        locationRepository.getCurrentLocationIdFlow()
            .filterNotNull()
            .collect(MetersCollector(this, this@GetMetersUseCase))
    }
}
