package io.jalvolia.core.main_menu.ui.home.cards.budget

import io.jalvolia.eliqmodels.budget.Budgets
import io.jalvolia.eliqmodels.budget.BudgetsItem

/**
 * Taps on the budget card: open a budget, or create one.
 */
interface OnBudgetCardListener {
    fun navigateToViewBudget(budgetsItem: BudgetsItem)
    fun navigateToCreateBudget(budgets: Budgets)
}
