/*
 * Declares fetching one vehicle's current state by its id.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.domain.model.VehicleDetail

interface GetEvDetailUseCase {
    suspend operator fun invoke(vehicleId: Int): Result<VehicleDetail>
}
