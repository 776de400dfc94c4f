package io.jalvolia.core.consumption.model

/** Whether a location's devices were fetched and stored. */
enum class LocationDevicesResultStatus {
    SUCCESS,
    NO_LOCATIONS,
}
