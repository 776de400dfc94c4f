/*
 * Renders the energy-advisor card by giving the binding's compose view new Compose content on each
 * bindData call. A Success result shows AdvisorView with a yearly-savings line, and its two clicks
 * go to the listener, one with the advice id and one with no argument. Any other result shows
 * AdvisorNoDataView, which gets the same listener.
 */
package io.jalvolia.core.advisor.ui

import androidx.compose.ui.platform.LocalContext
import io.jalvolia.core.advisor.domain.model.AdvicesUIResult
import io.jalvolia.core.advisor.listener.AdvisorCardListener
import io.jalvolia.core.databinding.EnergyAdvisorCardBinding
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.ui_components.compose.theme.EliqComposeTheme
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.eliqmodels.translation.replacePlaceholder

class EnergyAdvisorViewHolder(binding: EnergyAdvisorCardBinding, listener: AdvisorCardListener) :
    BaseViewHolder(binding.root) {

    /**
     * Read on first use and then reused by every later bindData call on this holder.
     */
    private val itemTranslation: LinkedHashMap<String, String> by lazy { translation.energy_advisor }
    private val binding: EnergyAdvisorCardBinding
    private val listener: AdvisorCardListener

    init {
        this.binding = binding
        this.listener = listener
    }

    /**
     * Each call replaces the whole composition, so a recycled holder shows only the latest result.
     */
    fun bindData(advicesUIResult: AdvicesUIResult) {
        binding.advisorCompose.run {
            setContent {
                EliqComposeTheme {
                    when (advicesUIResult) {
                        is AdvicesUIResult.Success -> {
                            // Prefer the monetary saving; fall back to the energy saving
                            val cost = advicesUIResult.data.estimatedYearlySavingsMonetary?.firstOrNull()?.cost
                            // If the monetary list is null or empty, or its first entry has a null
                            // cost, the saving is shown as energy instead.
                            val estimatedSavings = if (cost != null) {
                                Utilities.getCurrencyFormattedValue(cost)
                            } else {
                                Utilities.getEnergyFormattedValue(
                                    value = advicesUIResult.data.estimatedYearlySavingsEnergy,
                                    res = LocalContext.current.resources
                                )
                            }

                            // The saving text comes from the "savings_year" entry with its
                            // "amount" placeholder replaced by the formatted saving.
                            AdvisorView(
                                itemTranslation = itemTranslation,
                                key = advicesUIResult.data.key,
                                content = itemTranslation.getOrKey("savings_year").replacePlaceholder(
                                    "amount",
                                    estimatedSavings
                                ),
                                onShowTipClick = { listener.onAdvisorClicked(advicesUIResult.data.id) },
                                onShowAllTipsClick = { listener.onAdvisorClicked() }
                            )
                        }
                        else -> {
                            AdvisorNoDataView(
                                itemTranslation = itemTranslation,
                                advisorCardListener = listener,
                            )
                        }
                    }
                }
            }
        }
    }
}
