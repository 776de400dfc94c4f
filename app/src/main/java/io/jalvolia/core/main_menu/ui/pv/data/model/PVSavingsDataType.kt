package io.jalvolia.core.main_menu.ui.pv.data.model

/** The periods PV savings are shown for. */
enum class PVSavingsDataType {
    CURRENT_MONTH,
    CURRENT_YEAR,
    LIFETIME,
}
