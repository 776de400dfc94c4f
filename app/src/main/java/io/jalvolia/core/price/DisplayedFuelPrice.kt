package io.jalvolia.core.price

import java.text.NumberFormat

/** A price per kWh (in the currency) as the app shows it: in hundredths (öre, cents), one decimal. */
class DisplayedFuelPrice(private val pricePerKwh: Double) {
    fun asNumber(): Double = Math.round(pricePerKwh * 1000) / 10.0

    fun asString(): String = NumberFormat.getInstance().apply {
        minimumFractionDigits = 1
        maximumFractionDigits = 1
    }.format(asNumber())
}
