package io.jalvolia.eliqmodels.budget

/**
 * The budgets of a location: the JSON array the budgets endpoint sends.
 */
class Budgets : ArrayList<BudgetsItem>()
