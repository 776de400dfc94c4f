package io.jalvolia.core.ev.domain

import io.jalvolia.core.ev.domain.model.EvCardData
import kotlinx.coroutines.flow.StateFlow

interface GetEvCardDataUseCase {
    val cardData: StateFlow<EvCardData>

    /** Follows the vehicle list, reading the primary car's details. */
    suspend fun update()
}
