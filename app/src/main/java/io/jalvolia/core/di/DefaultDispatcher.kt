package io.jalvolia.core.di

import javax.inject.Qualifier

/**
 * Marks the app-wide CoroutineScope running on Dispatchers.Default.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
