/*
 * Fills the sub-header's source spinner with the view model's sources and the tab's fuel-selector
 * flag, and passes each chosen source to the shared filter's changeSource.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily.fragments

import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.main_menu.ui.insights.setupSourceSpinner

internal suspend fun DailyViewPagerFragment.setupSources(possibleSources: List<InsightsFilterStates.Source>) {
    setupSourceSpinner(
        possibleSources,
        binding.subHeader.sourceSpinner,
        viewModel.tabConfig.hasFuelSelector,
        insightsFilterStates::changeSource,
        insightsFilterStates.sourceState()
    )
}
