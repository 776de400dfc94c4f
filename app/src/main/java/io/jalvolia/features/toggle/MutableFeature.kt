/*
 * A feature whose value can be reassigned after it is created.
 */
package io.jalvolia.features.toggle

interface MutableFeature<T : Any?> : Feature<T> {
    override var value: T
}
