/*
 * Picks one of three similar-homes texts from a signed percentage difference and fills in its
 * placeholder.
 */
package io.jalvolia.eliqmodels.translation

fun InsightsComparisonSimilarHomes.getComparisonTranslation(percent: Long): String {
    when {
        // For a Long this range matches only 0; for example, -12 gives you_consumed_less with
        // "12%".
        percent > -1 && percent < 1 -> {
            return you_consumed_same
        }
        percent < 0 -> {
            return you_consumed_less.replace("{{percentage}}", "${percent*-1}%")
        }
        else -> {
            return you_consumed_more.replace("{{percentage}}", "$percent%")
        }
    }
}
