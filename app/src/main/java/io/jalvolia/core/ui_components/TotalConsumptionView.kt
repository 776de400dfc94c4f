/*
 * Shows a titled total consumption figure with an optional info button, inside a Hilt-injected
 * LinearLayout. setTotal picks the title from the insights mode. It writes the formatted value, or
 * a dash with the unit's symbol when there is no value. A click on the info button launches a
 * coroutine in the view tree's lifecycle scope. That coroutine checks the current location's
 * sources for a meter and, if one exists, lets the current source filter choose the dialog text.
 * The translation, used by both paths, loads once on first access.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.FALLBACK_CURRENCY
import io.jalvolia.core.R
import io.jalvolia.core.consumption.domain.usecase.GetCurrentLocationSourcesUseCase
import io.jalvolia.core.databinding.TotalConsumptionViewBinding
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

@AndroidEntryPoint(LinearLayout::class)
class TotalConsumptionView(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_TotalConsumptionView(context, attrs) {

    private val binding = TotalConsumptionViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    @Inject
    lateinit var filterStates: InsightsFilterStates

    @Inject
    lateinit var getCurrentLocationSources: GetCurrentLocationSourcesUseCase

    @Inject lateinit var getTranslationUseCase: GetTranslationUseCase
    /**
     * This is lazy so the use case runs only after injection has filled getTranslationUseCase, and
     * only once; setTotal and the info dialog then share this one Translation.
     */
    val translation: Translation by lazy { getTranslationUseCase.invoke() }

    fun setInfoButton(show: Boolean) {
        binding.imgInfo.visibleIf(show)
        // Each call replaces any earlier listener on the image.
        binding.imgInfo.setOnClickListener { showInfoDialog() }
    }

    private fun showInfoDialog() {
        // If the view has no lifecycle owner in its tree, the click does nothing; the launched
        // work ends with that owner's lifecycle.
        this@TotalConsumptionView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            DialogFactory.buildInfoSimpleDialog(
                context,
                title = translation.insight.info_dialog_title,
                message = infoMessage()
            ).show()
        }
    }

    /**
     * Without any Meter source the default text is used whatever the filter holds; for example,
     * with sources containing a Meter and the filter set to Fuel, the fuel text is returned.
     */
    private suspend fun infoMessage(): String {
        return if (!hasSubmeters()) {
            translation.insight.infoDialogDefault
        } else when (filterStates.sourceState().value) {
            is InsightsFilterStates.Source.Fuel -> {
                translation.insight.infoDialogFuel
            }
            is InsightsFilterStates.Source.Meter -> {
                translation.insight.infoDialogSubmeter
            }
        }
    }

    /**
     * first() reads only the current emission and suspends until one arrives; an empty source list
     * gives false.
     */
    private suspend fun hasSubmeters(): Boolean =
         getCurrentLocationSources().first()
            .any { it is InsightsFilterStates.Source.Meter }

    fun setTotal(unit: ConsumptionUnit, consumption: Double?, mode: InsightsFilterStates.Mode) {
        // The when is exhaustive over the two modes, so a new Mode needs a branch here.
        binding.tvTotalTitle.text = when (mode) {
            InsightsFilterStates.Mode.ConsumptionProduction -> translation.insight.total_consumption_energy
            InsightsFilterStates.Mode.ImportExport -> translation.home_pv_card.import
        }
        // A null consumption shows a placeholder instead of a formatted zero.
        binding.tvTotalAmount.text = consumption?.let {
            Utilities.getFormattedValue(it, unit, resources)
        } ?: getNoValueString(unit)
    }

    /**
     * For example, ENERGY gives a dash followed by the energy unit string, and COST uses the
     * fallback currency symbol; any other unit gives a bare dash.
     */
    private fun getNoValueString(unit: ConsumptionUnit): String {
        return when (unit) {
            ConsumptionUnit.ENERGY -> {
                "- ${resources.getString(R.string.energyUnit)}"
            }
            ConsumptionUnit.COST -> {
                "- ${FALLBACK_CURRENCY.symbol}"
            }
            ConsumptionUnit.VOLUME -> {
                "- ${resources.getString(R.string.volumeUnit)}"
            }
            else -> "-"
        }
    }

}
