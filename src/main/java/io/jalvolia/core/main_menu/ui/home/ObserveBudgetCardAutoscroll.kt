/*
 * Suspends while it forwards budget-card values from the navigation view model to this fragment's
 * collector. collectLatest cancels the handling of an older value once a newer one arrives.
 */
package io.jalvolia.core.main_menu.ui.home

import io.jalvolia.core.main_menu.MainTabsNavigationViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.observeBudgetCardAutoscroll(
    navigationViewModelDelegate: Lazy<MainTabsNavigationViewModel>
) {
    val collector = budgetCardCollector(homeFragment = this)

    navigationViewModelDelegate.value
        .observeBudgetCard()
        .collectLatest(collector)
}
