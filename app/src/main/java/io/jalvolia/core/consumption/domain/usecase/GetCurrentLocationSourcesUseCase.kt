package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The sources the insights can show for the current location: one per fuel it has (see [SourcesCollector]). */
class GetCurrentLocationSourcesUseCase @Inject constructor(
    private val getLocationUseCase: GetLocationUseCase,
) {
    operator fun invoke(): Flow<List<InsightsFilterStates.Source>> = flow {
        getLocationUseCase.getCurrentLocationFlow().collect(SourcesCollector(this, this@GetCurrentLocationSourcesUseCase))
    }
}
