package io.jalvolia.core.connect_meter.domain.usecase

import io.jalvolia.eliqmodels.location.Location

/** Whether the user should be asked to connect a meter for [location]. */
interface ShouldAskForConnectMeterUseCase {
    suspend operator fun invoke(location: Location?): Boolean
}
