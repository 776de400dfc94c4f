package io.jalvolia.core.main_menu.ui.insights.fragments.daily.fragments

import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates

/** Sets the header once the days are known, on the page the pager shows. */
internal suspend fun DailyViewPagerFragment.collectPossibleDates() {
    viewModel.possibleDates.asFlow().collect { dates ->
        if (dates.isNotEmpty()) updateHeader(binding.vpDailyInsights.currentItem.coerceIn(0, dates.size - 1))
    }
}

/** Shows the progress while the selected day is fetched. */
internal suspend fun DailyViewPagerFragment.collectLoadingState() {
    viewModel.loading.collect { loading -> if (loading) showProgress() else hideProgress() }
}

/** Keeps the unit or mode toggle only where the day tab offers it. */
internal suspend fun DailyViewPagerFragment.collectToggleFeatures() {
    insightsFilterStates.toggleType().collect { type ->
        binding.subHeader.toggleGroup.isVisible = viewModel.hasUnitSegment() && type !is InsightsFilterStates.ToggleType.Hide
    }
}
