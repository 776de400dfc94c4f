package io.jalvolia.core.consumption.model

/**
 * The app's own fuel types (FuelType.kt beside this holds its labels and icons). OTHER has no
 * remote counterpart and no consumption table.
 */
enum class FuelType {
    ELECTRICITY,
    GAS,
    DISTRICT_HEATING,
    OTHER
}
