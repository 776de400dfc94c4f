package io.jalvolia.core

/**
 * No-op LeakCanary setup.
 */
fun setupLeakCanary() = Unit
