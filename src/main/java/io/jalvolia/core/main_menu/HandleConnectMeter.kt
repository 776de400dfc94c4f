/*
 * Shows the connect-meter popup when requested; otherwise checks consent instead.
 */
package io.jalvolia.core.main_menu

internal fun TabBarActivity.handleConnectMeter(showPopup: Boolean) {
    if (showPopup) {
        showConnectMeterPopup()
    } else {
        checkConsent()
    }
}
