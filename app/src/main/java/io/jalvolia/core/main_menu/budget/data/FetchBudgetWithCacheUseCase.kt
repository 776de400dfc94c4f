/*
 * Keeps one shared, cached stream of budget results for the current location. A combined flow of
 * the refresh trigger and the location id runs a GET on each emission and maps the response or the
 * thrown error into a Result. The latest value is held in a StateFlow that starts on its first
 * collector and then stays alive in its own scope, so every collector of this singleton shares one
 * fetch per change.
 */
package io.jalvolia.core.main_menu.budget.data

import dev.forkhandles.result4k.Result

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.eliqmodels.budget.Budgets
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.toResult

import java.util.concurrent.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

@Singleton
class FetchBudgetWithCacheUseCase @Inject constructor(
    private val api: EliqApi,
    locationRepository: LocationRepository,
    refreshTrigger: BudgetRefreshTrigger,
) {
    /**
     * Re-fetches whenever the trigger emits or the location changes; null and repeated location
     * ids are skipped.
     */
    private val flow: StateFlow<Result<Budgets, Unit>?> = combine(
        refreshTrigger.observe(),
        locationRepository.getCurrentLocationIdFlow().filterNotNull().distinctUntilChanged(),
    ) { _, locationId ->
        val apiResult: ApiResult<Budgets> = try {
            // combine runs this block only after both the trigger and the location flow have
            // emitted at least once, so nothing is fetched until then.
            handleResponse(api.getBudget(locationId))
        } catch (e: CancellationException) {
            // Rethrown so cancelling the collector cancels the fetch instead of producing a
            // failure.
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
        apiResult.toResult()
    }
        .stateIn(CoroutineScope(Job()), SharingStarted.Lazily, null)

    /**
     * Hides the initial null so collectors only receive real results.
     */
    operator fun invoke(): Flow<Result<Budgets, Unit>> = flow.filterNotNull()
}
