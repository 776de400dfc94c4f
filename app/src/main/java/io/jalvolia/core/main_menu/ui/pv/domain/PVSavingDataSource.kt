package io.jalvolia.core.main_menu.ui.pv.domain

import io.jalvolia.eliqmodels.consumption.PVSavingsData
import io.jalvolia.network.service.ApiResult

/**
 * The backend call for a PV system's savings between two dates.
 */
interface PVSavingDataSource {
    suspend fun getSavings(pv_id: Int, from: String, to: String): ApiResult<PVSavingsData>
}
