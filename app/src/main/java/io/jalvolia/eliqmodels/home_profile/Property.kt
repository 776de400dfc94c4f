package io.jalvolia.eliqmodels.home_profile

import java.io.Serializable

/**
 * One home profile question. type says how it is answered (number, single_select, multiple_select
 * or multiple_select_counter); value is the answer, of whatever JSON type the question takes
 * (null when unanswered), and a counter question holds its items in list. Serializable because it
 * travels in intents and fragment arguments.
 */
data class Property(
    val is_required: Boolean,
    val key: String,
    val limits: Limits?,
    val list: List<Property>?,
    val possible_values: List<PossibleValue>,
    val subkey: String?,
    val type: String,
    var value: Any?,
) : Serializable
