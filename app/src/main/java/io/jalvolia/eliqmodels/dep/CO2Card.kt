package io.jalvolia.eliqmodels.dep

/**
 * The CO2 home card block of the config, kept as its items: nothing reads its settings yet.
 */
data class CO2Card(val items: List<Item>)
