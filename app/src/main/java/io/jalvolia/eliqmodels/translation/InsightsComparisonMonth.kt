/*
 * Holds the monthly insights comparison texts, filled by Gson from a translation JSON group; a key
 * missing from the JSON leaves its text "", and three chart keys reach camel-case names through
 * SerializedName. Three extension functions read these texts and choose one by isCost (paid or
 * consumed wording) and by the sign and size of a whole-number percent change. The chosen template
 * then gets its {{amount}}, {{month}} and {{year}} placeholders filled by String.replace. The
 * functions only read fields, so a reassigned var shows up in the next call.
 */
package io.jalvolia.eliqmodels.translation

import com.google.gson.annotations.SerializedName

/**
 * Data class for insights comparison content. The default assignments are placeholders for when text is not available
 */
data class InsightsComparisonMonth(
    // Labels
    var comparison_with_previous_months: String = "",
    var previous_month: String = "",
    var month_last_year: String = "",

    var you_paid_more_than_previous_month: String = "",
    var you_paid_less_than_previous_month: String = "",
    var you_paid_more_than_same_month_last_year: String = "",
    var you_paid_less_than_same_month_last_year: String = "",
    var total_cost: String = "",
    var total_consumption: String = "",
    var not_enought_data: String = "",
    var you_consumed_more_than_previous_month: String = "",
    var you_consumed_less_than_previous_month: String = "",
    var you_consumed_more_than_same_month_last_year: String = "",
    var you_consumed_less_than_same_month_last_year: String = "",
    @SerializedName("chart_not_enough_data_cost")
    val chartNotEnoughDataCost: String = "",
    @SerializedName("chart_not_enough_data_energy")
    val chartNotEnoughDataEnergy:String = "",
    @SerializedName("chart_not_enough_data_m3")
    val chartNotEnoughDataM3: String = "",
    var you_consumed_same_than_previous_month: String = "",
    var you_consumed_same_than_same_month_last_year: String = "",
    var you_paid_same_than_previous_month: String = "",
    var you_paid_same_than_same_month_last_year: String = "",
    var you_consumed_same_than_previous_month_estimated: String = "",
    var you_consumed_same_than_same_month_last_year_estimated: String = "",
    var you_paid_same_than_previous_month_estimated: String = "",
    var you_paid_same_than_same_month_last_year_estimated: String = "",
    var you_consumed_less_than_previous_month_estimated: String = "",
    var you_consumed_less_than_same_month_last_year_estimated: String = "",
    var you_consumed_more_than_previous_month_estimated: String = "",
    var you_consumed_more_than_same_month_last_year_estimated: String = "",
    var you_paid_less_than_previous_month_estimated: String = "",
    var you_paid_less_than_same_month_last_year_estimated: String = "",
    var you_paid_more_than_previous_month_estimated: String = "",
    var you_paid_more_than_same_month_last_year_estimated: String = ""
)

/**
 * Changes from -1 to 1 percent read as "same"; this range check must come before the sign check,
 * or -1 would report "less".
 */
fun InsightsComparisonMonth.getMonthTranslation(percent: Long, isCost: Boolean) = when {
    // isCost true selects the paid texts and false the consumed texts; both inner branches use the
    // same three-way split, so a threshold change has to be made in both.
    isCost -> when {
        // Unlike the HomeConsumptionSummaryMonth helpers, where only 0 counts as same, a change of
        // exactly 1 or -1 also gives the same text here, and that text gets no {{amount}} filled
        // in.
        percent in -1..1 -> you_paid_same_than_previous_month
        // The sign is dropped and the percent sign added here, so -12 fills the template's
        // {{amount}} as "12%".
        percent < 0 -> you_paid_less_than_previous_month.replace("{{amount}}", "${-percent}%")
        else -> you_paid_more_than_previous_month.replace("{{amount}}", "${percent}%")
    }
    else -> when {
        percent in -1..1 -> you_consumed_same_than_previous_month
        // A change of -5 misses the range above and lands here, so the less text shows "5%"; a
        // change of 2 goes to the else branch as "2%".
        percent < 0 -> you_consumed_less_than_previous_month.replace("{{amount}}", "${-percent}%")
        else -> you_consumed_more_than_previous_month.replace("{{amount}}", "${percent}%")
    }
}

/**
 * Same thresholds and wording rules as the monthly text, using the estimated variants.
 */
fun InsightsComparisonMonth.getMonthEstimatedTranslation(percent: Long, isCost: Boolean) = when {
    // Only the field names differ from getMonthTranslation, so the thresholds and amount format
    // here must be kept in step with that function by hand.
    isCost -> when {
        percent in -1..1 -> you_paid_same_than_previous_month_estimated
        percent < 0 -> you_paid_less_than_previous_month_estimated.replace("{{amount}}", "${-percent}%")
        else -> you_paid_more_than_previous_month_estimated.replace("{{amount}}", "${percent}%")
    }
    else -> when {
        percent in -1..1 -> you_consumed_same_than_previous_month_estimated
        percent < 0 -> you_consumed_less_than_previous_month_estimated.replace("{{amount}}", "${-percent}%")
        else -> you_consumed_more_than_previous_month_estimated.replace("{{amount}}", "${percent}%")
    }
}

/**
 * Month and year are substituted as given into every occurrence; the "same" texts take no amount.
 */
fun InsightsComparisonMonth.getYearTranslation(percent: Long, isCost: Boolean, month: String, year: String) =
    when {
        // Each less or more branch fills {{amount}} first and then {{month}} and {{year}}; the
        // order does not change the result as long as no value passed in holds another
        // placeholder.
        isCost -> when {
            // For isCost with percent 1, this text gets only month and year; no amount is
            // inserted.
            percent in -1..1 -> you_paid_same_than_same_month_last_year
                .replace("{{month}}", month)
                .replace("{{year}}", year)
            // Tracing percent -30 with isCost true: -30 is outside -1..1 and below 0, so the less
            // text gets "30%" and then the month and year as passed.
            percent < 0 -> you_paid_less_than_same_month_last_year
                .replace("{{amount}}", "${-percent}%")
                .replace("{{month}}", month)
                .replace("{{year}}", year)
            else -> you_paid_more_than_same_month_last_year
                .replace("{{amount}}", "${percent}%")
                .replace("{{month}}", month)
                .replace("{{year}}", year)
        }
        else -> when {
            // Consumption uses the same split as cost: -1, 0 and 1 give this text, with only month
            // and year filled.
            percent in -1..1 -> you_consumed_same_than_same_month_last_year
                .replace("{{month}}", month)
                .replace("{{year}}", year)
            // Tracing percent -2: the consumed-less text gets "2%", while a change of 40 goes to
            // the else branch and shows "40%".
            percent < 0 -> you_consumed_less_than_same_month_last_year
                .replace("{{amount}}", "${-percent}%")
                .replace("{{month}}", month)
                .replace("{{year}}", year)
            else -> you_consumed_more_than_same_month_last_year
                .replace("{{amount}}", "${percent}%")
                .replace("{{month}}", month)
                .replace("{{year}}", year)
        }
    }
