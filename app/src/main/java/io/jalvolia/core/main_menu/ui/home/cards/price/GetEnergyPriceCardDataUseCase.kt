/*
 * Supplies the price card's state as a Loadable flow, using Dispatchers.Default unless another
 * context is passed.
 */
package io.jalvolia.core.main_menu.ui.home.cards.price

import io.jalvolia.core.Loadable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

internal interface GetEnergyPriceCardDataUseCase {
    operator fun invoke(
        context: CoroutineContext = Dispatchers.Default
    ): Flow<Loadable<DailyEnergyPrice>>
}
