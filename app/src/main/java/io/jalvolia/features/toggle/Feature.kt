package io.jalvolia.features.toggle

/**
 * Represents a feature with a domain-intention unique key.
 */
interface Feature<T> {
    val key: String
    val description: String

    /**
     * This defaults to value. An implementation that overrides value can report the configured
     * value here instead.
     */
    val originalValue: T
        get() = value

    val value: T

    operator fun invoke(): T = value
}
