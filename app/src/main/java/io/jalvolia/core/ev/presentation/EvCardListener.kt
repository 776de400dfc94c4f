package io.jalvolia.core.ev.presentation

/**
 * Taps on the EV card: connect a car, or open the connected one.
 */
interface EvCardListener {
    fun onConnectClicked()
    fun onVehicleClicked(vehicleId: Int, vendorModel: String)
}
