/*
 * Loads PV savings for a location's first PV system over three periods: current month, current
 * year and lifetime. Each period ends at the start of tomorrow and goes to the repository tagged
 * with its PVSavingsDataType. The whole run is gated by shouldFetch, which checks the app
 * structure for the PV tab and savings card and checks the repository's last fetch timestamp. The
 * fetches run one after another inside the suspend call.
 */
package io.jalvolia.core.main_menu.ui.pv.domain.usecase

import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.appstructure.domain.model.PVCard
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingsDataType
import io.jalvolia.core.main_menu.ui.pv.domain.PVSavingRepository
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.isNotNull
import io.jalvolia.eliqmodels.location.Location
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class FetchPVSavingUseCaseImpl @Inject constructor(
    private val pvSavingRepository: PVSavingRepository,
    private val appStructureRepo: AppStructureRepository
) : FetchPVSavingUseCase {
    override suspend fun invoke(location: Location) {
        // When the tab, card or timestamp check fails, the call returns before the location is
        // read.
        if (shouldFetch().not()) return

        // Only the first PV system is used, and a null or empty pv_systems list ends the call with
        // no fetch.
        val pvSystem = location.pv_systems?.firstOrNull() ?: return

        // Start of the next day, used as the end of every fetched period
        val tomorrow = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR, 0)
            set(Calendar.HOUR_OF_DAY, 0)
        }.time

        val startOfCurrentMonth = Utilities.getStartMonthDate(Date())
        val startOfCurrentYear = Utilities.getStartYearDate(Date())
        if (Utilities.isDateInCurrentMonth(startOfCurrentMonth)) {
            pvSavingRepository.fetchSavings(
                systemId = pvSystem.id,
                startTime = startOfCurrentMonth,
                endTime = EliqDateTimeFormatter.getFormattedDateTime(tomorrow),
                savingsDataType = PVSavingsDataType.CURRENT_MONTH
            )
        }
        if (Utilities.isDateInCurrentYear(startOfCurrentYear)) {
            pvSavingRepository.fetchSavings(
                systemId = pvSystem.id,
                startTime = startOfCurrentYear,
                endTime = EliqDateTimeFormatter.getFormattedDateTime(tomorrow),
                savingsDataType = PVSavingsDataType.CURRENT_YEAR
            )
        }
        // The lifetime period starts at the system's data_from date, and without that date no
        // lifetime fetch is made.
        if (pvSystem.data_from.isNotNull()) {
            pvSavingRepository.fetchSavings(
                systemId = pvSystem.id,
                startTime = EliqDateTimeFormatter.getFormattedDateTime(pvSystem.data_from!!),
                endTime = EliqDateTimeFormatter.getFormattedDateTime(tomorrow),
                savingsDataType = PVSavingsDataType.LIFETIME
            )
        }
    }

    // Fetch only when the PV tab with a savings card is shown and nothing was fetched yet
    private fun shouldFetch(): Boolean {
        val mainTabs = appStructureRepo.getMainTabs().map { it.type }
        // All three conditions must hold, and a stored timestamp of 0L is read as never fetched.
        return mainTabs.contains(MainTab.PV) && appStructureRepo.pVCards.contains(PVCard.SAVINGS)
                && pvSavingRepository.getLastFetchTimeStamp() == 0L
    }
}
