/*
 * Binds a budget card's view state into a view holder. drawView chooses between a no-budget prompt
 * and the data layout, then fills the weekly and monthly sections. Each section passes its
 * electricity and gas rows to the bindData extension along with a reference to
 * navigateToViewBudget. Every click therefore ends in the supplied OnBudgetCardListener.
 */
package io.jalvolia.core.main_menu.ui.home.cards.budget

import androidx.core.view.isGone
import androidx.core.view.isVisible

import io.jalvolia.core.budget.GetBudgetCardUseCase
import io.jalvolia.core.databinding.LayoutBudgetCardBinding
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.eliqmodels.budget.Budgets
import io.jalvolia.eliqmodels.budget.BudgetsItem

class BudgetViewHolder(
    private val binding: LayoutBudgetCardBinding,
    private val onBudgetCardListener: OnBudgetCardListener,
) : BaseViewHolder(binding.root) {

    fun drawView(state: GetBudgetCardUseCase.BudgetCardViewState) {
        binding.translation = translation.budget

        // The no-data area and the create button both open budget creation with the same raw
        // budgets taken from the state.
        binding.llNoData.setOnClickListener { navigateToCreateBudget(state.raw) }
        // One flag drives both lines, so the no-budget message and the data layout are never shown
        // together.
        binding.llNoData.isVisible = state.noBudgetMessageVisible
        binding.llData.isVisible = !state.noBudgetMessageVisible
        // The last line and the create button share addBudgetButtonVisible; isGone is set to the
        // inverse, so the two appear and disappear together.
        binding.lastLine.root.isVisible = state.addBudgetButtonVisible
        binding.btnCreateBudget.isGone = !state.addBudgetButtonVisible
        binding.btnCreateBudget.setOnClickListener { navigateToCreateBudget(state.raw) }

        initView(state)
    }

    private fun navigateToViewBudget(budgetsItem: BudgetsItem) {
        onBudgetCardListener.navigateToViewBudget(budgetsItem)
    }

    private fun navigateToCreateBudget(budgetData: Budgets) {
        onBudgetCardListener.navigateToCreateBudget(budgetData)
    }

    private fun initView(state: GetBudgetCardUseCase.BudgetCardViewState) {
        // A null period hides its whole block and skips binding, so only the sections that exist
        // get bound.
        binding.llWeek.isVisible = state.weekly != null
        state.weekly?.let { initWeekly(it) }

        binding.llMonth.isVisible = state.monthly != null
        state.monthly?.let { initMonthly(it) }
    }

    private fun initWeekly(state: GetBudgetCardUseCase.BudgetCardViewState.PeriodSection) {
        binding.apply {
            dateRangeWeekly.text = state.dateRangeText
            // Each fuel row hides its own root when its section is null, so a period can show
            // electricity, gas, or both.
            weekElectricity.bindData(
                state.electricity,
                navigateToViewBudget = this@BudgetViewHolder::navigateToViewBudget
            )
            weekGas.bindData(
                state.gas,
                navigateToViewBudget = this@BudgetViewHolder::navigateToViewBudget
            )
        }
    }

    private fun initMonthly(state: GetBudgetCardUseCase.BudgetCardViewState.PeriodSection) {
        binding.apply {
            dateRangeMonthly.text = state.dateRangeText
            monthElectricity.bindData(
                state.electricity,
                navigateToViewBudget = this@BudgetViewHolder::navigateToViewBudget
            )
            monthGas.bindData(
                state.gas,
                navigateToViewBudget = this@BudgetViewHolder::navigateToViewBudget
            )
        }
    }
}
