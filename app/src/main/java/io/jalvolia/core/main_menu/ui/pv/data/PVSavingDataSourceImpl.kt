/*
 * Fetches photovoltaic savings for one PV id and date range from the API and wraps the response as
 * an ApiResult. Any other exception becomes an error result through handleError.
 */
package io.jalvolia.core.main_menu.ui.pv.data

import io.jalvolia.core.main_menu.ui.pv.domain.PVSavingDataSource
import io.jalvolia.eliqmodels.consumption.PVSavingsData
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse

import java.util.concurrent.CancellationException

import javax.inject.Inject

class PVSavingDataSourceImpl @Inject constructor(private val service: EliqApi) : BaseDataSource(),
    PVSavingDataSource {

    override suspend fun getSavings(
            pv_id: Int,
            from: String,
            to: String,
    ): ApiResult<PVSavingsData> {
        return try {
            handleResponse(service.getPVSavings(pv_id, from, to))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }
}
