/*
 * Runs the outage report's two network calls on the IO dispatcher in viewModelScope and reports
 * each outcome through a conflated channel that is exposed as a flow. fetchOutage yields either
 * the applicant details or an error signal, and postOutageRequest yields whether the report went
 * through. The screen collects the three flows.
 */
package io.jalvolia.core.main_menu.ui.home.cards.outage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.database.accounts.BillingAccountsDAO
import io.jalvolia.core.main_menu.ui.home.data.HomeDataSource
import io.jalvolia.eliqmodels.supply_status.ReportOutage
import io.jalvolia.eliqmodels.support_ticket.ApplicantInfo
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The outage report of ReportOutageActivity: the applicant's details of the user's billing
 * account, then the report sent with the phone number given.
 */
@HiltViewModel
class OutageViewModel @Inject constructor(
    private val homeDataSource: HomeDataSource,
    private val billingAccountsDAO: BillingAccountsDAO,
) : ViewModel() {
    /**
     * A conflated channel keeps only the newest unreceived value, so a result sent while nothing
     * collects waits for the next collector. receiveAsFlow hands each value to just one collector.
     */
    private val outageSuccessChannel = Channel<ApplicantInfo>(Channel.CONFLATED)
    private val outageErrorChannel = Channel<Unit>(Channel.CONFLATED)
    private val outageRequestChannel = Channel<Boolean>(Channel.CONFLATED)

    val outageSuccess = outageSuccessChannel.receiveAsFlow()
    val outageError = outageErrorChannel.receiveAsFlow()
    val outageRequestSuccess = outageRequestChannel.receiveAsFlow()

    fun fetchOutage() {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the first stored billing account, or null when none is stored. Any result other
            // than Success, failures included, sends the error signal.
            when (val result = homeDataSource.initPowerOutage(billingAccountsDAO.get().firstOrNull()?.id)) {
                is ApiResult.Success -> outageSuccessChannel.send(result.data)
                else -> outageErrorChannel.send(Unit)
            }
        }
    }

    fun postOutageRequest(clientNumber: String, phoneNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = homeDataSource.postReportPowerOutage(ReportOutage(clientNumber, phoneNumber))
            // Sends true for every result that is not ApiResult.Error.
            outageRequestChannel.send(result !is ApiResult.Error)
        }
    }
}
