/*
 * Defines the notification categories, each holding the same string as its Gson serialized name
 * and as remoteName. Gson uses the annotation when reading or writing JSON, while fromRemote does
 * the same lookup by hand for plain strings.
 */
package io.jalvolia.eliqmodels.notifications

import com.google.gson.annotations.SerializedName

enum class NotificationCategories(val remoteName: String) {
    @SerializedName("all") ALL("all"),
    @SerializedName("bill_created") BILL_CREATED("bill_created"),

    @SerializedName("daily_anomaly") DAILY_ANOMALY("daily_anomaly"),
    @SerializedName("monthly_anomaly") MONTHLY_ANOMALY("monthly_anomaly"),
    @SerializedName("weekly_budget") WEEKLY_BUDGET("weekly_budget"),
    @SerializedName("monthly_budget") MONTHLY_BUDGET("monthly_budget"),
    @SerializedName("budget") BUDGET("budget"),
    @SerializedName("low_credit") LOW_CREDIT("low_credit"),
    @SerializedName("monthly_insight") MONTHLY_INSIGHT("monthly_insight"),
    @SerializedName("limit_triggered") LIMIT_TRIGGERED("limit_triggered"),
    @SerializedName("off_supply_warning") OFF_SUPPLY_WARNING("off_supply_warning"),
    @SerializedName("advices_available") ADVICES_AVAILABLE("advices_available"),
    /**
     * The constant name differs from its wire name, so lookups must go through remoteName:
     * fromRemote("meterreading_required") returns this entry.
     */
    @SerializedName("meterreading_required") METER_READ_REQUIRED("meterreading_required"),
    @SerializedName("market_price_next_day_anomaly") MARKET_PRICE_NEXT_DAY_ANOMALY("market_price_next_day_anomaly"),
    @SerializedName("market_price_next_day_avg_price_alert") MARKET_PRICE_NEXT_DAY_AVG_PRICE_ALERT("market_price_next_day_avg_price_alert"),
    @SerializedName("market_price_next_day_hour_price_alert") MARKET_PRICE_NEXT_DAY_HOUR_PRICE_ALERT("market_price_next_day_hour_price_alert"),
    @SerializedName("market_price_next_day_summary") MARKET_PRICE_NEXT_DAY_SUMMARY("market_price_next_day_summary"),

    @SerializedName("custom") CUSTOM("custom");

    /**
     * fromRemote checks entries in declaration order and compares with plain string equality,
     * which is case-sensitive, so "Bill_Created" yields ALL. legacy is another name for
     * LIMIT_TRIGGERED.
     */
    companion object {
        val legacy = LIMIT_TRIGGERED

        // Unknown remote names fall back to ALL
        fun fromRemote(name: String) = entries.firstOrNull { it.remoteName == name } ?: ALL
    }
}
