/*
 * Turns the repository's vehicle stream into card states for one primary vehicle, published on a
 * state flow that starts at Loading. For each successful vehicle list it emits a Connected state
 * marked as loading. It then fetches that vehicle's detail through the detail use case and emits
 * Connected again with the result. An empty list gives NoCarConnected, and other outcomes change
 * nothing. collectLatest cancels a detail fetch that is still running when a new list arrives.
 */
package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.data.EvRepository
import io.jalvolia.core.ev.domain.model.EvCardData
import io.jalvolia.core.ev.domain.model.Vehicle
import io.jalvolia.core.ev.domain.model.VehicleDetail
import io.jalvolia.core.ui_components.Outcome
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class GetEvCardDataUseCaseImpl
    @Inject
    constructor(
        private val evRepo: EvRepository,
        private val getEvDetailUseCase: GetEvDetailUseCase,
    ) : GetEvCardDataUseCase {
        // Starts at Loading, which collectors keep seeing until a successful vehicle list is
        // collected.
        private val _cardDataFlow = MutableStateFlow<EvCardData>(EvCardData.Loading)

        override val cardData: MutableStateFlow<EvCardData> = _cardDataFlow

        override suspend fun update() {
            evRepo
                .vehiclesFlow
                .collectLatest { vehiclesOutCome ->
                    when (vehiclesOutCome) {
                        // The vehicle with the highest id is taken as the primary car.
                        is Outcome.Success -> {
                            // Example: ids 3, 7 and 5 make vehicle 7 primary; with equal ids, the
                            // first one in the list wins.
                            vehiclesOutCome.data.maxByOrNull { it.id }?.let { primaryCar ->
                                _cardDataFlow.emit(buildCardData(primaryCar, Outcome.Loading))

                                // A failed fetch still gives Connected, with loading false and
                                // null info, because toInfo returns null for errors.
                                getEvDetailUseCase(primaryCar.id)
                                    .fold(
                                        onSuccess = { detail -> Outcome.Success(detail) },
                                        onFailure = { e -> Outcome.Error(e) },
                                    ).let { updatedOutCome ->
                                        _cardDataFlow.emit(buildCardData(primaryCar, updatedOutCome))
                                    }
                            } ?: run {
                                // Reached only for an empty list; buildCardData drops the error
                                // for a null car and returns NoCarConnected.
                                _cardDataFlow.emit(
                                    buildCardData(
                                        null,
                                        Outcome.Error(
                                            IllegalArgumentException("No VehicleId"),
                                        ),
                                    ),
                                )
                            }
                        }

                        else -> {
                            // Other outcomes are ignored
                        }
                    }
                }
        }

        private fun buildCardData(
            primaryCar: Vehicle?,
            details: Outcome<VehicleDetail>,
        ): EvCardData =
            if (primaryCar != null) {
                EvCardData.Connected(
                    primaryCar,
                    details is Outcome.Loading,
                    details.toInfo(),
                )
            } else {
                EvCardData.NoCarConnected
            }
    }
