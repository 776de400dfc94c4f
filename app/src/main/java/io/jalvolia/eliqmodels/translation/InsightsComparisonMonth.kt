package io.jalvolia.eliqmodels.translation

/**
 * Changes from -1 to 1 percent read as "same"; this range check must come before the sign check,
 * or -1 would report "less".
 */
fun InsightsComparisonMonth.getMonthTranslation(percent: Long, isCost: Boolean) = when {
    isCost -> when {
        percent in -1..1 -> you_paid_same_than_previous_month
        // The sign is dropped and the percent sign added here, so -12 fills the template's
        // {{amount}} as "12%".
        percent < 0 -> you_paid_less_than_previous_month.replace("{{amount}}", "${-percent}%")
        else -> you_paid_more_than_previous_month.replace("{{amount}}", "${percent}%")
    }
    else -> when {
        percent in -1..1 -> you_consumed_same_than_previous_month
        percent < 0 -> you_consumed_less_than_previous_month.replace("{{amount}}", "${-percent}%")
        else -> you_consumed_more_than_previous_month.replace("{{amount}}", "${percent}%")
    }
}

/**
 * Same thresholds and wording rules as the monthly text, using the estimated variants.
 */
fun InsightsComparisonMonth.getMonthEstimatedTranslation(percent: Long, isCost: Boolean) = when {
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
        isCost -> when {
            percent in -1..1 -> you_paid_same_than_same_month_last_year
                .replace("{{month}}", month)
                .replace("{{year}}", year)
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
            percent in -1..1 -> you_consumed_same_than_same_month_last_year
                .replace("{{month}}", month)
                .replace("{{year}}", year)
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
