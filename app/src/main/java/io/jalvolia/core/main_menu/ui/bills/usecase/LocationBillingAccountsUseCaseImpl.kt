/*
 * Keeps the billing account in step with the current location. invoke collects the location flow
 * and asks the repository to fetch each location's billing account on Dispatchers.IO.
 * getLocationBillingAccount exposes the repository's stream of results.
 */
package io.jalvolia.core.main_menu.ui.bills.usecase

import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.main_menu.ui.home.data.HomeBillingRepository
import io.jalvolia.eliqmodels.billing.BillingAccount
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LocationBillingAccountsUseCaseImpl @Inject constructor(
    private val getLocationUseCase: GetLocationUseCase,
    private val homeBillingRepository: HomeBillingRepository,
) : LocationBillingAccountsUseCase {

    override suspend operator fun invoke() {
        // collectLatest cancels an unfinished fetch when a new location arrives. invoke stays
        // suspended for as long as the location flow emits.
        getLocationUseCase.getCurrentLocationFlow()
            .collectLatest { location ->
                withContext(Dispatchers.IO) {
                    homeBillingRepository.fetchLocationBillingAccount(location.id)
                }
            }
    }

    override fun getLocationBillingAccount(): Flow<BillingAccount> =
        homeBillingRepository.getLocationBillingAccount()
}
