package io.jalvolia.eliqmodels.insights

import com.google.gson.annotations.SerializedName

/**
 * The step between two values of a series. [order] grows with the length of the step, so a lower
 * order is a finer resolution (everything below [DAY] counts as high resolution). [remoteName] is
 * the value the API takes and sends, and must stay equal to the Gson name, which the query
 * converter also reads. Room stores the constant's name.
 */
enum class Resolution(val order: Int, val remoteName: String) {
    @SerializedName("6min") TENTH_HOUR(0, "6min"),
    @SerializedName("15min") FOURTH_HOUR(1, "15min"),
    @SerializedName("30min") HALF_HOUR(2, "30min"),
    @SerializedName("hour") HOUR(3, "hour"),
    @SerializedName("day") DAY(4, "day"),
    @SerializedName("week") WEEK(5, "week"),
    @SerializedName("month") MONTH(6, "month"),
    @SerializedName("year") YEAR(8, "year"),
    @SerializedName("month_plus") MONTH_PLUS(7, "month_plus"),
}
