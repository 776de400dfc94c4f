package io.jalvolia.core.consumption.model

/** Why the user's location could not be had (FetchUserLocationUseCase). */
enum class UserLocationError {
    NO_USER,
    NO_LOCATION,
    OFFLINE,
}
