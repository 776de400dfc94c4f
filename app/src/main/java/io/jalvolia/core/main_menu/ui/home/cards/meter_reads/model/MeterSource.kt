/*
 * Looks up a meter source by its exact enum name.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

enum class MeterSource {
    SYSTEM, MMR, CUSTOMER, USER, AMR, SMR, EDMI, SECURE, INDUSTRY,UNKNOWN;

    companion object {
        /**
         * Returns null, not UNKNOWN, when nothing matches.
         */
        fun fromRemote(name: String) = values().firstOrNull { it.name == name }
    }
}
