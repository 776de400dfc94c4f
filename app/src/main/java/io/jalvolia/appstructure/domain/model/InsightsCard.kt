package io.jalvolia.appstructure.domain.model

/** A card under the chart of an insights tab, shown in the configured order. */
enum class InsightsCard {
    COMPARISON,
    SIMILAR_HOMES,
    GRID,
    BREAKDOWN,
    ELECTRICITY_PRICE_CARD,
    BILL_BREAKDOWN
}
