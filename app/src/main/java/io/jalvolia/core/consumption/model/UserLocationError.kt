package io.jalvolia.core.consumption.model

/** Why the user's locations could not be fetched. */
enum class UserLocationError {
    /** The user has no location. */
    NO_LOCATION,
    /** No user is stored. */
    NO_USER,
    /** The device is offline or the request failed; the next refresh tries again. */
    OFFLINE,
}
