package io.jalvolia.core.login.domain.usecase

/**
 * Drops the cached data so that it is fetched again.
 */
interface RefreshDataUseCase {
    /** Empties the cached consumption, price and bill tables and the location and home data. */
    suspend operator fun invoke()

    /** Like invoke, but keeps the tables. */
    suspend fun clearCache()
}
