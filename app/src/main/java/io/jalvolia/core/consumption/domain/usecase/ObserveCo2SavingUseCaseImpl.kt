/*
 * Turns the current location into a flow of CO2 saving states. Without the CO2 home card, one
 * Loaded NotAvailable is emitted; otherwise each non-null location id yields Loading, then its
 * fetched CO2 data mapped to Available, NotAvailable or Error. Upstream work runs on
 * Dispatchers.Default.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.core.Loadable
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.domain.repository.currentLocationIdFlow
import io.jalvolia.eliqmodels.consumption.CO2Emission
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ObserveCo2SavingUseCaseImpl @Inject constructor(
    private val locationRepo: LocationRepository,
    private val getHomeCardsUseCase: GetHomeCardsUseCase
) : ObserveCo2SavingUseCase {

    override fun invoke(): Flow<Loadable<ObserveCo2SavingUseCase.Result>> {
        // The card list is read once per invoke call, so the returned flow does not react to later
        // card changes.
        if (HomeCard.CO2_CARD !in getHomeCardsUseCase()) {
            return flow { emit(Loadable.Loaded(ObserveCo2SavingUseCase.Result.NotAvailable)) }
        }
        return locationRepo.currentLocationIdFlow
            .filterNotNull()
            .flatMapLatest { location ->
                flow {
                    emit(Loadable.Loading)
                    val response = locationRepo.fetchCO2Data(location)
                    emit(Loadable.Loaded(response.toResult()))
                }
            }
            .flowOn(Dispatchers.Default)
    }

    private fun ApiResult<CO2Emission?>.toResult(): ObserveCo2SavingUseCase.Result {
        return when (this) {
            is ApiResult.Error -> ObserveCo2SavingUseCase.Result.Error
            // A success without a body counts as Error, whereas a success carrying null data maps
            // to NotAvailable.
            ApiResult.SuccessEmpty -> ObserveCo2SavingUseCase.Result.Error
            is ApiResult.Success -> {
                val data = data
                if(data == null) ObserveCo2SavingUseCase.Result.NotAvailable
                else ObserveCo2SavingUseCase.Result.Available(data)
            }
        }
    }
}
