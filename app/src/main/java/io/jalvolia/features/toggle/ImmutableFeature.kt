/*
 * A feature whose value is fixed at construction, so originalValue always equals value.
 */
package io.jalvolia.features.toggle

class ImmutableFeature<T : Any?>(
    override val key: String,
    override val description: String,
    override val value: T
) : Feature<T>
