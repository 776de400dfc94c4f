/*
 * Backs the home screen with one Hilt-injected view model that turns feature flags, location and
 * billing-account streams into flows and LiveData for each home card. The screen calls
 * fetchInitials first; its collectors store the billing account that the invoice and refresh calls
 * read later. They also re-run location, bill and meter-device fetches whenever the current
 * location or billing account changes. refreshData and a 60-second timer while data sync is
 * awaited trigger repeated fetches. One-shot results such as invoice bodies and payment links go
 * out through shared flows without replay, so they reach only collectors that are already
 * subscribed.
 */
package io.jalvolia.core.main_menu.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import dev.forkhandles.result4k.flatMap
import dev.forkhandles.result4k.valueOrNull

import io.jalvolia.appstructure.domain.model.CardFeature
import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.model.SupportedCustomMessage
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.appstructure.domain.usecase.GetInfoLinkCardsUseCase
import io.jalvolia.appstructure.domain.usecase.ShouldShowCustomMessageUseCase
import io.jalvolia.core.advisor.domain.usecase.FetchAdvicesLinkUseCase
import io.jalvolia.core.advisor.domain.usecase.GetAdvicesLinkUseCase
import io.jalvolia.core.advisor.domain.usecase.GetFilteredAdviceUseCase
import io.jalvolia.core.connect_meter.domain.usecase.LocationConnectionsUseCase
import io.jalvolia.core.consumption.domain.usecase.FetchUserLocationUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.model.PvMode
import io.jalvolia.core.data.IsAwaitingDataSyncUseCase
import io.jalvolia.core.ev.domain.GetEvCardDataUseCase
import io.jalvolia.core.ev.domain.UpdateEvDataUseCase
import io.jalvolia.core.ev.domain.model.EvCardData
import io.jalvolia.core.info.usecase.GetCategoryCardsUseCase
import io.jalvolia.core.login.domain.model.CustomMessageUi
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.main_menu.ui.bills.data.AccountBalanceData
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository
import io.jalvolia.core.main_menu.ui.bills.data.TransactionsData
import io.jalvolia.core.main_menu.ui.bills.usecase.LocationBillingAccountsUseCase
import io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase.FetchLocationBillsUseCase
import io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase.GetLocationBillsUseCase
import io.jalvolia.core.main_menu.ui.home.cards.consumption.ConsumptionCardData
import io.jalvolia.core.main_menu.ui.home.cards.consumption.GetConsumptionCardDataUseCase
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchSMRDevicesUseCase
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterReadCardUseCase
import io.jalvolia.core.main_menu.ui.home.cards.pv.GetHomePVCardDataUseCase
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase
import io.jalvolia.core.utilities.extensions.hasNoFuel
import io.jalvolia.core.utilities.extensions.hasNoToDate
import io.jalvolia.core.utilities.extensions.onDefault
import io.jalvolia.core.utilities.extensions.onIO
import io.jalvolia.core.weather.domain.usecase.GetWeatherUseCase
import io.jalvolia.eliqmodels.billing.BillingAccount
import io.jalvolia.eliqmodels.billing.PaymentUrlModel
import io.jalvolia.eliqmodels.link_cards.LinkCard
import io.jalvolia.eliqmodels.link_cards.LinkCardCategory
import io.jalvolia.eliqmodels.link_cards.LinkCardType
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.remote.error.ApiError

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import okhttp3.ResponseBody
import okhttp3.internal.EMPTY_RESPONSE

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val billingRepository: BillingRepository,
    private val getHomeCardsUseCase: GetHomeCardsUseCase,
    getWeather: GetWeatherUseCase,
    private val shouldShowCustomMessageUseCase: ShouldShowCustomMessageUseCase,
    private val getInfoLinkCardsUseCase: GetInfoLinkCardsUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val getConsumptionCardDataUseCase: GetConsumptionCardDataUseCase,
    private val getHomePVCardDataUseCase: GetHomePVCardDataUseCase,
    private val fetchLocationBillsUseCase: FetchLocationBillsUseCase,
    getLocationBillsUseCase: GetLocationBillsUseCase,
    private val homeProfileRepository: HomeProfileRepository,
    getMeterReadCardUseCase: GetMeterReadCardUseCase,
    private val appStructureRepository: AppStructureRepository,
    private val locationBillingAccountsUseCase: LocationBillingAccountsUseCase,
    private val fetchSMRDevicesUseCase: FetchSMRDevicesUseCase,
    private val getEvCardDataUseCase: GetEvCardDataUseCase,
    private val updateEvDataUseCase: UpdateEvDataUseCase,
    private val fetchAdvicesLinkUseCase: FetchAdvicesLinkUseCase,
    getFilteredAdviceUseCase: GetFilteredAdviceUseCase,
    getAdvicesLinkUseCase: GetAdvicesLinkUseCase,
    private val getCategoryCardsUseCase: GetCategoryCardsUseCase,
    private val locationConnectionsUseCase: LocationConnectionsUseCase,
    private val fetchUserLocationUseCase: FetchUserLocationUseCase,
    isAwaitingDataSyncUseCase: IsAwaitingDataSyncUseCase,
    private val getCurrentBillingAccountId: GetCurrentBillingAccountIdUseCase
) : ViewModel() {

    // Holds the single meter-connection collector so each new fetch can cancel the previous one
    // instead of stacking collectors.
    private var fetchingLocationMeterConnections: Job? = null

    /**
     * Whether the app is currently awaiting data synchronization.
     */
    val isAwaitingDataSync = isAwaitingDataSyncUseCase().stateIn(viewModelScope, SharingStarted.Lazily, false)

    // Property initializers and init blocks run in source order, so isAwaitingDataSync must stay
    // declared above this block or it would still be null when collected here.
    init {
        // While awaiting data sync, refresh the data after a delay
        viewModelScope.launch {
            // collectLatest cancels a pending delay when the value changes. For example, a switch
            // from true to false after 30 s skips the refresh. Because the StateFlow drops
            // repeated equal values, a value that stays true refreshes only once.
            isAwaitingDataSync.collectLatest {
                if (it) {
                    delay(60.seconds)
                    refreshData() //Roughly wait for a minute and refresh the data
                }
            }
        }
    }

    // Has no replay or buffer, so emissions made while nothing collects are dropped. Both invoice
    // fetch methods emit here, so a collector cannot tell which request produced a body.
    private val _invoiceUrl = MutableSharedFlow<ResponseBody>()
    val invoiceUrl: SharedFlow<ResponseBody> = _invoiceUrl

    val currentTemperature = getWeather.invoke(GetWeatherUseCase.Target.HomeScreen).stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Set only by the billing-account collector started in fetchInitials. Reading it before the
    // first emission throws UninitializedPropertyAccessException.
    private lateinit var locationBillingAccount: BillingAccount

    // The feature flag is read once at construction. If ACCOUNT_BALANCE is absent, collectors get
    // a single Error holding a default ApiError.
    val accountBalance: Flow<AccountBalanceData> = if (
        appStructureRepository.getAccountBalanceCardFeaturesStructure().cardFeatures.contains(
            CardFeature.ACCOUNT_BALANCE
        )
    ) {
        getLocationBillsUseCase.getAccountBalance()
    } else {
        flow {
            emit(AccountBalanceData.Error(ApiError()))
        }
    }

    // Same pattern as accountBalance, keyed on LATEST_BILL and emitting one TransactionsData.Error
    // when the feature is off.
    val latestTransactionData: Flow<TransactionsData> = if (
        appStructureRepository.getAccountBalanceCardFeaturesStructure().cardFeatures.contains(
            CardFeature.LATEST_BILL
        )
    ) {
        getLocationBillsUseCase.getInvoicesStatement()
    } else {
        flow {
            emit(TransactionsData.Error(ApiError()))
        }
    }

    val meterReadData = getMeterReadCardUseCase.invoke()
    // When the home cards lack EV_CARD, a fixed null state stands in so observers still receive a
    // value.
    val evData = if (getHomeCardsUseCase.invoke().contains(HomeCard.EV_CARD)) getEvCardDataUseCase.cardData else MutableStateFlow<EvCardData?>(
        null
    )

    val advicesData = getFilteredAdviceUseCase.invoke()

    val advicesLink = getAdvicesLinkUseCase.invoke()

    // Emits null when the billing account id or the payment URL request fails, so collectors must
    // handle null.
    private val _paymentURL = MutableSharedFlow<PaymentUrlModel?>()
    val paymentURL = _paymentURL.asSharedFlow()

    // Being a getter, each read builds a new LiveData from a fresh use-case flow, so observers
    // should keep one reference.
    val homePvData
        get() = getHomePVCardDataUseCase.invoke(PvMode.Default).asLiveData()

    val homePvDisaggData
        get() = getHomePVCardDataUseCase.invoke(PvMode.Disaggregation).asLiveData()

    // Re-evaluated on every access. flowOf() completes without emitting, so with the card disabled
    // collectors get no value at all.
    val consumptionCardData: Flow<ConsumptionCardData>
        get() = if (getHomeCardsUseCase.invoke().contains(HomeCard.CONSUMPTION_SUMMARY)) {
            getConsumptionCardDataUseCase.invoke()
        } else {
            flowOf()
        }

    val locationMeterConnections
        get() = locationConnectionsUseCase.getLocationConnectionsResult()

    /**
     * Fetches the location meter connections of the currently selected location.
     */
    private fun fetchLocationMeterConnections() {
        // Cancels the earlier collector so repeated refreshes keep exactly one subscription to the
        // current location.
        fetchingLocationMeterConnections?.cancel()
        fetchingLocationMeterConnections = onIO {
            getLocationUseCase.getCurrentLocationFlow().collectLatest {
                // Each location emission starts its own onIO job for the fetch, separate from the
                // collecting coroutine.
                onIO {
                    locationConnectionsUseCase.fetchMeterConnectionsFor(it)
                }
            }
        }
    }

    /**
     * Fetches all locations using the [fetchUserLocationUseCase]
     */
    fun fetchLocations(forceFetch: Boolean = false) {
        // Fetching is skipped unless the current location hasNoFuel or hasNoToDate, or forceFetch
        // is true. For example, forceFetch = false with neither condition true returns here;
        // forceFetch = true always fetches.
        if (!getLocationUseCase.getCurrentLocation().hasNoFuel()
            && !getLocationUseCase.getCurrentLocation().hasNoToDate() && !forceFetch
        ) {
            return
        }

        onIO {
            fetchUserLocationUseCase()
        }
    }

    fun fetchAdvicesLink(advice: String?) {
        viewModelScope.launch {
            fetchAdvicesLinkUseCase.invoke(advice)
        }
    }

    fun fetchPaymentURL() {
        viewModelScope.launch {
            _paymentURL.emit(
                getCurrentBillingAccountId().flatMap {
                    billingRepository.fetchPaymentURL(it)
                }.valueOrNull()
            )
        }
    }

    // Relies on fetchInitials having set locationBillingAccount. A failed result emits an empty
    // response body rather than nothing, so collectors always get a reply.
    fun fetchInvoiceUrl(invoiceId: String) {
        onIO {
            val response = billingRepository.getInvoiceUrl(locationBillingAccount.id, invoiceId)
            if (response is ApiResult.Success) {
                _invoiceUrl.emit(response.data)
            }else{
                _invoiceUrl.emit(EMPTY_RESPONSE)
            }
        }
    }

    // Same flow as fetchInvoiceUrl but with a breakdown key, and run through onDefault instead of
    // onIO.
    fun fetchInvoiceBreakdownUrl(invoiceId: String, breakdownKey: String) {
        onDefault {
            val response = billingRepository.getInvoiceBreakdownUrl(locationBillingAccount.id, invoiceId, breakdownKey)
            if (response is ApiResult.Success) {
                _invoiceUrl.emit(response.data)
            }else{
                _invoiceUrl.emit(EMPTY_RESPONSE)
            }
        }
    }

    fun getPDFName() = billingRepository.getItemBlocks().sharedPdfNamePrefix


    /**
     * Fetches all location independent data for the initial call on the home screen
     */
    fun fetchInitials() {
        // Each call starts two more long-running collectors; none are kept or cancelled here.
        onIO {
            // Every location change re-checks the fetchLocations gate with forceFetch false.
            getLocationUseCase.getCurrentLocationFlow().collectLatest {
                fetchLocations()
            }
        }

        onIO {
            locationBillingAccountsUseCase.getLocationBillingAccount().collectLatest {
                // Stored before the fetches start so later invoice and refresh calls use the
                // account that was just emitted.
                locationBillingAccount = it
                // The bill and meter-device fetches run in separate jobs, so one does not wait for
                // the other.
                onIO {
                    fetchLocationBillsUseCase(it.id)
                }
                onIO {
                    fetchSMRDevicesUseCase(it.id)
                }
            }
        }
    }

    private fun getHomeCards(): List<HomeCard> {
        return getHomeCardsUseCase.invoke().filter {
            // INFO_CARD is kept only if at least one info link card exists; every other card
            // passes unchanged.
            if (it == HomeCard.INFO_CARD && getInfoLinkCardsUseCase.invoke().isEmpty()) {
                false
            } else {
                true
            }
        }
    }

    private fun refreshEvData() {
        // Both EV jobs run concurrently, so the update use case is not guaranteed to finish before
        // the card data is refreshed.
        if (getHomeCardsUseCase.invoke().contains(HomeCard.EV_CARD)) {
            onIO {
                updateEvDataUseCase()
            }
            onIO {
                getEvCardDataUseCase.update()
            }
        }
    }

    /**
     * Fetches the account balance card's data again for the current billing account, once one is
     * known.
     */
    fun refreshAdapterData() {
        // Guards the lateinit so calls made before any billing account is known do nothing instead
        // of throwing.
        if (::locationBillingAccount.isInitialized) {
            onIO { fetchLocationBillsUseCase(locationBillingAccount.id) }
        }
    }

    /**
     * Entry point to refresh All Location independent data.
     */
    fun refreshData() {
        // forceFetch true bypasses the location gate. The EV and meter-connection refreshes follow
        // regardless of the location fetch's outcome.
        fetchLocations(true)
        refreshEvData()
        fetchLocationMeterConnections()
    }

    fun getCustomMessage(): CustomMessageUi {
        // Only the POST_LOGIN message is checked; when it should not show, the screen gets
        // NoMessage.
        if (shouldShowCustomMessageUseCase(SupportedCustomMessage.POST_LOGIN)) {
            return CustomMessageUi.Message(
                title = "Help us improve the app",
                subTitle = "What do you think?",
                message =
                "We hope you are enjoying our brand new app and we’d love to know what you think. " +
                        "Please send us your feedback and ideas for features you’d like to see added to your app.",
                button = "OK",
                urlSetup = "Send feedback" to "https://forms.office.com/Pages/ResponsePage.aspx?id=FEEDBACK_FORM_ID",
            )
        } else {
            return CustomMessageUi.NoMessage
        }
    }

    fun getLinkInfoCardData(): Flow<List<LinkCard>> {
        // Uses the filtered card list, so the info card is offered only when link cards exist.
        if (getHomeCards().contains(HomeCard.INFO_CARD)) {
            return getCategoryCardsUseCase.invoke(
                LinkCardCategory.HOME_PAGE,
                LinkCardType.SINGLE
            )
        }

        // Emits one empty list so collectors get a value even when the info card is hidden, unlike
        // the consumption flow.
        return flow<List<LinkCard>> { emit(emptyList<LinkCard>()) }
    }

    fun getHomeImageFlow() = homeProfileRepository.getHomeImageUrlFlow()

    fun getAppStructureRepo() = appStructureRepository
}
