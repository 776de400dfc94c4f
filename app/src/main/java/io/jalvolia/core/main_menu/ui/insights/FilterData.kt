package io.jalvolia.core.main_menu.ui.insights

/** The values of a chart overlay (e.g. the electricity price) and whether the user switched it on. */
data class FilterData<out T>(
    val data: T,
    val filterOn: Boolean,
)
