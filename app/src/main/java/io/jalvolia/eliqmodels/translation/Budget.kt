package io.jalvolia.eliqmodels.translation

/**
 * Texts of the budget screens (group budget). A key missing from the JSON leaves its text "".
 */
data class Budget(
    val edit_budget: String = "",
    val weekly_budget: String = "",
    val monthly_budget: String = "",
    val weekly_average: String = "",
    val monthly_average: String = "",
    val delete_budget: String = "",
    val delete_budget_description: String = "",
    val delete_budget_yes: String = "",
    val no_data: String = "",
)
