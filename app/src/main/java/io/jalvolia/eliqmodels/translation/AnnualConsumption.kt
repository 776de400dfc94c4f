/*
 * Groups ten text fields, each defaulting to an empty string, so an instance can be built with any
 * subset of them set.
 */
package io.jalvolia.eliqmodels.translation

/**
 * As a data class, it compares by field values and offers copy().
 */
data class AnnualConsumption(
    val info: String = "",
    val info_title : String = "",
    val add_title: String = "",
    val add_estimation_prefix: String = "",
    val add_estimation_suffix: String = "",
    val add_question: String = "",
    val success_thanks: String = "",
    val success_what_happened: String = "",
    val add_estimation_prefix_no_data: String = "",
    val add_estimation_suffix_no_data: String = ""
)
