/*
 * Contract for loading the user's location, which reports problems as a UserLocationError result
 * rather than throwing.
 */
package io.jalvolia.core.consumption.domain.usecase

import dev.forkhandles.result4k.Result

import io.jalvolia.core.consumption.model.UserLocationError
import io.jalvolia.eliqmodels.location.Location

interface FetchUserLocationUseCase {
   suspend operator fun invoke(): Result<Location, UserLocationError>
}
