/*
 * Implements GetAccountBalanceCardUseCase for Hilt injection and passes the repository's
 * account-balance card structure through unchanged.
 */
package io.jalvolia.appstructure.domain.usecase

import io.jalvolia.appstructure.domain.model.AccountBalanceCardFeatures
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import javax.inject.Inject

class GetAccountBalanceCardUseCaseImpl @Inject constructor(
    private val appStructureRepository: AppStructureRepository
) : GetAccountBalanceCardUseCase {
    /**
     * Nothing is cached here, so each call asks the repository again.
     */
    override fun invoke(): AccountBalanceCardFeatures =
        appStructureRepository.getAccountBalanceCardFeaturesStructure()
}
