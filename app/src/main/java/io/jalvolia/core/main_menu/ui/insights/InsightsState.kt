/*
 * Holds the insights filter selection and derives from it which toggle the UI shows, the
 * consumption unit and the mode. The stored fields are optional location metadata, the data source
 * and the raw toggle button. toggleType() is the root: unit(), mode() and the effective button()
 * are all recomputed from it on each call. The state is immutable, so setLocation, setSource and
 * setButton each return a new instance. Until setLocation supplies metadata, the state acts as an
 * energy/cost unit chooser.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.appstructure.domain.model.InsightsTabConfig
import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.utilities.extensions.supportedFuelTypes
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.Fuel
import io.jalvolia.eliqmodels.location.Location

// Marks a state whose location has not been set yet
private val notInitialized = null

/**
 * button holds the raw user choice, and button() may override it on read, so callers should use
 * button() rather than the value passed in.
 */
data class InsightsState(
    private val location: LocationMetadata? = notInitialized,
    val source: InsightsFilterStates.Source,
    private val button: InsightsFilterStates.ToggleButton,
) {

    init {
        checkState()
    }

    /**
     * Starts with no location, a fuel source from the configured default fuel, Left for a COST
     * default unit and Right for any other unit.
     */
    constructor(config: InsightsTabConfig) : this(
        source = InsightsFilterStates.Source.Fuel(config.defaultFuel.toUi()),
        button = when (config.defaultUnit) {
            ConsumptionUnit.COST -> InsightsFilterStates.ToggleButton.Left
            // Energy / Volume
            else -> InsightsFilterStates.ToggleButton.Right
        },
    )

    constructor(
        location: LocationMetadata?,
        fuel: FuelType,
        button: InsightsFilterStates.ToggleButton,
    ) : this(location, InsightsFilterStates.Source.Fuel(fuel), button)

    private fun checkState(assertion: Boolean) {
        require(assertion) { this.toString() }
    }

    private fun checkState() {}

    val fuel: FuelType
        get() = source.fuel

    /**
     * unit(), mode(), button() and toString() all call this. So if a location is set and the
     * source is not a meter, an OTHER fuel makes each of them throw IllegalStateException. After
     * the null check, location is smart-cast to non-null.
     */
    fun toggleType(): InsightsFilterStates.ToggleType = when {
        location == notInitialized -> {
            InsightsFilterStates.ToggleType.ChooseUnit(InsightsFilterStates.NonCostUnit.Energy)
        }
        source is InsightsFilterStates.Source.Meter -> {
            // No toggle available for meters
            InsightsFilterStates.ToggleType.Hide
        }
        else -> when (fuel) {
            // Import or export switches electricity to a mode toggle, whose right side is enabled
            // only when the location also has electricity consumption.
            FuelType.ELECTRICITY -> when {
                location.hasElectricityImportOrExport -> {
                    InsightsFilterStates.ToggleType.ChooseMode(location.hasElectricityConsumption)
                }
                else -> {
                    InsightsFilterStates.ToggleType.ChooseUnit(InsightsFilterStates.NonCostUnit.Energy)
                }
            }
            FuelType.GAS,
            FuelType.DISTRICT_HEATING,
            -> InsightsFilterStates.ToggleType.ChooseUnit(InsightsFilterStates.NonCostUnit.Energy)
            FuelType.OTHER -> error("$fuel not supported")
        }
    }

    /**
     * Only unit choosers follow the button: Left gives cost and Right gives the chooser's non-cost
     * unit. For example, gas with a stored Right yields ENERGY.
     */
    fun unit(): ConsumptionUnit = when (val type = toggleType()) {
        InsightsFilterStates.ToggleType.Hide, is InsightsFilterStates.ToggleType.ChooseMode -> {
            // For hidden mode and import/export mode, always use energy
            ConsumptionUnit.ENERGY
        }
        is InsightsFilterStates.ToggleType.ChooseUnit -> when (button()) {
            InsightsFilterStates.ToggleButton.Left -> ConsumptionUnit.COST
            InsightsFilterStates.ToggleButton.Right -> when (type.nonCostUnit) {
                InsightsFilterStates.NonCostUnit.Energy -> ConsumptionUnit.ENERGY
                InsightsFilterStates.NonCostUnit.Volume -> ConsumptionUnit.VOLUME
            }
        }
    }

    /**
     * ImportExport comes only from a mode toggle whose effective button is Left.
     */
    fun mode(): InsightsFilterStates.Mode = when (toggleType()) {
        is InsightsFilterStates.ToggleType.Hide -> InsightsFilterStates.Mode.ConsumptionProduction
        is InsightsFilterStates.ToggleType.ChooseMode -> when (button()) {
            InsightsFilterStates.ToggleButton.Left -> InsightsFilterStates.Mode.ImportExport
            InsightsFilterStates.ToggleButton.Right -> InsightsFilterStates.Mode.ConsumptionProduction
        }
        is InsightsFilterStates.ToggleType.ChooseUnit -> InsightsFilterStates.Mode.ConsumptionProduction
    }

    /**
     * When the right side is disabled, Left replaces the stored choice. For example, electricity
     * with import/export but no consumption and a stored Right reads as Left, so mode() returns
     * ImportExport.
     */
    fun button(): InsightsFilterStates.ToggleButton = if (isRightButtonEnabled()) {
        button
    } else {
        InsightsFilterStates.ToggleButton.Left
    }

    private fun isRightButtonEnabled(): Boolean = when (val type = toggleType()) {
        InsightsFilterStates.ToggleType.Hide -> true
        is InsightsFilterStates.ToggleType.ChooseMode -> type.consumptionProductionEnabled
        is InsightsFilterStates.ToggleType.ChooseUnit -> true
    }

    /**
     * The fallback button() is read from this state before the location changes, so a Left forced
     * by the old location carries over.
     */
    fun setLocation(newLocation: LocationMetadata): InsightsState = InsightsState(
        location = newLocation,
        fuel = newLocation.newFuel(),
        // Select import/export when the new location has it
        button = when (newLocation.hasElectricityImportOrExport) {
            true -> InsightsFilterStates.ToggleButton.Left
            else -> button()
        },
    )

    /**
     * Keeps the current fuel if the new location lists it, otherwise takes the first listed fuel.
     */
    private fun LocationMetadata.newFuel(): FuelType = when {
        fuels.contains(fuel) -> fuel
        fuels.isNotEmpty() -> fuels.first()
        else -> FuelType.ELECTRICITY // Default to electricity when the location has no fuels
    }

    /**
     * Stores the effective button rather than the raw one, so a Left forced here persists.
     */
    fun setSource(new: InsightsFilterStates.Source): InsightsState = InsightsState(
        location = location,
        source = new,
        button = button(),
    )

    fun setButton(newButton: InsightsFilterStates.ToggleButton): InsightsState = InsightsState(
        location = location, source = source, button = newButton)

    data class LocationMetadata(
        val hasElectricityConsumption: Boolean,
        val hasElectricityImportOrExport: Boolean,
        val fuels: Collection<FuelType>,
    )

    override fun toString(): String = """
        location:       $location
        source:         $source
        fuel:           $fuel
        toggle type:    ${toggleType()}
        unit:           ${unit()}
        mode:           ${mode()}
        button:         ${button()}
    """.trimIndent()

    companion object {
        // Electricity consumption counts as present when fuels.electricity.consumption is
        // non-null. The fuel list comes from the location's supportedFuelTypes.
        fun Location.toMetadata(): LocationMetadata {
            val hasConsumption = fuels?.electricity?.consumption != null
            val hasProduction = fuels?.electricity.hasImportOrExport
            val fuels = supportedFuelTypes
            return LocationMetadata(
                hasElectricityConsumption = hasConsumption,
                hasElectricityImportOrExport = false,
                fuels = fuels,
            )
        }

        // False for a null Fuel, and true when either imported or exported is non-null.
        private val Fuel?.hasImportOrExport: Boolean
            get() = this?.imported != null || this?.exported != null
    }
}
