/*
 * A single page of the budget pager. newInstance puts the period and fuel into the fragment
 * arguments. Hilt's viewModels() supplies those arguments as the SavedStateHandle of the nested
 * Model, which turns GetBudgetScreenStateUseCase's flow into LiveData. The view binds each
 * FuelSection it receives into its budget view.
 */
package io.jalvolia.core.main_menu.budget.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.budget.GetBudgetCardUseCase.BudgetCardViewState.PeriodSection.FuelSection
import io.jalvolia.core.databinding.FragmentViewBudgetBinding
import io.jalvolia.core.main_menu.budget.data.GetBudgetScreenStateUseCase
import io.jalvolia.core.main_menu.budget.domain.BudgetPeriod
import io.jalvolia.core.main_menu.ui.home.cards.budget.bindData
import io.jalvolia.eliqmodels.fuel.FuelType
import javax.inject.Inject

/** One period of the budget pager: what was used of the budget in it. */
@AndroidEntryPoint(Fragment::class)
class ViewBudgetFragment : Hilt_ViewBudgetFragment() {

    private val model: Model by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentViewBudgetBinding.inflate(inflater, container, false)
        // Observing with the view lifecycle stops updates once the view is destroyed. An empty
        // callback is passed to bindData.
        model.state.observe(viewLifecycleOwner) { binding.budget.bindData(it) {} }
        return binding.root
    }

    @HiltViewModel
    class Model @Inject constructor(
        getBudgetScreenState: GetBudgetScreenStateUseCase,
        handle: SavedStateHandle,
    ) : ViewModel() {
        /**
         * The !! throws when the arguments are missing, and only newInstance sets them. asLiveData
         * collects while the LiveData has active observers.
         */
        val state: LiveData<FuelSection?> =
            getBudgetScreenState(handle.get<BudgetPeriod>(KEY_PERIOD)!!, handle.get<FuelType>(KEY_FUEL)!!).asLiveData()
    }

    companion object {
        private const val KEY_PERIOD = "period"
        private const val KEY_FUEL = "fuel"

        /**
         * bundleOf throws if a value is of a type a Bundle cannot hold.
         */
        fun newInstance(period: BudgetPeriod, fuel: FuelType) = ViewBudgetFragment().apply {
            arguments = bundleOf(KEY_PERIOD to period, KEY_FUEL to fuel)
        }
    }
}
