package io.jalvolia.core.connect_meter.domain.usecase

import io.jalvolia.core.connect_meter.domain.model.PostEstimateResult
import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.fuel.FuelType
import kotlinx.coroutines.flow.Flow

/** A location's yearly consumption estimates (electricity unless a fuel is given) and the highest one the backend suggests. */
interface YearlyEstimateUseCase {
    suspend fun fetchYearlyEstimate(locationId: String, fuel: String = FuelType.ELECTRICITY.remoteName)
    suspend fun fetchYearlyEstimateUpperBoundKWh(): Int?
    fun getYearlyEstimate(): Flow<List<Estimate>>
    suspend fun postYearlyEstimate(locationId: String, value: Estimate)
    fun getPostEstimateResult(): Flow<PostEstimateResult>
}
