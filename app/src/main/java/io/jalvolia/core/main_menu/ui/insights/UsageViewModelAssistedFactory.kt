/*
 * Dagger generates this factory: it supplies the view model's injected dependencies, create passes
 * the page's date parts and period, and the keys keep the two Int? parameters apart.
 */
package io.jalvolia.core.main_menu.ui.insights

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import io.jalvolia.appstructure.domain.model.InsightsPeriod

/** Creates the [UsageViewModel] of one page of the insights pagers. */
@AssistedFactory
interface UsageViewModelAssistedFactory {
    fun create(
        @Assisted("year") year: Int,
        @Assisted("monthNumber") monthNumber: Int?,
        @Assisted("dayNumber") dayNumber: Int?,
        @Assisted("insightsPeriod") insightsPeriod: InsightsPeriod,
    ): UsageViewModel
}
