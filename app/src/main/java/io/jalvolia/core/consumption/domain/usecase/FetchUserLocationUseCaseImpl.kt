/*
 * Resolves the current user's location by refreshing the location list, then preferring the stored
 * location over the first fetched one. Repository failures are mapped to UserLocationError values.
 */
package io.jalvolia.core.consumption.domain.usecase

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.model.UserLocationError
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.main_menu.ui.home.model.LocationFailure
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.network.service.FailureReason

import javax.inject.Inject

class FetchUserLocationUseCaseImpl @Inject constructor(
   private val locationRepository: LocationRepository,
   private val userDAO: UserDAO,
) : FetchUserLocationUseCase {
   override suspend fun invoke(): Result<Location, UserLocationError> {
      // Without a stored user nothing is fetched and NO_USER is returned.
      val user = userDAO.getUser() ?: return Failure(UserLocationError.NO_USER)
      val fetchLocationOutcome = locationRepository.fetchLocations(user.id)
      return if (fetchLocationOutcome is Success) {
         val locationList = fetchLocationOutcome.value
         // A stored location wins over the refreshed list; otherwise the list's first entry is
         // used.
         val location = locationRepository.getLocation() ?: locationList.first()
         Success(location)
      } else {
         val error = (fetchLocationOutcome as Failure).reason
         Failure(
            when (error) {
               LocationFailure.NoLocations -> UserLocationError.NO_LOCATION
               is LocationFailure.Other -> when (error.reason) {
                  FailureReason.Network -> UserLocationError.OFFLINE
                  FailureReason.Server, FailureReason.ResponseFormat, is FailureReason.Client -> UserLocationError.NO_LOCATION
               }
            }
         )
      }
   }
}
