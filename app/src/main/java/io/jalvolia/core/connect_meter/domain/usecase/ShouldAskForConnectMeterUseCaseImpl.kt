package io.jalvolia.core.connect_meter.domain.usecase

import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase
import io.jalvolia.core.connect_meter.domain.model.LocationConnectionStatus
import io.jalvolia.core.utilities.extensions.hasNoFuel
import io.jalvolia.eliqmodels.location.Location

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class ShouldAskForConnectMeterUseCaseImpl @Inject constructor(
    private val getSettingsItemsUseCase: GetSettingsItemsUseCase,
    private val locationConnectionsUseCase: LocationConnectionsUseCase,
) : ShouldAskForConnectMeterUseCase {
    /**
     * Returns true only when the meter connection setting exists, the location has no fuel and the
     * first connection status is NOT_CONNECTED.
     */
    override suspend fun invoke(location: Location?): Boolean {
        // If the meter connection setting is missing don't ask for connect meter.
        getSettingsItemsUseCase.getSettingItem(SettingsType.METER_CONNECTION) ?: return false

        // If the location already has fuel don't ask for connect meter.
        if (!location.hasNoFuel()) return false

        // Only ask when the user has no meter connected yet.
        val userHasNoMeterConnected =
            locationConnectionsUseCase.getLocationConnectionsResult().first() ==
                LocationConnectionStatus.NOT_CONNECTED

        // Only the first emitted status is checked; a later change does not alter this result.
        if (!userHasNoMeterConnected) return false

        return true
    }
}
