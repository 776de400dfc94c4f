/*
 * Fetches a location's consumption breakdown through BreakdownDataSource and turns the network
 * ApiResult into a BreakdownResult. Unit and fuel are sent as their remote names, and the fuel is
 * first converted with toRemote. Error codes from the API are matched to BreakdownErrorCode by
 * name, with NO_ERROR as the fallback.
 */
package io.jalvolia.core.consumption.domain.repository

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.consumption.data.BreakdownDataSource
import io.jalvolia.core.consumption.domain.usecase.toRemote
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.BreakdownResult
import io.jalvolia.eliqmodels.breakdown.BreakdownError
import io.jalvolia.eliqmodels.breakdown.BreakdownErrorCode
import io.jalvolia.eliqmodels.breakdown.BreakdownResponse
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.error.ApiError

import java.time.LocalDateTime

import javax.inject.Inject

class BreakdownRepositoryImpl @Inject constructor(
    private val breakdownDataSource: BreakdownDataSource
) : BreakdownRepository {

    override suspend fun fetchBreakdown(
        locationId: Int,
        unit: ConsumptionUnit,
        fuel: FuelType,
        insightsPeriod: InsightsPeriod,
        from: LocalDateTime,
        to: LocalDateTime
    ): BreakdownResult<BreakdownResponse> {
        val serviceResult = breakdownDataSource.getBreakdown(
            locationId = locationId,
            unit = unit.remoteName,
            fuel = fuel.toRemote().remoteName,
            from = from,
            to = to
        )

        // Only ApiResult.Success yields a Success. Any subtype other than Success or Error becomes
        // an Error with code NO_ERROR and description "unknown".
        return when (serviceResult) {
            is ApiResult.Success -> BreakdownResult.Success(serviceResult.data)
            is ApiResult.Error -> BreakdownResult.Error(parseError(serviceResult.error))
            else -> BreakdownResult.Error(BreakdownError(BreakdownErrorCode.NO_ERROR, "unknown"))
        }
    }


    private fun parseError(apiError: ApiError): BreakdownError {
        // valueOf needs an exact, case-sensitive constant name. A code with no matching constant,
        // such as "not_found", falls back to NO_ERROR, and the API's description is still kept.
        val code = try {
            BreakdownErrorCode.valueOf(apiError.code)
        } catch (e: Exception) {
            BreakdownErrorCode.NO_ERROR
        }

        return BreakdownError(code, apiError.description)
    }
}
