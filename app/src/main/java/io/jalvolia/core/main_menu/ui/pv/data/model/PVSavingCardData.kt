package io.jalvolia.core.main_menu.ui.pv.data.model

import io.jalvolia.eliqmodels.consumption.PVSavingsData

/** The savings card's periods; a period not fetched is null. */
data class PVSavingCardData(
    val month: PVSavingsData? = null,
    val year: PVSavingsData? = null,
    val lifetime: PVSavingsData? = null,
    val loading: Boolean = true
)
