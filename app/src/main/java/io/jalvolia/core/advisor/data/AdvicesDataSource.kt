/*
 * Network-side calls for a location's advices and its advisor web link, each result wrapped in
 * ApiResult.
 */
package io.jalvolia.core.advisor.data

import io.jalvolia.eliqmodels.web.WebLink
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.advices.Advice

interface AdvicesDataSource {
    /**
     * Both calls key on the same Int location id.
     */
    suspend fun getAdvices(locationId: Int): ApiResult<List<Advice>>

    /** Without an advice, the advisor's start page. */
    suspend fun getAdvicesWebLink(locationId: Int, adviceId: String?): ApiResult<WebLink>
}
