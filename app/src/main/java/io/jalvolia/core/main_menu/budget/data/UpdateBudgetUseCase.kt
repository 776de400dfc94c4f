/*
 * Sends an enabled, cost-based budget limit for the stored location to the API, then fires a
 * refresh signal. The location id is looked up first, and the API call's outcome, or any thrown
 * error, is turned into an ApiResult and then into the returned Result. The refresh happens once
 * the request has finished, whatever its outcome.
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

class UpdateBudgetUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    private val api: EliqApi,
    private val refreshTrigger: BudgetRefreshTrigger,
) {
    suspend operator fun invoke(
        type: BudgetsItem.Type,
        fuel: FuelType,
        limit: Double,
    ): Result<BudgetsItem, Unit> {
        // With no stored location id, the method returns Failure(Unit) at once, so no request is
        // sent and no refresh is triggered.
        val locationId = locationRepository.getLocationId() ?: return Failure(Unit)
        val apiResult: ApiResult<BudgetsItem> = try {
            api.putBudget(
                locationId = locationId,
                fuel = fuel.remoteName,
                unit = ConsumptionUnit.COST.remoteName,
                resolution = type.toResolution(),
                putItem = PutBudget(isEnabled = true, amount = limit),
            ).handleResponse()
        } catch (e: CancellationException) {
            // Cancellation has to reach the calling coroutine
            throw e
        } catch (e: Throwable) {
            // Any other throwable is converted by handleError into an ApiResult, so failures come
            // back as a value and are not thrown to the caller.
            handleError(e)
        }
        val result = apiResult.toResult()
        // This runs after both successful and failed requests, before the result is returned.
        refreshTrigger.refresh()
        return result
    }
}
