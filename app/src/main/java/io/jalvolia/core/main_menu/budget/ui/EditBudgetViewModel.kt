/*
 * Each click starts a coroutine in the view model scope and calls the matching use case.
 * errorState is set to true when the result is a Failure and false otherwise.
 */
package io.jalvolia.core.main_menu.budget.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.Failure
import io.jalvolia.core.main_menu.budget.data.DeleteBudgetUseCase
import io.jalvolia.core.main_menu.budget.data.UpdateBudgetUseCase
import io.jalvolia.eliqmodels.budget.BudgetsItem
import io.jalvolia.eliqmodels.fuel.FuelType
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Saves a budget's new limit or deletes it; errorState tells EditBudgetActivity whether that failed. */
@HiltViewModel
class EditBudgetViewModel @Inject constructor(
    private val deleteBudget: DeleteBudgetUseCase,
    private val updateBudget: UpdateBudgetUseCase,
) : ViewModel() {

    /**
     * Null until the first save or delete finishes.
     */
    private val _errorState = MutableLiveData<Boolean?>()
    val errorState: LiveData<Boolean?> = _errorState

    fun onSaveClick(type: BudgetsItem.Type, fuel: FuelType, limit: Double) {
        // Save and delete both write the same errorState. An observer cannot tell which action
        // produced a value.
        viewModelScope.launch { _errorState.value = updateBudget(type, fuel, limit) is Failure }
    }

    fun onDeleteClick(type: BudgetsItem.Type, fuel: FuelType) {
        // Deletes the budget identified by its type and fuel.
        viewModelScope.launch { _errorState.value = deleteBudget(type, fuel) is Failure }
    }
}
