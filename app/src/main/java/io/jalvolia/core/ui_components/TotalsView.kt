/*
 * A ConstraintLayout that shows two labelled totals side by side, plus an "estimated" notice and
 * an optional info icon. Hilt injects the translation used for every label. The notice text is set
 * once at construction; callers then use setTotal to relabel and fill both values for a mode and
 * unit, and setInfoButton to toggle the icon.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.FALLBACK_CURRENCY
import io.jalvolia.core.R
import io.jalvolia.core.databinding.TotalsViewBinding
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject

@AndroidEntryPoint(ConstraintLayout::class)
class TotalsView(context: Context, attributeSet: AttributeSet) : Hilt_TotalsView(context, attributeSet) {

    @Inject
    lateinit var translation: Translation

    private val binding = TotalsViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reads the injected translation here, so injection in the generated Hilt base constructor
     * must already have run.
     */
    init {
        binding.estimatedInfo.text = translation.insight.valuesAreEstimated
    }

    fun setInfoButton(show: Boolean) {
        binding.imgInfo.visibleIf(show)
        // Attached even when the icon is hidden; a later call replaces the listener.
        binding.imgInfo.setOnClickListener {
            DialogFactory.buildInfoSimpleDialog(context, translation.insight.info_dialog_title, translation.insight.infoDialogDefault).show()
        }
    }

    fun setTotal(
        unit: ConsumptionUnit,
        consumption: Double?,
        production: Double?,
        mode: InsightsFilterStates.Mode,
        isEstimated: Boolean,
    ) {
        binding.estimatedInfo.isVisibleAnimating(isEstimated)
        binding.titleConsumption.text = when (mode) {
            InsightsFilterStates.Mode.ConsumptionProduction -> translation.insight.total_consumption_energy
            InsightsFilterStates.Mode.ImportExport -> translation.home_pv_card.import
        }
        binding.titleProduction.text = when (mode) {
            InsightsFilterStates.Mode.ConsumptionProduction -> translation.insight.total_production_energy
            InsightsFilterStates.Mode.ImportExport -> translation.home_pv_card.export
        }
        // A null value shows a dash placeholder instead of a formatted number.
        binding.valueConsumption.text = consumption?.let { Utilities.getFormattedValue(consumption, unit, resources) }
                ?: getNoValueString(unit)
        binding.valueProduction.text = production?.let { Utilities.getFormattedValue(production, unit, resources) }
                ?: getNoValueString(unit)
    }

    private fun View.isVisibleAnimating(visible: Boolean) {
        // Parses as (visibility == VISIBLE) == visible, so it returns early when the view is
        // already in the requested state. This keeps repeated calls with true from restarting the
        // fade.
        if (visibility == VISIBLE == visible) return
        if (visible) {
            // Starts fully transparent so the fade-in runs from 0 to 1.
            alpha = 0f
            visibility = View.VISIBLE
            this.animate()
                .alpha(1f)
                .start()
        } else {
            // Hiding is immediate, with no fade-out.
            visibility = GONE
        }
    }

    /**
     * COST gives "- " plus the fallback currency symbol, ENERGY gives "- " plus the energy unit
     * string, and other units give a bare "-".
     */
    private fun getNoValueString(unit: ConsumptionUnit) = when (unit) {
        ConsumptionUnit.COST -> "- ${FALLBACK_CURRENCY.symbol}"
        ConsumptionUnit.ENERGY -> "- ${resources.getString(R.string.energyUnit)}"
        else -> "-"
    }

}
