/*
 * Binds the insights subheader's two-button toggle group to InsightsFilterStates, but only when
 * the UNIT_SEGMENT feature is present. User checks flow into states.changeButton, the state's
 * buttonState flow is mirrored back onto the group, and the toggleType flow decides whether the
 * group shows and what each button displays. Both flows are collected in the view lifecycle scope,
 * so bindToggleButtons must be called once the fragment's view exists.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.button.MaterialButtonToggleGroup
import io.jalvolia.appstructure.domain.model.InsightsFeature
import io.jalvolia.core.FALLBACK_CURRENCY
import io.jalvolia.core.R
import io.jalvolia.core.databinding.InsightsSubheaderBinding
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates.NonCostUnit.Energy
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates.NonCostUnit.Volume
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates.ToggleButton.Left
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates.ToggleButton.Right
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates.ToggleType
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates.ToggleType.ChooseMode
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates.ToggleType.ChooseUnit
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates.ToggleType.Hide
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@SuppressLint("NonConstantResourceId")
internal fun Fragment.bindToggleButtons(
    binding: InsightsSubheaderBinding,
    features: Collection<InsightsFeature>,
    states: InsightsFilterStates,
) {
    val unitSegmentEnabled = InsightsFeature.UNIT_SEGMENT in features
    binding.toggleGroup.isVisible = unitSegmentEnabled
    // Without the feature the function returns before registering the listener or either
    // collector, so this group never updates the states.
    if (!unitSegmentEnabled) {
        return
    }
    addListener(states, binding.toggleGroup)
    observeCheckedButton(states, binding.toggleGroup)
    observeButtonsLabels(states, binding)
}

private fun addListener(states: InsightsFilterStates, group: MaterialButtonToggleGroup) {
    group.addOnButtonCheckedListener { _, id, checked ->
        if (checked) {
            // Unchecked events are ignored, so only the button being checked is reported; any id
            // other than the two buttons throws IllegalStateException.
            val checkedButton = when (id) {
                R.id.btnLeft -> Left
                R.id.btnRight -> Right
                else -> error("Wrong button checked $id")
            }
            states.changeButton(checkedButton)
        }
    }
}

// Repeats on the fragment's own lifecycle, launched in the view lifecycle scope.
private fun Fragment.observeCheckedButton(
    states: InsightsFilterStates,
    group: MaterialButtonToggleGroup,
) = viewLifecycleOwner.lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A state change from the listener comes back here and calls check on the button the user
        // already chose.
        states.buttonState().map { when (it) {
            Left -> R.id.btnLeft
            Right -> R.id.btnRight
        } }.collect { group.check(it) }
    }
}

private fun Fragment.observeButtonsLabels(
    states: InsightsFilterStates,
    binding: InsightsSubheaderBinding,
) = viewLifecycleOwner.lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        states.toggleType().collect { binding.render(it) }
    }
}

private fun InsightsSubheaderBinding.render(type: ToggleType) = root.context.run {
    // Hide only hides the group and returns, so the buttons keep whatever text and icons the
    // previous type set.
    toggleGroup.isGone = type is Hide
    if (type is Hide) return@run
    when (type) {
        is ChooseMode -> {
            // Text is cleared so the button shows only its icon; the ChooseUnit branch does the
            // reverse.
            btnLeft.text = null
            btnLeft.icon = AppCompatResources.getDrawable(this,
                R.drawable.toggle_import_export)
            btnRight.text = null
            btnRight.icon = AppCompatResources.getDrawable(this,
                R.drawable.toggle_consumption_production)
            btnRight.isEnabled = type.consumptionProductionEnabled
        }
        is ChooseUnit -> {
            btnLeft.text = FALLBACK_CURRENCY.symbol
            btnLeft.icon = null
            btnRight.text = getString(type.nonCostUnitLabel())
            btnRight.icon = null
            // Re-enabled explicitly because an earlier ChooseMode may have disabled the right
            // button.
            btnRight.isEnabled = true
        }
        is Hide -> Unit
    }
}

/**
 * The when covers Energy and Volume with no else, so a new NonCostUnit value must be mapped here
 * before this compiles.
 */
@StringRes
private fun ChooseUnit.nonCostUnitLabel() = when (nonCostUnit) {
    Energy -> R.string.energyUnit
    Volume -> R.string.volumeUnit
}
