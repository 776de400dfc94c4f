package io.jalvolia.core.connect_meter.domain.usecase

import io.jalvolia.eliqmodels.location.Location

interface ShouldAskForConnectMeterUseCase {
    suspend operator fun invoke(location: Location?): Boolean
}
