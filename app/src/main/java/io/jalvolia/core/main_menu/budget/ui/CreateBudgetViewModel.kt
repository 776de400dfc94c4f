/*
 * Holds the state of a budget creation form: the selected fuel, the budget type and the entered
 * amount, each as a state flow. isSubmitEnabled combines type and amount and switches to canAdd's
 * flow for the chosen type. Submission is therefore allowed only when the amount parses to a
 * non-zero number and no enabled budget of that type and fuel exists. putBudget sends the chosen
 * type, fuel and limit to the update use case and reports the outcome through errorState.
 */
package io.jalvolia.core.main_menu.budget.ui

import androidx.compose.runtime.Stable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.get
import io.jalvolia.core.main_menu.budget.data.FetchBudgetWithCacheUseCase
import io.jalvolia.core.main_menu.budget.data.UpdateBudgetUseCase
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.translation.Budget
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@HiltViewModel
class CreateBudgetViewModel @Inject constructor(
    private val fetchBudget: FetchBudgetWithCacheUseCase,
    private val updateBudget: UpdateBudgetUseCase
) : ViewModel() {

    /**
     * canAdd combines this flow, so changing the fuel re-evaluates every availability flow.
     */
    val fuel = MutableStateFlow(FuelType.ELECTRICITY)
    /**
     * isSubmitEnabled emits false while this is null.
     */
    val type = MutableStateFlow<BudgetsItem.Type?>(null)
    private val _amount = MutableStateFlow("")

    @Stable
    val isSubmitEnabled =
        combine(type, _amount, ::Pair).flatMapLatest { (type: BudgetsItem.Type?, amount) ->
            type?.let(::canAdd)?.map {
                // Text such as "abc" gives null, becomes 0.0 and yields false; "12.5" yields true
                // only if canAdd emitted true.
                amount.isNotBlank() && (amount.toDoubleOrNull() ?: 0.0) != 0.0 && it
            } ?: flowOf(false)
        }

    /**
     * Has no initial value, so observers receive nothing until the first putBudget finishes.
     */
    private val _errorState = MutableLiveData<Boolean>()
    val errorState: LiveData<Boolean> = _errorState

    fun putBudget(limit: Double) {
        viewModelScope.launch {
            // Requires setType to have been called first, since a null type throws here. Posts
            // true only when the update fails.
            _errorState.postValue(updateBudget(type.value!!, fuel.value, limit) is Failure)
        }
    }

    fun canAddWeek() = canAdd(BudgetsItem.Type.Weekly)
    fun canAddMonth() = canAdd(BudgetsItem.Type.Monthly)

    // True when no enabled budget of this type exists for the selected fuel; false if fetching failed.
    fun canAdd(type: BudgetsItem.Type): Flow<Boolean> =
        combine(fetchBudget(), fuel, ::Pair).map { (result, fuelType) ->
            when (result) {
                is Success -> Success(result.value.filter {
                    it.type == type && it.fuel == fuelType
                }.none {
                    // A disabled budget of the same type and fuel does not block adding another.
                    it.enabled
                })

                is Failure -> Failure(false)
            }.get()
        }

    fun getBudgetAverageText(
        translations: Budget,
        type: BudgetsItem.Type?,
        fuel: FuelType,
        budgets: List<BudgetsItem>
    ): String {
        if (type == null) return ""
        // Takes the first budget matching type and fuel, whether or not it is enabled.
        val averageValue = budgets.find { it.type == type && it.fuel == fuel }?.suggested_limit ?: 0.0
        // Written as a negated comparison so NaN, zero and a missing budget all give an empty
        // string.
        if (!(averageValue > 0.0)) return ""
        val avg = Utilities.getCurrencyFormattedValue(averageValue)
        // A weekly budget with suggested_limit 50 gives weekly_average, then ": ", then 50 in
        // currency format.
        return when (type) {
            BudgetsItem.Type.Weekly -> translations.weekly_average + ": $avg"
            BudgetsItem.Type.Monthly -> translations.monthly_average + ": $avg"
        }
    }

    fun setType(newType: BudgetsItem.Type) {
        type.update { newType }
    }

    fun setAmount(amount: String) {
        // The raw text is stored unchecked; isSubmitEnabled validates it.
        _amount.value = amount
    }
}
