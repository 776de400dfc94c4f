package io.jalvolia.core.main_menu.ui.pv.domain

import androidx.lifecycle.LiveData
import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingsDataType
import io.jalvolia.eliqmodels.consumption.PVSavingsData

/**
 * The savings of a PV system per period (current month, current year, lifetime), fetched and held per period.
 */
interface PVSavingRepository {
    suspend fun fetchSavings(systemId: Int, startTime: String, endTime: String, savingsDataType: PVSavingsDataType)

    fun getSavingsData(pvSavingsDataType: PVSavingsDataType ): LiveData<PVSavingsData?>

    fun getLastFetchTimeStamp(): Long

    fun clearData()
}
