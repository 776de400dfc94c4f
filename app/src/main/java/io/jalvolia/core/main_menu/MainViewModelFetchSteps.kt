package io.jalvolia.core.main_menu

import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.Location
import java.time.LocalDate
import io.jalvolia.core.utilities.extensions.supportedFuelTypes

// The steps of MainViewModel's data refresh (fetchInitial and fetchLocationData), each using the
// use cases the view model holds for it.

/**
 * First, on the main thread: this device's push token is registered and the unread count of the
 * notification bell refreshed.
 */
internal suspend fun MainViewModel.fetchInitialMainBlock() {
    notificationsRepository.registerPushToken()
    notificationsRepository.refreshUnreadCount()
}

/** Once the user's locations are in: the data of the current location, as it changes. */
internal suspend fun MainViewModel.fetchInitialStep4() {
    fetchLocationData()
}

/** Whatever the location result: the billing accounts of the current location. */
internal suspend fun MainViewModel.fetchInitialStep5() {
    locationBillingAccountsUseCase()
}

/** The consumption of each fuel the location has. */
internal suspend fun MainViewModel.fetchLocationStep1(location: Location) {
    location.supportedFuelTypes.forEach { fuel ->
        fetchFuelUseCase(location, fuel)
    }
}

/** After the consumption: how similar homes compare. */
internal suspend fun MainViewModel.fetchLocationStep1Child(location: Location) {
    fetchSimilarHomes(location)
}

/** The location's home profile. */
internal suspend fun MainViewModel.fetchLocationStep2(location: Location) {
    homeProfileRepository.fetchHomeProfile(location)
}

/** The location's notification settings, which also give the filters of the notification list. */
internal suspend fun MainViewModel.fetchLocationStep3(location: Location) {
    notificationsRepository.fetchNotificationSettings(location.id)
}

/** The electricity prices of today and tomorrow, for the daily price card. */
internal suspend fun MainViewModel.fetchLocationStep4(location: Location) {
    fetchImportPriceUseCase(location, Resolution.HOUR, LocalDate.now())
}

internal suspend fun MainViewModel.fetchSimilarHomes(location: Location) {
    fetchSimilarHomesDataUseCase(location)
}
