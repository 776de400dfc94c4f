/*
 * Holds one set of display strings for a home profile flow (labels, questions and button texts) as
 * plain properties with no logic of their own.
 */
package io.jalvolia.eliqmodels.translation

/**
 * Each property is a var defaulting to an empty string, so an instance can be built without
 * arguments and filled later; unset fields read as empty, never null.
 */
data class HomeProfilePrompt(
    var home_profile: String = "",
    var lets_get_started: String = "",
    var question_bedrooms: String = "",
    var question_heating_type_other: String = "",
    var question_heating_type_primary: String = "",
    var question_hotwater_type: String = "",
    var question_house_type: String = "",
    var question_lightning_type_housing: String = "",
    var question_living_area: String = "",
    var question_persons: String = "",
    var set_up_home_profile: String = "",
    var skip_for_now: String = "",
    var tell_us_about_your_home: String = "",
    var thanks: String = "",
    var thanks_for_giving_us_details: String = "",
    var saved: String = "",
    var btn_continue: String = "",
    var select_home: String = "",
    var choose_home_title: String = "",
    var choose_home_description: String = "",
    var progress_saved: String = "",
)
