package io.jalvolia.appstructure.domain.model

/** An option of an insights tab. */
enum class InsightsFeature {
    /** Forecast of the rest of the period. */
    FORECAST,
    /** Grid import and export data. */
    IMPORT,
    /** Production data (consumption/production switch). */
    PRODUCTION,
    /** The cost/energy unit switch. */
    UNIT_SEGMENT,
    /** Info buttons on the totals. */
    INFO_BUTTON
}
