/*
 * Holds display strings for comparing a home's usage with similar homes; every field defaults to
 * an empty string, and the less and more texts carry a {{percentage}} placeholder that
 * getComparisonTranslation fills.
 */
package io.jalvolia.eliqmodels.translation

data class InsightsComparisonSimilarHomes(
    var comparison_with_similar_homes: String = "",
    var you_consumed_less: String = "",
    var you_consumed_more: String = "",
    var your_home: String = "",
    var similar_homes: String = "",
    var your_home_profile: String = "",
    var update_home_profile: String = "",
    var add_home_profile: String = "",
    var you_are_compared_to: String = "",
    var sh_not_enough_contributers: String = "",
    var sh_home_profile_insufficent: String = "",
    var you_consumed_same: String = ""
)
