package io.jalvolia.eliqmodels.dep

/**
 * The PV home card block of the config, kept as its items: nothing reads its settings yet.
 */
data class HomePVCard(val items: List<Item>)
