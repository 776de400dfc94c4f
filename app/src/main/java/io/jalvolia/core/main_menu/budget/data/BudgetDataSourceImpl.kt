/*
 * Wraps the two budget calls of the injected EliqApi so callers get an ApiResult, not an
 * exception. Each response goes through handleResponse, and any failure other than cancellation
 * goes through handleError.
 */
package io.jalvolia.core.main_menu.budget.data

import io.jalvolia.core.main_menu.budget.domain.BudgetDataSource
import io.jalvolia.eliqmodels.budget.Budgets
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.budget.PutBudget
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse

import java.util.concurrent.CancellationException

import javax.inject.Inject

class BudgetDataSourceImpl @Inject constructor(
    private val service: EliqApi
) : BaseDataSource(), BudgetDataSource {

    override suspend fun getBudget(location_id: Int): ApiResult<Budgets> = try {
        handleResponse(service.getBudget(location_id))
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine still stops it; without this, the
        // Throwable branch below would turn cancellation into an ordinary error result.
        throw e
    } catch (e: Throwable) {
        handleError(e)
    }

    override suspend fun putBudget(
        location_id: Int,
        fuel: FuelType,
        unit: String,
        resolution: String,
        putItem: PutBudget,
    ): ApiResult<BudgetsItem> = try {
        // The fuel type is sent by its remoteName, while unit and resolution pass through
        // unchanged.
        handleResponse(service.putBudget(location_id, fuel.remoteName, unit, resolution, putItem))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        handleError(e)
    }
}
