/*
 * Binds one fuel budget row and styles its progress bar. bindData hides the row when the state is
 * null. Otherwise it shows either the no-data text or the amount, description and progress bar,
 * never both. setProgressBar turns the double limit and consumption into integer bar values and
 * tints the bar by whether the limit has been reached.
 */
@file:JvmName("BudgetViewHolderKt")

package io.jalvolia.core.main_menu.ui.home.cards.budget

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible

import io.jalvolia.core.R
import io.jalvolia.core.budget.GetBudgetCardUseCase
import io.jalvolia.core.databinding.CardBudgetItemBinding
import io.jalvolia.eliqmodels.budget.BudgetsItem

import kotlin.math.roundToInt

internal fun CardBudgetItemBinding.bindData(
    state: GetBudgetCardUseCase.BudgetCardViewState.PeriodSection.FuelSection?,
    navigateToViewBudget: (BudgetsItem) -> Unit,
) {
    root.isVisible = state != null
    if (state == null) return

    // Only cards with data open the budget details
    val onNoDataClick: ((View) -> Unit)? = when {
        state.noDataText == null -> { { navigateToViewBudget(state.raw) } }
        else -> null
    }

    // Passing null removes a listener left by an earlier binding, so a reused row that now has no
    // data stops navigating.
    root.setOnClickListener(onNoDataClick)
    noData.text = state.noDataText
    noData.isVisible = state.noDataText != null
    fuelIcon.isVisible = state.fuel != null
    fuelName.isVisible = state.fuel != null
    // fuel is destructured into an icon resource and a label.
    state.fuel?.let { (icon, text) ->
        fuelIcon.setImageResource(icon)
        fuelName.text = text
    }
    amount.text = state.amountText
    amount.isVisible = state.noDataText == null
    description.text = state.descriptionText
    description.isVisible = state.descriptionText != null && state.noDataText == null
    progressBar.setProgressBar(state.progressBarLimit, state.progressBarCurrent)
    progressBar.isVisible = state.noDataText == null
}

private fun ProgressBar.setProgressBar(
    limit: Double,
    consumption: Double,
) {
    // ProgressBar accepts only integers, so both values are scaled by 100 and rounded, keeping two
    // decimals: a limit of 12.345 gives max 1235, and consumption 7.5 gives progress 750.
    max = (limit * 100.0).roundToInt()
    progress = (consumption * 100.0).roundToInt()
    // This requires the progress drawable to be a LayerDrawable with at least two layers;
    // otherwise the cast or getDrawable(1) throws.
    val layerDrawable = progressDrawable as LayerDrawable
    layerDrawable.getDrawable(1).colorFilter = BlendModeColorFilterCompat
        .createBlendModeColorFilterCompat(
            when (consumption >= limit) {
                true -> ContextCompat.getColor(
                    context,
                    R.color.budgetProgressBarExceeded
                )
                false -> ContextCompat.getColor(
                    context,
                    R.color.progressBarActive
                )
            }, BlendModeCompat.SRC_IN
        )
}
