/*
 * Keeps the insights screen's filter selections in one shared instance, so every screen that
 * injects it reads and writes the same state. A single InsightsState flow holds the unit, mode,
 * fuel, source and toggle selections, and a separate flow holds the selected graph. The setter
 * methods update these flows, and the read methods expose projections of InsightsState. A
 * background collector started at construction copies each new location into the state.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Singleton
class InsightsFilterStatesImpl @Inject constructor(
    getInsightsTabConfigUseCase: GetInsightsTabConfigUseCase,
    private val locationUseCase: GetLocationUseCase,
) : InsightsFilterStates {
    /**
     * Read once at construction, always for the month period, so later tab-config changes are not
     * seen.
     */
    private val tabConfig = getInsightsTabConfigUseCase(InsightsPeriod.MONTH)
    private val state = MutableStateFlow(InsightsState(tabConfig))

    /**
     * Starts at the tab config's default and stays apart from InsightsState, so graph changes
     * never touch the other selections.
     */
    private val filterState = MutableStateFlow(tabConfig.defaultFilter)

    init {
        // Keeps the location metadata of the state in sync with the current location
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch {
            // Runs for the life of the process, because GlobalScope is never cancelled.
            locationUseCase.getCurrentLocationFlow().collectLatest { location ->
                state.update {
                    // The with block is needed to reach toMetadata, which resolves inside
                    // InsightsState's own scope.
                    it.setLocation(with(InsightsState) { location.toMetadata() })
                }
            }
        }
    }

    /**
     * Each call builds a new StateFlow that starts on its first collector and is never stopped.
     * Its seed comes from the current state, so value is correct before any emission.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> stateFlow(function: (InsightsState) -> T): StateFlow<T> =
        state.map { function(it) }.stateIn(GlobalScope, SharingStarted.Lazily, function(state.value))

    /**
     * Passing null clears the graph selection.
     */
    override fun changeFilter(newFilter: SelectableGraph?) = filterState.update { newFilter }
    override fun changeButton(button: InsightsFilterStates.ToggleButton) =
        state.update { it.setButton(button) }

    override fun changeSource(new: InsightsFilterStates.Source) =
        state.update { it.setSource(new) }

    override fun filterState() = filterState
    override fun unitState(): StateFlow<ConsumptionUnit> {
        return stateFlow { it.unit() }
    }

    override fun modeState(): StateFlow<InsightsFilterStates.Mode> {
        return stateFlow {
            it.mode()
        }
    }

    override fun fuelState(): StateFlow<FuelType> {
        return stateFlow {
            it.fuel
        }
    }

    override fun sourceState(): StateFlow<InsightsFilterStates.Source> {
        return stateFlow {
            it.source
        }
    }

    /**
     * Returns a cold mapped flow, so callers get no current value until they collect.
     */
    override fun buttonState(): Flow<InsightsFilterStates.ToggleButton> {
        return state.map { it.button() }
    }

    override fun toggleType(): StateFlow<InsightsFilterStates.ToggleType> {
        return stateFlow {
            it.toggleType()
        }
    }

    override fun switchUnitToEnergy() {
        state.update { currentState ->
            currentState.setButton(InsightsFilterStates.ToggleButton.Right)
        }
    }
}
