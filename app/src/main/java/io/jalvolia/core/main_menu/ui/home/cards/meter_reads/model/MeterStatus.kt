/*
 * Parses a meter status by its exact enum name.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

enum class MeterStatus {
    ACCEPTED, PENDING, REMOVED, UNKNOWN, ERROR;

    companion object {
        /**
         * Unmatched or differently cased names fall back to UNKNOWN.
         */
        fun fromRemote(name: String) = values().firstOrNull { it.name == name } ?: UNKNOWN
    }
}
