/*
 * Shows insights in a tabbed ViewPager2 with one page per period (day, month or year), where the
 * set of tabs depends on the current location. PeriodTabsViewModel turns each change of location
 * into a fresh tab list. The fragment collects that list while started, loads it into the adapter,
 * attaches the adapter and tab mediator once, waits for a layout pass and selects MONTH when it is
 * present. With a non-empty list it then keeps following period requests from
 * MainTabsNavigationViewModel until the next list replaces it.
 */
package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.analytics.events.Screen
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabsUseCase
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.databinding.FragmentInsightsBinding
import io.jalvolia.core.main_menu.MainTabsNavigationViewModel
import io.jalvolia.core.main_menu.ui.insights.fragments.daily.fragments.DailyViewPagerFragment
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.fragments.MonthlyViewPagerFragment
import io.jalvolia.core.main_menu.ui.insights.fragments.yearly.fragments.YearlyViewPagerFragment
import io.jalvolia.core.ui_components.EnumFragmentStateAdapter
import io.jalvolia.core.utilities.extensions.awaitNextLayout
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class InsightsFragment : Hilt_InsightsFragment() {
    private var _binding: FragmentInsightsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var getInsightsTabsUseCase: GetInsightsTabsUseCase

    @Inject
    lateinit var locationRepository: LocationRepository

    override val trackableScreen: Screen? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInsightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLocations()
        setTitle(translation.menu_options.insights)

        // The when covers every InsightsPeriod value, so each tab position gets its own pager
        // fragment.
        val adapter = EnumFragmentStateAdapter<InsightsPeriod>(this) { period ->
            when (period) {
                InsightsPeriod.DAY -> DailyViewPagerFragment()
                InsightsPeriod.MONTH -> MonthlyViewPagerFragment()
                InsightsPeriod.YEAR -> YearlyViewPagerFragment()
            }
        }

        // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
        binding.vpInsights.isUserInputEnabled = false

        // Activity-scoped, so the tab list outlives this view and is shared with other fragments
        // of the activity.
        val model: PeriodTabsViewModel by activityViewModels()

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the previous block when a new list arrives, which also
                // stops the navigation collector running for the old list. The first value is the
                // empty initial list, for which setCurrentPeriod finds nothing and returns.
                model.periods.collectLatest {
                    adapter.submitItems(it)
                    binding.vpInsights.setupAdapter(adapter)
                    // Waits for the pager to lay out the submitted items, so the selection below
                    // applies to the new pages.
                    binding.vpInsights.awaitNextLayout()
                    binding.vpInsights.setCurrentPeriod(it, InsightsPeriod.MONTH)
                    // A period asked for before the tabs are known waits for them.
                    if (it.isNotEmpty()) setupAutoNavigation(it)
                }
            }
        }
    }

    /**
     * Only the first call attaches anything; later lists reach the pager through submitItems, and
     * the guard keeps a second TabLayoutMediator from being attached.
     */
    private fun ViewPager2.setupAdapter(adapter: EnumFragmentStateAdapter<InsightsPeriod>) {
        if (this.adapter == null) {
            this.adapter = adapter
            TabLayoutMediator(binding.tabLayout, this) { tab, position ->
                tab.text = adapter.getItem(position).translation()
            }.attach()
        }
    }

    private fun InsightsPeriod.translation() = when (this) {
        InsightsPeriod.DAY -> translation.common.period_day
        InsightsPeriod.MONTH -> translation.common.period_month
        InsightsPeriod.YEAR -> translation.common.period_year
    }

    private fun ViewPager2.setCurrentPeriod(periods: List<InsightsPeriod>, period: InsightsPeriod) {
        // For periods [DAY, MONTH, YEAR], MONTH gives index 1, which is selected without
        // animation; a period missing from the list leaves the current page as it is.
        val index = periods.indexOf(period)
        if (index == -1) return
        setCurrentItem(index, false)
    }

    // Follows insights period requests coming from the main tabs navigation.
    private suspend fun setupAutoNavigation(periods: List<InsightsPeriod>) {
        // Suspends while the request flow is collected, and a newer request drops a switch that is
        // still pending.
        val mainTabsViewModel: MainTabsNavigationViewModel by activityViewModels()
        mainTabsViewModel.observeInsightsPeriod().collectLatest { period ->
            binding.vpInsights.setCurrentPeriod(periods, period)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here to stop holding the old
        // view hierarchy.
        _binding = null
    }

    /**
     * distinctUntilChanged ignores a repeated equal location, and Eagerly starts collection as
     * soon as the model is created, so the tabs may be ready before any view subscribes.
     */
    @HiltViewModel
    class PeriodTabsViewModel @Inject constructor(
        locationRepository: LocationRepository,
        private val getTabs: GetInsightsTabsUseCase
    ) : ViewModel() {

        // Tabs are recomputed whenever the current location changes.
        val periods = locationRepository
            .getCurrentLocationFlow()
            .distinctUntilChanged()
            .map { getTabs() }
            .flowOn(Dispatchers.Default)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = listOf()
            )
    }
}
