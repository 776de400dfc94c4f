/*
 * Builds the year-over-year comparison sentence: the sign of percent picks the same, less or more
 * text, isCost picks paid or consumed wording, and the absolute value replaces {{amount}}. The
 * estimated function repeats this selection with the _estimated texts.
 */
package io.jalvolia.eliqmodels.translation

fun InsightsComparisonYear.getYearTranslation(percent: Long, isCost: Boolean): String {
    when {
        // The inclusive range treats -1, 0 and 1 as no change, so a percent of 1 returns the
        // "same" text rather than "1%".
        percent in -1..1 -> {
            return if (isCost){
                you_paid_same_than_previous_year
            }else {
                you_consumed_same_than_previous_year
            }
        }
        // Negated so the text shows a positive number: -7 becomes "7%".
        percent < 0 -> {
            return if (isCost){
                you_paid_less_than_previous_year
                    .replace("{{amount}}", "${-percent}%")
            }else {
                you_consumed_less_than_previous_year
                    .replace("{{amount}}", "${-percent}%")
            }
        }
        else -> {
            return if (isCost){
                you_paid_more_than_previous_year
                    .replace("{{amount}}", "$percent%")
            }else {
                you_consumed_more_than_previous_year
                    .replace("{{amount}}", "$percent%")
            }
        }
    }
}

/**
 * Same selection as getYearTranslation, including the -1..1 no-change band, but reads the
 * estimated variant of each text.
 */
fun InsightsComparisonYear.getYearTranslationEstimated(percent: Long, isCost: Boolean): String {
    when {
        percent in -1..1 -> {
            return if (isCost){
                you_paid_same_than_previous_year_estimated
            }else {
                you_consumed_same_than_previous_year_estimated
            }
        }
        percent < 0 -> {
            return if (isCost){
                you_paid_less_than_previous_year_estimated
                    .replace("{{amount}}", "${-percent}%")
            }else {
                you_consumed_less_than_previous_year_estimated
                    .replace("{{amount}}", "${-percent}%")
            }
        }
        else -> {
            return if (isCost){
                you_paid_more_than_previous_year_estimated
                    .replace("{{amount}}", "$percent%")
            }else {
                you_consumed_more_than_previous_year_estimated
                    .replace("{{amount}}", "$percent%")
            }
        }
    }
}
