/*
 * Declares a stream of the current location's CO2 figures, wrapped in Loadable, with three
 * outcomes: figures, none available, or an error.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.Loadable
import io.jalvolia.eliqmodels.consumption.CO2Emission
import kotlinx.coroutines.flow.Flow

/** The current location's CO2 figures for the home card. */
interface ObserveCo2SavingUseCase {
    operator fun invoke(): Flow<Loadable<Result>>

    sealed interface Result {
        data class Available(val data: CO2Emission) : Result
        data object NotAvailable : Result
        data object Error : Result
    }
}
