/*
 * Holds translated texts for the monthly home consumption summary and turns the comparison
 * templates into finished sentences. Each extension function chooses a "same", "less" or "more"
 * template by the sign of a whole-number percent. It then fills {{amount}} with the percent's
 * magnitude plus "%". The two period comparisons also fill {{month}} with the given month name.
 * Properties default to empty strings, so an unset template gives an empty result.
 */
package io.jalvolia.eliqmodels.translation

data class HomeConsumptionSummaryMonth(
  var your_consumption_in_month: String = "",
  var so_far: String = "",
  var forecast_entire_month: String = "",
  var view_this_months_usage_history: String = "",
  var you_paid_less_compared_to_last_period: String = "",
  var you_paid_more_compared_to_last_period: String = "",
  var you_consumed_less_compared_to_similar_homes: String = "",
  var you_consumed_more_compared_to_similar_homes: String = "",
  var compared_to_last_month_same_period: String = "",
  var compared_to_similar_homes: String = "",
  var view_more_insights: String = "",
  var last_month_you_consumed_same_period: String = "",
  var similar_homes_consumed_on_average_same_period: String = "",
  var compared_to_x_so_far: String = "",
  var view_monthly_insights: String = "",
  var you_consumed_less_compared_to_last_period: String = "",
  var you_consumed_more_compared_to_last_period: String = "",
  var forecast_for_month: String = "",
  var not_enough_data: String = "",
  var you_consumed_same_compared_to_similar_homes: String = "",
  var you_paid_same_compared_to_last_period: String = "",
  var you_paid_less_compared_to_similar_homes: String = "",
  var you_paid_more_compared_to_similar_homes: String = "",
  var you_consumed_same_compared_to_last_period: String = ""
)

/**
 * Builds the cost-versus-last-period sentence; for example, percent -12 with monthName "May" picks
 * the "paid less" template and yields "12%" and "May" in place of its placeholders.
 */
fun HomeConsumptionSummaryMonth.getCostComparisonTranslation(
    percent: Long,
    monthName: String
) : String{
    return when {
        // Because percent is a Long, this range matches only 0, so any nonzero change is reported
        // as less or more.
        percent > -1 && percent < 1 -> {
            you_paid_same_compared_to_last_period
        }

        // Negative percents are multiplied by -1 so the text states the size of the drop, not a
        // minus sign.
        percent < 0 -> {
            this.you_paid_less_compared_to_last_period
                .replace(
                    oldValue = "{{amount}}",
                    newValue = (percent.times(-1)).toString() + "%",
                    ignoreCase = false
                )
                .replace(oldValue = "{{month}}", newValue = monthName, ignoreCase = false)
        }

        else -> {
            // Positive percents are inserted as they are; for example, 7 becomes "7%". Placeholder
            // matching is case-sensitive, and a template without a placeholder is returned
            // unchanged.
            this.you_paid_more_compared_to_last_period
                .replace(
                    oldValue = "{{amount}}",
                    newValue = percent.toString() + "%",
                    ignoreCase = false
                )
                .replace(oldValue = "{{month}}", newValue = monthName, ignoreCase = false)
        }
    }
}
/**
 * Uses the same branching as the cost sentence, but with the consumption templates.
 */
fun HomeConsumptionSummaryMonth.getEnergyComparisonTranslation(
    percent: Long,
    monthName: String
) : String{
    return when {
        percent > -1 && percent < 1 -> {
            you_consumed_same_compared_to_last_period
        }

        percent < 0 -> {
            this.you_consumed_less_compared_to_last_period
                .replace(
                    oldValue = "{{amount}}",
                    newValue = (percent.times(-1)).toString() + "%",
                    ignoreCase = false
                )
                .replace(oldValue = "{{month}}", newValue = monthName, ignoreCase = false)
        }

        else -> {
            this.you_consumed_more_compared_to_last_period
                .replace(
                    oldValue = "{{amount}}",
                    newValue = percent.toString() + "%",
                    ignoreCase = false
                )
                .replace(oldValue = "{{month}}", newValue = monthName, ignoreCase = false)
        }
    }
}
/**
 * Compares with similar homes rather than a month, so only {{amount}} is replaced; for example, -5
 * gives "5%" in the "consumed less" template.
 */
fun HomeConsumptionSummaryMonth.getSimilarHomesTranslation(percent: Long) : String{
    return when {
        percent > -1 && percent < 1 -> {
            you_consumed_same_compared_to_similar_homes
        }

        percent < 0 -> {
            this.you_consumed_less_compared_to_similar_homes
                .replace(
                    oldValue = "{{amount}}",
                    newValue = (percent.times(-1)).toString() + "%",
                    ignoreCase = false
                )
        }

        else -> {
            this.you_consumed_more_compared_to_similar_homes
                .replace(
                    oldValue = "{{amount}}",
                    newValue = percent.toString() + "%",
                    ignoreCase = false
                )
        }
    }
}
