package io.jalvolia.core.main_menu.budget.domain

import io.jalvolia.eliqmodels.budget.Budgets
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.budget.PutBudget
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.network.service.ApiResult

/** A location's budgets at the backend: read them, or set one (BudgetDataSourceImpl). */
interface BudgetDataSource {
    suspend fun getBudget(location_id: Int): ApiResult<Budgets>

    suspend fun putBudget(location_id: Int, fuel: FuelType, unit: String, resolution: String, putItem: PutBudget): ApiResult<BudgetsItem>
}
