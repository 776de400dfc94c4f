package io.jalvolia.appstructure.domain.model

/** A line that can be laid over the insights chart. */
enum class SelectableGraph {
    ELECTRICITY_PRICE,
    TEMPERATURE
}
