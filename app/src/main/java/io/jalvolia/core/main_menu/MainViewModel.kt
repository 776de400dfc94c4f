/*
 * Backs the main screen: refreshOutdatedData runs fetchInitial when no refresh has happened yet or
 * the last one is more than 30 minutes old, and fetchInitial loads the user's data in stages.
 * Notifications are refreshed on Main first, then consents and language codes, then the user's
 * location; a known location starts fetchLocationData, which repeats the per-location fetches
 * whenever the current location changes. Billing accounts and outages come last. lastRefreshed and
 * locationDataJob are shared between calls, and the login flag in SavedStateHandle is consumed on
 * the first read, so login-only steps run once.
 */
package io.jalvolia.core.main_menu

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.appstructure.domain.model.MainTabScreen
import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.appstructure.domain.usecase.GetMainTabsUseCase
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase
import io.jalvolia.core.connect_meter.domain.usecase.ShouldAskForConnectMeterUseCase
import io.jalvolia.core.consent.data.model.ConsentData
import io.jalvolia.core.consent.data.model.ConsentType
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase
import io.jalvolia.core.consumption.domain.usecase.FetchForecastUseCase
import io.jalvolia.core.consumption.domain.usecase.FetchFuelUseCase
import io.jalvolia.core.consumption.domain.usecase.FetchImportPriceUseCase
import io.jalvolia.core.consumption.domain.usecase.FetchSimilarHomesDataUseCase
import io.jalvolia.core.consumption.domain.usecase.FetchUserLocationUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.model.UserLocationError
import io.jalvolia.core.data.IsAwaitingDataSyncUseCase
import io.jalvolia.core.info.usecase.FetchCategoryCardsUseCase
import io.jalvolia.core.login.domain.LoginRepository
import io.jalvolia.core.login.domain.usecase.LogoutUseCase
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository
import io.jalvolia.core.main_menu.ui.bills.usecase.LocationBillingAccountsUseCase
import io.jalvolia.core.main_menu.ui.home.data.HomeDataSource
import io.jalvolia.core.main_menu.ui.home.model.BillingAccountIdResult
import io.jalvolia.core.main_menu.ui.pv.domain.usecase.FetchPVSavingUseCase
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileUtility
import io.jalvolia.core.notifications.data.DisableLegacyNotificationsUseCase
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.translation.domain.usecase.FetchLanguageCodesUseCase
import io.jalvolia.core.utilities.constants.AppData
import io.jalvolia.core.utilities.extensions.supportedFuelTypes
import io.jalvolia.core.utilities.extensions.hasPVSystem
import io.jalvolia.core.utilities.extensions.onIO
import io.jalvolia.core.utilities.extensions.onMain
import io.jalvolia.eliqmodels.home_profile.HomeProfile
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location
import io.jalvolia.features.toggle.Features
import io.jalvolia.network.service.ApiResult
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * SavedStateHandle key whose value justNavigatedFromLogin reads and then removes, so a later read
 * gives false until the flag is set again.
 */
private const val KeyNavigatedFromLogin = "KeyNavigatedFromLogin"

@HiltViewModel
class MainViewModel @Inject constructor(
        private val homeDataSource: HomeDataSource,
        private val billingRepository: BillingRepository,
        internal val notificationsRepository: NotificationsRepository,
        private val loginRepository: LoginRepository,
        internal val homeProfileRepository: HomeProfileRepository,
        private val getMainTabsUseCase: GetMainTabsUseCase,
        private val fetchUserConsentsUseCase: FetchUserConsentsUseCase,
        private val logoutUseCase: LogoutUseCase,
        internal val fetchImportPriceUseCase: FetchImportPriceUseCase,
        internal val fetchSimilarHomesDataUseCase: FetchSimilarHomesDataUseCase,
        private val fetchUserLocationUseCase: FetchUserLocationUseCase,
        private val getLocationUseCase: GetLocationUseCase,
        internal val getHomeCardsUseCase: GetHomeCardsUseCase,
        internal val fetchForecastUseCase: FetchForecastUseCase,
        internal val fetchPVSavingUseCase: FetchPVSavingUseCase,
        internal val refreshDataUseCase: RefreshDataUseCase,
        private val getSettingsItemsUseCase: GetSettingsItemsUseCase,
        internal val fetchFuelUseCase: FetchFuelUseCase,
        private val getConsentsUseCase: GetConsentsUseCase,
        private val updateConsentUseCase: UpdateConsentUseCase,
        internal val fetchCategoryCardsUseCase: FetchCategoryCardsUseCase,
        internal val locationBillingAccountsUseCase: LocationBillingAccountsUseCase,
        private val fetchLanguageCodesUseCase: FetchLanguageCodesUseCase,
        internal val shouldAskForConnectMeter: ShouldAskForConnectMeterUseCase,
        mutableFeatures: Features, private val savedStateHandle: SavedStateHandle,
        isAwaitingDataSyncUseCase: IsAwaitingDataSyncUseCase,
        private val disableLegacyNotifications: DisableLegacyNotificationsUseCase
) : ViewModel() {

    // Null until the first refresh; compared with refreshAfterMinutes in refreshOutdatedData.
    private var lastRefreshed: LocalDateTime? = null
    // Compared with whole elapsed minutes: ChronoUnit.MINUTES.between truncates, so after 30 min
    // 59 s it gives 30, which is not greater than 30 and does not refresh; from 31 minutes a
    // refresh runs.
    private val refreshAfterMinutes = 30

    // The collector of the current location flow started by the latest fetchInitial.
    @Volatile
    private var locationDataJob: Job? = null

    // The toggle values are read once, when the ViewModel is built, so later changes to these
    // Features do not reach this instance.
    val shouldShowAppShortcuts = mutableFeatures.showAppShortcuts.value
    private val useConsentFlag = mutableFeatures.useConsentFlag.value
    val shouldShowAppWidgets = mutableFeatures.showAppWidgets.value

    // No replay and no buffer: emit waits for active collectors, and a value emitted while nothing
    // collects is lost.
    private val _unrecoverableError = MutableSharedFlow<UnRecoverableError>()
    val unrecoverableError: Flow<UnRecoverableError> = _unrecoverableError

    val userLoggedInStatus = loginRepository.getUserUpdate()

    // The one-slot buffer lets tryEmit succeed without suspending; with no collector the value is
    // dropped, because there is no replay.
    val showConnectMeterPopup = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    // Shows false until the sync check first emits; Lazily starts collecting on the first
    // subscriber and keeps going until viewModelScope is cancelled.
    val isBottomNavigationVisible = isAwaitingDataSyncUseCase()
        .map { !it }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    // Reads the current card set on every call rather than caching it.
    fun isPriceFeatureAvailable() = getHomeCardsUseCase()
        .contains(HomeCard.DAILY_ENERGY_PRICE)

    fun consumeDeepLinkNavigation() = loginRepository.consumeDeepLinkNavigation()

    private fun fetchInitial() {
        lastRefreshed = LocalDateTime.now()
        // Read once, before anything is launched, because the read clears the flag.
        val justNavigatedFromLogin = justNavigatedFromLogin()

        if (justNavigatedFromLogin) {
            // Runs only on the first fetch after login.
            disableLegacyNotifications()
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Blocks this IO thread until refreshUnreadCountAndPushToken finishes on Main, so the
            // fetches below always start after it.
            runBlocking(Dispatchers.Main) { refreshUnreadCountAndPushToken() }

            // These run one after the other: language codes are fetched only after the consents
            // call returns.
            fetchUserConsentsUseCase()
            fetchLanguageCodesUseCase()

            // Launched directly in viewModelScope, not as a child of this IO coroutine, so it runs
            // on its own, with the scope's default dispatcher.
            viewModelScope.launch { fetchCategoryCardsUseCase() }

            val userLocationResult = fetchUserLocationUseCase()
            when (userLocationResult) {
                is Success -> {
                    if (justNavigatedFromLogin) {
                        // Launched so that the connect-meter check does not hold up the location
                        // data below.
                        launch {
                            val result = userLocationResult.value
                            // Only this branch, after login, can emit true; every other successful
                            // path emits false.
                            if (shouldAskForConnectMeter(result)) showConnectMeterPopup.tryEmit(true)
                            else showConnectMeterPopup.tryEmit(false)
                        }
                    } else showConnectMeterPopup.tryEmit(false)
                    // Stops the collector from an earlier fetchInitial, so repeated refreshes
                    // leave only one collector of the location flow.
                    locationDataJob?.cancel()
                    // Once the user's location is known: the data of the current location, for as long
                    // as it changes.
                    locationDataJob = launch { fetchLocationData() }
                }
                is Failure -> {
                    when (userLocationResult.reason) {
                        UserLocationError.NO_LOCATION, UserLocationError.NO_USER -> {
                            // A missing location and a missing user are both reported as
                            // NoLocation.
                            _unrecoverableError.emit(UnRecoverableError.NoLocation)
                        }

                        // Offline: no error is emitted and no location data is started; the next
                        // refreshOutdatedData past the threshold tries again.
                        UserLocationError.OFFLINE -> {}
                    }
                }
            }
            // Runs in parallel with the tariff and outage steps below.
            launch { loadLocationBillingAccounts() }
            // Ends only this coroutine's own body; children launched above, such as the location
            // data collector and the billing accounts load, keep running.
            if (getSettingsItemsUseCase.getSettingItem(SettingsType.MY_TARIFF) == null) return@launch
            val accountResult = billingRepository.fetchFirstBillingAccountId()
            // Any other result is ignored, so outages are not fetched.
            if (accountResult is BillingAccountIdResult.Success) {
                fetchOutages(accountResult.accountId)
            } else if (accountResult is BillingAccountIdResult.NoUserId) {
                _unrecoverableError.emit(UnRecoverableError.NoUser)
            }
        }
    }

    // Read-and-clear: true at most once for each time the key is set to true.
    private fun justNavigatedFromLogin(): Boolean {
        val navigatedFromLogin = savedStateHandle.get<Boolean>(KeyNavigatedFromLogin) ?: false
        savedStateHandle.remove<Boolean>(KeyNavigatedFromLogin)
        return navigatedFromLogin
    }

    // Suspends for as long as the location flow lasts. The collectLatest block only launches a new
    // coroutine in viewModelScope and returns, so fetches started for an earlier location carry on
    // alongside those for the new one.
    internal suspend fun fetchLocationData() {
        getLocationUseCase.getCurrentLocationFlow().collectLatest { location ->
            viewModelScope.launch(Dispatchers.IO) {
                launch {
                    // fetchSimilarHomes starts only after fetchFuels has completed (it compares with
                    // the consumption that fetchFuels fetched); the other fetches run in parallel.
                    withContext(Dispatchers.IO) { fetchFuels(location) }
                    launch { fetchSimilarHomes(location) }
                }

                // Home profile, notification settings, prices, forecast and PV saving each run in
                // their own coroutine, in parallel with the fuel chain.
                launch { fetchHomeProfile(location) }

                launch { fetchNotificationSettings(location) }

                // Checked again for each emitted location, so fetchTodaysPrices follows the current
                // card set.
                if (getHomeCardsUseCase().contains(HomeCard.DAILY_ENERGY_PRICE)) {
                    launch { fetchTodaysPrices(location) }
                }

                launch { fetchForecastUseCase(location) }

                // Fetched regardless of whether the location has a PV system.
                launch { fetchPVSavingUseCase(location) }
            }
        }
    }

    // Runs on Main before the other initial fetches.
    private fun refreshUnreadCountAndPushToken() {
        // Called on Main through runBlocking in fetchInitial; both calls complete before the
        // consent fetch starts.
        notificationsRepository.refreshUnreadCount()
        notificationsRepository.registerPushToken()
    }

    // Awaited inside its own launch in fetchInitial, so it does not block the tariff check.
    private suspend fun loadLocationBillingAccounts() = locationBillingAccountsUseCase()

    // The consumption of each fuel the location has.
    private suspend fun fetchFuels(location: Location) {
        // Fuels are fetched one at a time, in the order supportedFuelTypes gives them.
        location.supportedFuelTypes.forEach { fetchFuelUseCase(location, it) }
    }

    private suspend fun fetchHomeProfile(location: Location) = homeProfileRepository.fetchHomeProfile(location)

    private suspend fun fetchNotificationSettings(location: Location) = notificationsRepository.fetchNotificationSettings(location.id)

    // Today's prices, for the daily energy price card.
    private suspend fun fetchTodaysPrices(location: Location) =
        fetchImportPriceUseCase(location, Resolution.DAY, LocalDate.now(location.timezone))

    private suspend fun fetchSimilarHomes(location: Location) = fetchSimilarHomesDataUseCase(location)

    // Does nothing unless the OUTAGES card is enabled.
    private fun fetchOutages(billingAccountId: String) {
        if (getHomeCardsUseCase().contains(HomeCard.OUTAGES)) {
            onIO {
                val response = homeDataSource.getSupplyStatus(billingAccountId)
                if (response is ApiResult.Success) {
                    // postValue is used because this runs on an IO thread.
                    AppData.outages.postValue(response.data)
                } else {
                    // Any non-success result clears the stored outages to null, so stale data is
                    // not shown.
                    AppData.outages.postValue(null)
                }
            }
        }
    }

    suspend fun logOut() = logoutUseCase()

    fun shouldShowWizard() = homeProfileRepository.shouldShowWizard()

    fun getHomeProfile() = homeProfileRepository.getHomeProfile()

    // When isFeatureEnabled is true, every property is kept; otherwise only properties whose value
    // is still null are kept, that is, the ones not yet filled in.
    fun getRequiredProperties(homeProfile: HomeProfile.Data) =
            HomeProfileUtility.getProperties(homeProfile, homeProfileRepository.isRequiredEnabled())
                    .filter { homeProfileRepository.isFeatureEnabled() || it.value == null }

    fun getHomeProfileResult() = homeProfileRepository.getResultStatus()

    fun getTabs() = getMainTabsUseCase()

    fun fetchSimilarHomesData(owner: LifecycleOwner) {
        // The observer is tied to the owner's lifecycle; every non-null location it sees starts
        // another similar-homes fetch on IO, and null is skipped.
        getLocationUseCase().observe(owner) { location ->
            location?.let { onIO {fetchSimilarHomes(location) } }
        }
    }

    fun getAllLocations() = getLocationUseCase.getAllLocationsFlow()

    fun refreshOutdatedData() {
        // Runs on Main, so lastRefreshed is checked and set on one thread. For example, with a
        // last refresh at 10:00, a call at 10:20 does nothing and a call at 10:31 refetches.
        onMain {
            lastRefreshed.also { date ->
                if (date == null ||
                        ChronoUnit.MINUTES.between(date, LocalDateTime.now()) > refreshAfterMinutes) {
                    // Set again here as well as inside fetchInitial, so the timestamp is updated
                    // before any fetch is launched.
                    lastRefreshed = LocalDateTime.now()
                    fetchInitial()
                }
            }
        }
    }

    // Forwards the consent type straight to GetConsentsUseCase.
    fun getConsent(type: ConsentType) = getConsentsUseCase(consentType = type)

    /** Whether the login consents are asked for (the useConsentFlag feature). */
    fun shouldShowLoginConsent() = useConsentFlag

    /**
     * Whether to offer connecting a meter to a user whose current location has no data and no
     * meter connected yet.
     */
    suspend fun shouldShowConnectMeterNoneUsers() = shouldAskForConnectMeter(getLocationUseCase.getCurrentLocation())

    fun updateConsent(consents: List<ConsentData>) {
        // Fire-and-forget: the update is cancelled if the ViewModel is cleared before it finishes.
        viewModelScope.launch { updateConsentUseCase(consents = consents) }
    }

    // Display the specific active mainTabs based on location
    fun getTabsFlow(): Flow<List<MainTabScreen>> {
        // transformLatest drops the tabs for the previous location when a new one arrives. Without
        // a PV system the PV tab is removed; for example, tabs [HOME, PV, SETTINGS] become [HOME,
        // SETTINGS].
        return getLocationUseCase.getCurrentLocationFlow().transformLatest { location ->
            val tabs = if (location.hasPVSystem()) getTabs()
                       else getTabs().filterNot { it.type == MainTab.PV }
            // The suspending stateIn starts a StateFlow in viewModelScope holding this one tab
            // list; emitAll never completes on it, so the block stays suspended until the next
            // location arrives.
            emitAll(flowOf(tabs).stateIn(viewModelScope))
        }
    }
}
