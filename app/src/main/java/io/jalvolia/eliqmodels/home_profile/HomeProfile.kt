package io.jalvolia.eliqmodels.home_profile

/**
 * The home profile of the current location as the app holds it: not fetched yet, fetched (the
 * sections by name, in the order the service lists them), or failed.
 */
sealed class HomeProfile {
    data object NotInitialized : HomeProfile()

    data class Data(val data: LinkedHashMap<String, List<Property>>) : HomeProfile()

    data class Error(val message: String?) : HomeProfile()
}
