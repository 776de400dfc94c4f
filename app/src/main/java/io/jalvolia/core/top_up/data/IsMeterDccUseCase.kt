/*
 * Reports whether the meters of a given fuel are DCC, using only the first list that the meters
 * flow emits.
 */
package io.jalvolia.core.top_up.data

import io.jalvolia.core.consumption.domain.usecase.toRemote
import io.jalvolia.core.consumption.model.FuelType
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class IsMeterDccUseCase @Inject constructor(
    private val getMeters: GetMetersUseCase
) {
    /**
     * Gives null when no meter has this fuel, true when any matching meter is DCC, and false
     * otherwise.
     */
    suspend operator fun invoke(fuel: FuelType): Boolean? = getMeters()
        .first()
        .filter { it.fuel == fuel.toRemote() }
        .ifEmpty { return null }
        .any { it.isDcc }
}
