/*
 * Hands out the repository's advisor-link Flow; invoking it triggers no fetch, which
 * AdvicesRepository.fetchAdvicesWebLink does.
 */
package io.jalvolia.core.advisor.domain.usecase

import io.jalvolia.core.advisor.data.AdvicesRepository
import io.jalvolia.core.advisor.domain.model.AdvicesWebLinkResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The advisor links that FetchAdvicesLinkUseCase fetched. */
class GetAdvicesLinkUseCase @Inject constructor(
    private val advicesRepository: AdvicesRepository,
) {
    /**
     * Each invoke returns the repository's Flow as is.
     */
    operator fun invoke(): Flow<AdvicesWebLinkResult> = advicesRepository.getAdvicesWebLink()
}
