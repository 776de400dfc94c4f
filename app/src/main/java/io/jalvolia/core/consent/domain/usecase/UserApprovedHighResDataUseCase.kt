/*
 * Loading and Error states are dropped, so nothing is emitted until a load succeeds. A later Error
 * emits nothing, which leaves collectors with the previous list. Each Success yields its
 * HIGH_RES_DATA consents.
 */
package io.jalvolia.core.consent.domain.usecase

import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.core.consent.data.model.ConsentName
import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.domain.ConsentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** The user's high-resolution data consents (given or not), as the backend last told them. */
interface UserApprovedHighResDataUseCase {
    operator fun invoke(): Flow<List<ConsentData>>
}

class UserApprovedHighResDataUseCaseImpl @Inject constructor(
    private val repo: ConsentRepository,
) : UserApprovedHighResDataUseCase {
    /**
     * An empty list means the load succeeded without that consent, and the view model's any() then
     * reads it as not given.
     */
    override fun invoke(): Flow<List<ConsentData>> = repo.consents
        .filterIsInstance<ConsentState.Success>()
        .map { state -> state.data.filter { it.name == ConsentName.HIGH_RES_DATA } }
}
