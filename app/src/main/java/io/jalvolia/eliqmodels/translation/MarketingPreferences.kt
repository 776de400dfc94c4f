package io.jalvolia.eliqmodels.translation

/**
 * Texts of the marketing preferences screen (group marketing_preferences). Gson fills this as a map
 * of every key in the group, so each preference's label is found by its consent key (get); the
 * screen's own texts read their keys, and a key missing from the JSON reads as "".
 */
class MarketingPreferences : LinkedHashMap<String, String>() {
    val header: String get() = this["header"].orEmpty()
    val description: String get() = this["description"].orEmpty()
    val error: String get() = this["error"].orEmpty()
}
