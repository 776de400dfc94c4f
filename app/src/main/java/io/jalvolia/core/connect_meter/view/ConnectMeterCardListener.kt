package io.jalvolia.core.connect_meter.view

/**
 * A tap on the connect-meter card.
 */
interface ConnectMeterCardListener {
    fun onConnectMeterCardClicked()
}
