/*
 * Turns a smart-charging savings model into two card states, one for the latest charge and one for
 * lifetime totals, both built by the same function. The card date comes from the first entry in
 * the list. The money and CO2 texts come from the first entry of each unit, so either text can be
 * null.
 */
package io.jalvolia.core.ev.presentation

import io.jalvolia.core.ev.domain.model.ChargeSave
import io.jalvolia.core.ev.domain.model.SmartChargingSaving
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import java.time.format.DateTimeFormatter

fun SmartChargingSaving.toChargeInsightsCardData(formatter: DateTimeFormatter) =
        Pair(
                buildCardData(latest, formatter),
                buildCardData(lifetime, formatter)
        )

fun buildCardData(
        list: List<ChargeSave>,
        formatter: DateTimeFormatter
): ChargeInsightsCardData {
    // An empty list or an undated first entry means smart charging hasn't been used yet
    val date = list.firstOrNull()?.date ?: return ChargeInsightsCardData.NotUsedYet
    val dateText = date.format(formatter)
    // Only the first COST entry counts, so for [CO2, COST] the money text is built from the COST
    // total.
    val moneySave = list.firstOrNull { it.consumptionUnit == ConsumptionUnit.COST }
    val moneyText = moneySave?.run { Utilities.getCurrencyFormattedValue(total) }
    val co2Save = list.firstOrNull { it.consumptionUnit == ConsumptionUnit.CO2 }
    val co2Text = co2Save?.run { Utilities.getCO2FormattedValue(total, 0) }
    return ChargeInsightsCardData.Data(dateText, moneyText, co2Text)
}
