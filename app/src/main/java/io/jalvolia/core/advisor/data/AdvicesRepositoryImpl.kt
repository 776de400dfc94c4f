/*
 * Converts the data source's ApiResults into domain results. Advice lists are returned straight to
 * the caller, while web link results are emitted into a shared flow that callers read through
 * getAdvicesWebLink. Collection must therefore start before fetchAdvicesWebLink runs.
 */
package io.jalvolia.core.advisor.data

import io.jalvolia.core.advisor.domain.model.AdvicesResult
import io.jalvolia.core.advisor.domain.model.AdvicesWebLinkResult
import io.jalvolia.network.service.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

internal class AdvicesRepositoryImpl @Inject constructor(
    private val advicesDataSource: AdvicesDataSource
) : AdvicesRepository {

    /**
     * With the default settings there is no replay, so a result emitted while no one collects is
     * lost, and emit suspends until each active collector takes it.
     */
    private val advicesWebLinkFlow = MutableSharedFlow<AdvicesWebLinkResult>()

    override suspend fun fetchAdvices(locationId: Int): AdvicesResult =
        when (val result = advicesDataSource.getAdvices(locationId)) {
            is ApiResult.Success -> AdvicesResult.Success(result.data)
            is ApiResult.Error,
            ApiResult.SuccessEmpty -> AdvicesResult.IsError
        }

    override suspend fun fetchAdvicesWebLink(locationId: Int, adviceId: String?) {
        when (val result = advicesDataSource.getAdvicesWebLink(locationId, adviceId)) {
            is ApiResult.Success -> {
                // Only the url of the WebLink reaches collectors.
                advicesWebLinkFlow.emit(AdvicesWebLinkResult.Success(result.data.url))
            }
            is ApiResult.Error,
            ApiResult.SuccessEmpty -> {
                advicesWebLinkFlow.emit(AdvicesWebLinkResult.IsError)
            }
        }
    }

    override fun getAdvicesWebLink(): Flow<AdvicesWebLinkResult> = advicesWebLinkFlow
}
