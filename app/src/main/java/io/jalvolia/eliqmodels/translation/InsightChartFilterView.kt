package io.jalvolia.eliqmodels.translation

/**
 * Labels of the chart overlays in insights (group insight_chart_filter_view). A key missing from
 * the JSON leaves its text "".
 */
data class InsightChartFilterView(
    val electricity_price: String = "",
    val temperature: String = "",
)
