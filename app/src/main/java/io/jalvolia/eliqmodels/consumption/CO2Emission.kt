package io.jalvolia.eliqmodels.consumption

/**
 * The CO2 of a consumption period, and the distance a petrol car would drive for the same amount.
 */
data class CO2Emission(
    val co2_in_kg: Double,
    val car_gas_emission_in_km: Double,
)
