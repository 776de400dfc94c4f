/*
 * Looks up the current location id and asks the advices repository to fetch the web link for the
 * given advice, only when a location id exists.
 */
package io.jalvolia.core.advisor.domain.usecase

import io.jalvolia.core.advisor.data.AdvicesRepository
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import javax.inject.Inject

class FetchAdvicesLinkUseCase @Inject constructor(
  private val advicesRepository: AdvicesRepository,
  private val locationRepository: LocationRepository
) {

  suspend operator fun invoke(advice: String?) {
    val locationId = locationRepository.getLocationId()
    if (locationId != null) {
      // The advice may be null and is passed through unchanged.
      advicesRepository.fetchAdvicesWebLink(locationId, advice)
    } else {
      return
    }
  }
}
