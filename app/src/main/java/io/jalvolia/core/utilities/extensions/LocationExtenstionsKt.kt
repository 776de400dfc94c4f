package io.jalvolia.core.utilities.extensions

import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.FuelSource
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.eliqmodels.translation.Translation
import java.time.LocalDateTime

const val toDateMinusSeconds: Long = 1

/**
 * The locations which have only `electricity` and no other fuels cannot have [FuelType.GAS] or [FuelType.DISTRICT_HEATING]
 */
val Location.supportedFuelTypes: List<FuelType>
    get() = listOfNotNull(
        FuelType.ELECTRICITY.takeIf { fuels?.electricity != null },
        FuelType.GAS.takeIf { fuels?.gas != null },
        FuelType.DISTRICT_HEATING.takeIf { fuels?.districtHeating != null }
    )

/**
 * Returns formatted string: "Electricity, District Heating and Gas"
 * If only one fuel is present it returns null
 */
fun Location.fuelNamesFormatted(translation: Translation): String? =
    supportedFuelTypes
        .map { it.getName(translation) }
        .let { names ->
            val size = names.size

            // A single type is not listed
            if (size == 1) return null

            // Starts at 0
            val lastIndex = names.lastIndex

            // Joins with ", " and puts the "and" word before the last name: three names give
            // "Electricity, Gas and District Heating", two give "Electricity and Gas". With no
            // fuels this returns an empty string, not null.
            buildString {
                for (i in names.indices) {
                    append(names[i])

                    if (i < lastIndex) {
                        append(
                            if (i == lastIndex - 1) " ${translation.common.and} "
                            else ", "
                        )
                    }
                }
            }
        }

/**
 * An icon only for exactly one fuel type; none or several give null.
 */
fun Location.getFuelIcon() =
    when (supportedFuelTypes.singleOrNull()) {
        FuelType.ELECTRICITY -> R.drawable.fuel_elec
        FuelType.GAS -> R.drawable.fuel_gas
        FuelType.DISTRICT_HEATING -> R.drawable.fuel_district_heating
        else -> null
    }

/**
 * Does the fuel have consumption data? [fuels] can be null!
 */
fun Location?.hasConsumption(fuelType: FuelType): Boolean {
    val data = when (fuelType) {
        FuelType.ELECTRICITY -> this?.fuels?.electricity?.consumption
        FuelType.GAS -> this?.fuels?.gas?.consumption
        FuelType.DISTRICT_HEATING -> this?.fuels?.districtHeating?.consumption
        // OTHER never has fuel data, so it always reports false.
        FuelType.OTHER -> null
    }
    return data != null
}

fun Location?.hasImport(fuelType: FuelType): Boolean {
    val data = when (fuelType) {
        FuelType.ELECTRICITY -> this?.fuels?.electricity?.imported
        FuelType.GAS -> this?.fuels?.gas?.imported
        FuelType.DISTRICT_HEATING -> this?.fuels?.districtHeating?.imported
        FuelType.OTHER -> null
    }
    return data != null
}

fun Location.getFuel(fuelType: FuelType) =
    when (fuelType) {
        FuelType.ELECTRICITY -> fuels?.electricity
        FuelType.GAS -> fuels?.gas
        FuelType.DISTRICT_HEATING -> fuels?.districtHeating
        FuelType.OTHER -> null
    }

fun Location.getResolution(fuelType: FuelType, entityType: EntityType): Resolution? {
    val fuel = getFuel(fuelType) ?: return null
    val data = when (entityType) {
        EntityType.CONSUMPTION -> fuel.consumption
        EntityType.PRODUCTION -> fuel.production
        EntityType.IMPORT -> fuel.imported
        EntityType.EXPORT -> fuel.exported
    }
    // Null when the fuel or the requested entity data is missing, or it has no resolution.
    return data?.resolution?.limitToSupportedOnes()
}

/**
 * No Fuel available?
 */
fun Location?.hasNoFuel() =
    this?.fuels?.gas == null &&
    this?.fuels?.districtHeating == null &&
    this?.fuels?.electricity == null

/**
 * It always returns TRUE if there is no fuel consumption present!
 *
 * The logic behind [hasNoToDate] is to detect if some fuels is still active:
 * - [hasNoToDate] becomes FALSE if any fuel consumption for this location has `to`
 */
fun Location?.hasNoToDate(): Boolean {
    val datas = listOfNotNull(
        this?.fuels?.gas?.consumption,
        this?.fuels?.districtHeating?.consumption,
        this?.fuels?.electricity?.consumption
    )

    // No consumption on any fuel counts as having no `to` date.
    return if (datas.isEmpty()) true
    else datas.all {
        it.to.isNull()
    }
}

/**
 * High-Resolution - as a feature - is having some [Resolution] that is with order lower than [Resolution.DAY]
 */
fun Location.hasHighResolution(): Boolean {
    val currentlyAllPossibleFuels = supportedFuelTypes

    // supportedFuelTypes never holds OTHER, so only the three real fuels are checked.
    val consumptionDatas = currentlyAllPossibleFuels.mapNotNull { getFuel(it)?.consumption?.resolution }
    val productionDatas = currentlyAllPossibleFuels.mapNotNull { getFuel(it)?.production?.resolution }
    val import = currentlyAllPossibleFuels.mapNotNull { getFuel(it)?.imported?.resolution }
    val export = currentlyAllPossibleFuels.mapNotNull { getFuel(it)?.exported?.resolution }
    val all = consumptionDatas + productionDatas + import + export
    // Strictly lower, so data at exactly DAY resolution is not high resolution.
    return all.any { it.order < Resolution.DAY.order }
}

/**
 * OTHER has no fuel data and always gives false.
 */
fun Location.hasHighResolution(fuelType: FuelType): Boolean {
    val consumptionData = getFuel(fuelType)?.consumption?.resolution
    val productionData = getFuel(fuelType)?.production?.resolution
    val import = getFuel(fuelType)?.imported?.resolution
    val export = getFuel(fuelType)?.exported?.resolution
    val all = listOfNotNull(consumptionData, productionData, import, export)
    return all.any { it.order < Resolution.DAY.order }
}

/**
 * Does any fuel consumption have lower or same [Resolution.order] than the given one?
 */
fun Location.hasConsumptionRes(resolution: Resolution): Boolean {
    val currentlyAllPossibleFuels = supportedFuelTypes
    return currentlyAllPossibleFuels.mapNotNull {
        getFuel(it)?.consumption?.resolution
    }.any {
        // Same order counts, so asking for DAY matches DAY data as well as finer data.
        it.order <= resolution.order
    }
}

/**
 * A null or empty list means no PV system.
 */
fun Location.hasPVSystem(): Boolean = pv_systems.isNullOrEmpty() == false

fun Location.hasSmartMeter(): Boolean {
    val fuelTypes = supportedFuelTypes
    val consumptionSources = fuelTypes.mapNotNull {
        getFuel(it)?.consumption?.source
    }
    val productionSources = fuelTypes.mapNotNull {
        getFuel(it)?.production?.source
    }
    val importSources = fuelTypes.mapNotNull {
        getFuel(it)?.imported?.source
    }
    val exportSources = fuelTypes.mapNotNull {
        getFuel(it)?.exported?.source
    }

    val allSources = consumptionSources + productionSources + importSources + exportSources
    // With no source on any data type at all, the location is treated as having a smart meter.
    if (allSources.isEmpty()){
        return true
    }

    return allSources.any {
        it == FuelSource.SMART
    }
}

fun Location.getFromAndToDate(fuelType: FuelType): Pair<LocalDateTime, LocalDateTime> {
    // If we can not find any date present we would use the current month's dates
    val fromDate = getMinFromDate(fuelType) ?: Utilities.getCurrentStartMonthDate()
    // Each end falls back on its own, so a found start date can pair with the current month's end.
    val toDate = getMaxToDate(fuelType) ?: Utilities.getCurrentEndMonthDate()

    return Pair(fromDate, toDate)
}

fun Location.getMinFromDate(fuelType: FuelType): LocalDateTime? {
    val fromConsumption = getFuel(fuelType)?.consumption?.from
    val fromProduction = getFuel(fuelType)?.production?.from
    val fromImport = getFuel(fuelType)?.imported?.from
    // Exported data is not used here or in getMaxToDate, unlike in hasHighResolution.
    return listOfNotNull(fromConsumption, fromProduction, fromImport).minOrNull()
}

fun Location.getMaxToDate(fuelType: FuelType): LocalDateTime? {
    val toConsumption = getFuel(fuelType)?.consumption?.to
    val toProduction = getFuel(fuelType)?.production?.to
    val toImport = getFuel(fuelType)?.imported?.to
    return listOfNotNull(toConsumption, toProduction, toImport).maxOrNull()
}

fun Location.getConsumptionToDate(fuelType: FuelType): LocalDateTime? {
    val consumption = getFuel(fuelType)?.consumption ?: return null
    // Consumption without a `to` date is treated as still running, so it ends now. Returns null
    // only when the fuel has no consumption.
    return consumption.to ?: LocalDateTime.now()
}

/**
 * Check if the location has some estimated fuel data that requires the annual consumption of the customer to pass.
 */
fun Location.needsAnnualConsumption(): Boolean {
    // Only electricity consumption is checked; gas and district heating estimations are ignored.
    val consumption = fuels?.electricity?.consumption ?: return false
    return consumption.source == FuelSource.LOAD_CURVE_ESTIMATION
}

/**
 * Check to see if there is at least one fuel for this location and every fuel's consumption
 * is a load curve estimation.
 */
val Location.hasOnlyEstimatedConsumption: Boolean
    get() {
        val fuels = fuelsList
        if (fuels.isEmpty()) {
            return false
        }
        // A fuel with no consumption counts as not estimated, so any such fuel makes this false.
        return fuels.all { it.consumption?.source == FuelSource.LOAD_CURVE_ESTIMATION }
    }
