/*
 * Fills the comparison card that sets a home's usage against similar homes. The card body is a
 * Compose `SimilarHomesView` built from the data, translation and period name. The card's own
 * colours and stroke switch between a normal style when the wrapper is `Data` and a muted style
 * for any other case.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.common

import androidx.core.content.ContextCompat
import io.jalvolia.core.R
import io.jalvolia.core.databinding.ComparisonSimilrHomesBinding
import io.jalvolia.core.main_menu.ui.insights.ComparisonDataWrapper
import io.jalvolia.core.main_menu.ui.insights.fragments.common.compose.SimilarHomesView
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.eliqmodels.translation.InsightsComparisonSimilarHomes

internal class SimilarHomesViewHolder(
    private val periodName: String,
    private val binding: ComparisonSimilrHomesBinding
) : BaseViewHolder(binding.root) {

    /**
     * Resolved on first use, from a `translation` member not declared in this class.
     */
    private val insightTranslation: InsightsComparisonSimilarHomes by lazy { translation.insights_comparison_similar_homes }
    /**
     * The layout's stroke width is captured once at construction. The `Data` branch can then
     * restore it after a no-data bind has set the width to 3.
     */
    private val defaultStrokeWidth = binding.cardView.strokeWidth


    fun bindData(data: ComparisonDataWrapper) {
        // Each bind replaces the earlier composition content, so a recycled holder shows only the
        // latest data.
        binding.similarHomesCompose.setContent {
            SimilarHomesView(
                data,
                insightTranslation,
                periodName
            )
        }
        // Both branches set background, stroke colour and stroke width. A reused card therefore
        // never keeps styling from its previous bind.
        binding.cardView.let { cardView ->
            if (data is ComparisonDataWrapper.Data) {
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        cardView.context,
                        R.color.appBackground
                    )
                )
                cardView.strokeColor =
                    ContextCompat.getColor(cardView.context, R.color.cardBackground)
                cardView.strokeWidth = defaultStrokeWidth
            } else {
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        cardView.context,
                        R.color.noDataBackground
                    )
                )
                cardView.strokeColor = ContextCompat.getColor(cardView.context, R.color.shadow)
                // Card stroke width is given in pixels, so this is 3 px whatever the screen
                // density.
                cardView.strokeWidth = 3
            }
        }
    }

}
