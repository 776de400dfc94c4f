package io.jalvolia.appstructure.domain.model

/** A tab of the insights screen. Stored by name in the database. */
enum class InsightsPeriod {
    DAY,
    MONTH,
    YEAR
}
