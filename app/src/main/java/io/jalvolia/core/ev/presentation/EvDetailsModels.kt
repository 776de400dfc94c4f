package io.jalvolia.core.ev.presentation

/** What the charge button offers: stop a charging car, start one that isn't, or nothing while unknown. */
enum class SmartChargeButtonStatus { CHARGING, NOT_CHARGING, DISABLED }

/** One tab of the smart-charging savings: nothing fetched, not used yet, or the session's savings. */
sealed interface ChargeInsightsCardData {
    data object NoData : ChargeInsightsCardData
    data object NotUsedYet : ChargeInsightsCardData
    data class Data(val dateTimeText: String, val moneyText: String?, val co2Text: String?) : ChargeInsightsCardData
}
