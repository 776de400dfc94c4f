/*
 * Disables the budget of one type and fuel for the current location through the API and returns
 * the outcome as a Result. The PUT response, or any error thrown while sending it, becomes an
 * ApiResult and then a Result. The shared refresh trigger fires before the result is returned,
 * which makes the cached budget flow fetch again.
 */
package io.jalvolia.core.main_menu.budget.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.budget.PutBudget
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.toResult

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.Unit

class DeleteBudgetUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    private val api: EliqApi,
    private val refreshTrigger: BudgetRefreshTrigger,
) {
    /**
     * The amount is always sent in the cost unit, while the fuel name and resolution come from the
     * arguments.
     */
    suspend operator fun invoke(
        type: BudgetsItem.Type,
        fuel: FuelType
    ): Result<BudgetsItem, Unit> {
        // Without a current location, fail without any network call.
        val locationId = locationRepository.getLocationId() ?: return Failure(Unit)
        // Deleting a budget is done by disabling it with a zero amount
        val apiResult: ApiResult<BudgetsItem> = try {
            handleResponse(
                api.putBudget(
                    locationId,
                    fuel.remoteName,
                    ConsumptionUnit.COST.remoteName,
                    type.toResolution(),
                    PutBudget(false, 0.0)
                )
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; otherwise the catch-all below would
            // turn it into an error result.
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
        val result = apiResult.toResult()
        // Refreshes even when the request failed, so cached budget observers re-fetch either way.
        refreshTrigger.refresh()
        return result
    }
}
