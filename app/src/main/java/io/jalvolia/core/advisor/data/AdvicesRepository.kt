/*
 * fetchAdvices returns its outcome directly, but fetchAdvicesWebLink returns nothing, so its
 * outcome is read from the Flow of getAdvicesWebLink.
 */
package io.jalvolia.core.advisor.data

import io.jalvolia.core.advisor.domain.model.AdvicesResult
import io.jalvolia.core.advisor.domain.model.AdvicesWebLinkResult
import kotlinx.coroutines.flow.Flow

interface AdvicesRepository {
    suspend fun fetchAdvices(locationId: Int): AdvicesResult
    suspend fun fetchAdvicesWebLink(locationId: Int, adviceId: String?)
    fun getAdvicesWebLink(): Flow<AdvicesWebLinkResult>
}
