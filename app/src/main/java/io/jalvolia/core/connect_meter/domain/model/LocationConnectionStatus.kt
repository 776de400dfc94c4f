package io.jalvolia.core.connect_meter.domain.model

/**
 * How far the current location's meter is connected, as the connect-meter card shows it.
 */
enum class LocationConnectionStatus {
    LOADING,
    ERROR,
    NOT_CONNECTED,
    ACTION_REQUIRED,
    AWAITING_CONFIRMATION,
    AWAITING_FIRST_DATA_SYNC,
    OK,
    /** Connected through a third party, whatever the meter's own status. */
    THIRD_PARTY_OK,
}
