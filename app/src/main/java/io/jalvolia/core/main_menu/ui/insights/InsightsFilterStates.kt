/*
 * Describes the insights screen's filter state as observable flows, plus the calls that change it.
 * Graph filter, unit, fuel, mode and source are StateFlows that hold a current value, while the
 * toggle button and toggle type are plain Flows. Changes go through changeFilter,
 * switchUnitToEnergy, changeButton and changeSource.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.location.LocationJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface InsightsFilterStates {

    enum class Mode {
        ConsumptionProduction, ImportExport
    }

    enum class NonCostUnit {
        Energy, Volume
    }

    /**
     * What the toggle offers: a unit pick, a mode pick, or no toggle at all.
     */
    sealed interface ToggleType {
        data class ChooseUnit(val nonCostUnit: NonCostUnit) : ToggleType
        data class ChooseMode(val consumptionProductionEnabled: Boolean) : ToggleType
        data object Hide : ToggleType
    }

    /**
     * Both cases carry fuel, so callers can read it without matching on Fuel or Meter.
     */
    sealed interface Source {
        val fuel: FuelType
        data class Fuel(override val fuel: FuelType) : Source
        data class Meter(
            val id: LocationJson.Meter.Id,
            override val fuel: FuelType,
            val name: String?
        ) : Source
    }

    enum class ToggleButton {
        Left, Right
    }

    fun filterState(): StateFlow<SelectableGraph?>
    fun buttonState(): Flow<ToggleButton>
    fun unitState(): StateFlow<ConsumptionUnit>
    fun toggleType(): Flow<ToggleType>
    fun fuelState(): StateFlow<FuelType>
    fun modeState(): StateFlow<Mode>
    fun sourceState(): StateFlow<Source>

    fun changeFilter(newFilter: SelectableGraph?)

    fun switchUnitToEnergy()
    fun changeButton(button: ToggleButton)
    fun changeSource(source: Source)
}
