/*
 * Clears cached local data so it can be reloaded. invoke empties the electricity, district
 * heating, forecast, gas, market price and bill breakdown tables, then refreshes locations and
 * clears the home profile. clearCache does only those last two steps and leaves the tables intact.
 */
package io.jalvolia.core.login.domain.usecase

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.database.EliqDB
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository

import javax.inject.Inject

internal class RefreshDataUseCaseImpl @Inject constructor(
    private val locationRepository: LocationRepository,
    private val homeProfileRepository: HomeProfileRepository,
    private val eliqDB: EliqDB
) : RefreshDataUseCase {

    override suspend operator fun invoke() {
        eliqDB.electricityDAO().deleteAll()
        eliqDB.districtHeatingDAO().deleteAll()
        eliqDB.forecastDAO().deleteAll()
        eliqDB.gasDAO().deleteAll()
        eliqDB.marketPriceDAO().deleteAll()
        eliqDB.billBreakdownDAO().delete()
        locationRepository.refreshData()
        homeProfileRepository.clearData()
    }

    override suspend fun clearCache() {
        locationRepository.refreshData()
        homeProfileRepository.clearData()
    }
}
