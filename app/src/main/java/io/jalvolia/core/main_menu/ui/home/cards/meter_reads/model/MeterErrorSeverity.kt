/*
 * Converts severity strings between their remote form and enum values.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

enum class MeterErrorSeverity {
    ERROR, WARNING, OTHER;

    companion object {

        /**
         * Matching is case-sensitive, so "ERROR" or any unknown string yields OTHER.
         */
        fun fromRemote(severity: String) = when (severity) {
            "error" -> ERROR
            "warning" -> WARNING
            else -> OTHER
        }

        fun MeterErrorSeverity.toRemote() = name.lowercase()
    }
}
