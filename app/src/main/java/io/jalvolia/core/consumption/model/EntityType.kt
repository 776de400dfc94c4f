package io.jalvolia.core.consumption.model

/**
 * What a stored consumption value measures; the enum name is what the fuel tables store.
 */
enum class EntityType {
    CONSUMPTION,
    PRODUCTION,
    IMPORT,
    EXPORT
}
