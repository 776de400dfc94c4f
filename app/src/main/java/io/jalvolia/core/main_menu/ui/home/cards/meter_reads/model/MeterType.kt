/*
 * Parses a meter type by its exact enum name.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

enum class MeterType {
    DAY, NIGHT, STANDARD;

    companion object {
        /**
         * An unmatched name such as "day" falls back to STANDARD.
         */
        fun fromRemote(name: String) = values().firstOrNull { it.name == name } ?: STANDARD
    }
}
