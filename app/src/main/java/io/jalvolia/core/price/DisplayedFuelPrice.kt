package io.jalvolia.core.price

import java.text.NumberFormat

/**
 * A price per kWh in the app's currency, shown in its subunit (pence per kWh) with one decimal.
 */
@JvmInline
value class DisplayedFuelPrice(private val priceKwh: Double) {
    fun asNumber(): Double = priceKwh * 100

    fun asString(): String = NumberFormat.getInstance().apply {
        minimumFractionDigits = 1
        maximumFractionDigits = 1
    }.format(asNumber())
}
