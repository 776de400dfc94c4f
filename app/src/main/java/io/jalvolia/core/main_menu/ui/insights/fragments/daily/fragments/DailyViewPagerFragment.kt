/*
 * Shows daily insights as a horizontal pager with one page per date that DailyViewModel reports,
 * plus a header with the selected date and arrows to step between days. onViewCreated sets up the
 * pager and toggles, then starts loading in observeData; when possibleDates arrives, the adapter
 * is filled and the pager jumps to startIndex. Each page change tells the view model the position,
 * fetches that day's data and redraws the header. Requests from the activity-scoped navigation
 * view model jump to a given day once dates exist. The screens flow and the consent state choose
 * between the data, consent and waiting layouts, all drawn through a binding that exists only
 * between onCreateView and onDestroyView.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily.fragments

import io.jalvolia.core.base.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.HighResConsentClicked
import io.jalvolia.analytics.events.HighResLearnMoreClicked
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.consent.ui.ConsentLearnMoreActivity
import io.jalvolia.core.consent.ui.HighResDataConsentViewModel
import io.jalvolia.core.databinding.FragmentDailyViewPagerBinding
import io.jalvolia.core.main_menu.MainTabsNavigationViewModel
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.main_menu.ui.insights.fragments.bindToggleButtons
import io.jalvolia.core.main_menu.ui.insights.fragments.common.InsightsViewPagerAdapter
import io.jalvolia.core.main_menu.ui.insights.fragments.daily.DailyViewModel
import io.jalvolia.core.main_menu.ui.insights.fragments.daily.PossibleDate
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.fragments.trackUnitChange
import io.jalvolia.core.main_menu.ui.insights.fragments.renderTotal
import io.jalvolia.core.main_menu.ui.insights.fragments.showDatePicker
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.replaceWithLineSeparator
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.core.utilities.extensions.visibleIf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt injects insightsFilterStates into this fragment before any of the lifecycle methods below
 * touch it.
 */
@AndroidEntryPoint(BaseFragment::class)
internal class DailyViewPagerFragment : Hilt_DailyViewPagerFragment() {
    @Inject
    lateinit var insightsFilterStates: InsightsFilterStates

    private var _binding: FragmentDailyViewPagerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any callback that outlives the
     * view must not reach it.
     */
    internal val binding get() = _binding!!
    /**
     * Assigned in initViewPager, which onViewCreated calls before observeData, so updateAdapter
     * always finds it set.
     */
    private lateinit var adapter: InsightsViewPagerAdapter

    override val trackableScreen = Screen.INSIGHT_DAY

    val viewModel: DailyViewModel by viewModels()
    /**
     * Scoped to the activity, so day and fuel requests raised outside this fragment reach this
     * pager.
     */
    internal val navigationViewModel: MainTabsNavigationViewModel by activityViewModels()
    internal val consentViewModel: HighResDataConsentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDailyViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeData, because updateAdapter needs the adapter and the page
        // callback must be registered before pages arrive.
        initViewPager()
        binding.topHeader.ivRightArrow.setOnClickListener {
            // ViewPager2 clamps the new index to the page range, and updateHeader hides each arrow
            // when there is no neighbouring day in that direction.
            binding.vpDailyInsights.currentItem = binding.vpDailyInsights.currentItem + 1
        }
        binding.topHeader.ivLeftArrow.setOnClickListener {
            binding.vpDailyInsights.currentItem = binding.vpDailyInsights.currentItem - 1
        }
        binding.subHeader.consumptionTotal.setInfoButton(viewModel.hasInfoButton())
        binding.subHeader.allTotals.setInfoButton(viewModel.hasInfoButton())
        setupToggle()
        trackUnitChange(insightsFilterStates.unitState())
        showDataScreen()
        observeData()

        // repeatOnLifecycle stops collecting when the view is stopped and resubscribes on start;
        // collectLatest drops an unfinished render when a newer total arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(binding.subHeader) {
                    viewModel.observeTotal().collectLatest {
                        renderTotal(it)
                    }
                }
            }
        }
    }


    private fun onDatePickClicked(fragment: DailyViewPagerFragment, view: View) {
        fragment.showDatePicker { date ->
            fragment.navigationViewModel.navigateToInsightsDay(date)
        }
    }

    private fun initViewPager() {
        adapter = InsightsViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.vpDailyInsights.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The position always goes to the view model, but data is fetched and the header
            // redrawn only once possibleDates holds at least one date.
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position = position)
                viewModel.possibleDates.value?.takeIf { it.isNotEmpty() }?.let {
                    viewModel.fetchData(position = position)
                    updateHeader(position)
                }
            }
        })


        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // navigateToDay can suspend while dates load; collectLatest cancels that wait if a
                // newer day request comes in.
                navigationViewModel.observeInsightsDay().collectLatest(::navigateToDay)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A fuel request from navigation switches the shared filter source to Fuel of that
                // type.
                navigationViewModel.observeInsightsFuel().collectLatest { type ->
                    insightsFilterStates.changeSource(InsightsFilterStates.Source.Fuel(type))
                }
            }
        }

    }

    /**
     * Suspends until possibleDates holds a non-empty list, then selects the first page whose date
     * equals day. With dates d0, d1, d2 and day equal to d1, the index is 1; a day not in the list
     * gives -1, and the pager stays where it is.
     */
    internal suspend fun navigateToDay(day: LocalDate) {
        val dates = viewModel.possibleDates.asFlow().first { it.isNotEmpty() }
        val dayIndex = dates.indexOfFirst { it.date == day }
        if (dayIndex >= 0) {
            binding.vpDailyInsights.currentItem = dayIndex
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches data for the current page on each resume, but only once dates have loaded;
        // before that, onPageSelected does the first fetch.
        viewModel.possibleDates.value?.takeIf { it.isNotEmpty() }?.let {
            viewModel.fetchData(position = binding.vpDailyInsights.currentItem)
        }
        // When the view model reports no unit segment, the shared unit filter is forced to energy.
        if(!viewModel.hasUnitSegment()) {
            insightsFilterStates.switchUnitToEnergy()
        }
    }


    /**
     * Fills the consent texts from the translation. The link button opens the learn-more screen,
     * and accept runs in the fragment's own lifecycleScope, not the view's. The decline button is
     * removed, so only accept and learn more remain.
     */
    internal fun showConsentScreen() {
        binding.llConsent.run {
            root.show()
            val translation = consentViewModel.translation
            textHeader.setText(translation.title_insights)
            textDescription.setText(translation.description_insights)
            buttonLink.setText(translation.learn_more)
            buttonYes.setText(translation.accept)
            buttonNo.setText(translation.decline)
            buttonLink.setOnClickListener {
                trackEvent(HighResLearnMoreClicked(trackableScreen.remoteName))
                navigateToLearnMore()
            }
            buttonYes.setOnClickListener {
                trackEvent(HighResConsentClicked(trackableScreen.remoteName, true))
                lifecycleScope.launch {
                    consentViewModel.acceptHighResConsent()
                }
            }
            buttonNo.remove()
        }
        // The overlay covers the screen while the data layout and the waiting layout are removed.
        binding.consentOverlay.show()
        binding.dataScreen.remove()
        binding.llConsent.root.show()
        binding.llWaitData.root.remove()
    }

    internal fun showDataScreen() {
        // The view model makes the choice, given the current consent flag; otherwise the consent
        // layout and overlay are removed and the data is shown.
        val shouldShowWaitingScreen = viewModel.shouldShowWaitingScreen(
            hasConsent = consentViewModel.hasHighResConsent()
        )

        if (shouldShowWaitingScreen) {
            showWaitingData()
        } else {
            binding.llConsent.root.remove()
            binding.consentOverlay.remove()
            binding.dataScreen.show()
        }
    }

    private fun showWaitingData() {
        binding.llWaitData.run {
            // Translated texts have their separators turned into line breaks before display.
            textHeader.text =
                consentViewModel.translation.description_please_wait.replaceWithLineSeparator()
            textEstimateTime.text =
                consentViewModel.translation.estimated_waiting_time.replaceWithLineSeparator()
        }
        binding.consentOverlay.show()
        binding.dataScreen.remove()
        binding.llConsent.root.remove()
        binding.llWaitData.root.show()
    }

    private fun observeData() {
        // Loading shows before the first request, and updateAdapter, showNoData or handleScreens
        // hides it again.
        showLoading(true)
        viewModel.loadInitialData()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.possibleSources.collectLatest { possibleSources ->
                    setupSources(possibleSources)
                }
            }
        }
        // A LiveData observer bound to viewLifecycleOwner, so it stops delivering once the view is
        // destroyed.
        viewModel.possibleDates.observe(viewLifecycleOwner) {
            updateAdapter(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPossibleDates()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // Only a true error value switches to the no-data state; false is ignored.
            it.takeIf { it }?.let {
                showNoData()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screens.collectLatest { screen ->
                    handleScreens(screen)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLoadingState()
            }
        }
    }

    private fun updateAdapter(list: List<PossibleDate>) {
        // Loading is hidden for any result, but an empty list leaves the old pages in place.
        showLoading(false)
        if (list.isNotEmpty()) {
            adapter.replacePages(list.map { InsightsViewPagerAdapter.Type.Day(it.date) })
            binding.vpDailyInsights.adapter = adapter
            // Setting the position fires onPageSelected when the page changes, which fetches that
            // day and fills the header.
            binding.vpDailyInsights.currentItem = viewModel.startIndex
        }
    }

    private fun showNoData() {
        binding.run {
            // INVISIBLE keeps the overlay's layout space, unlike remove, which the other screen
            // switches use.
            consentOverlay.visibility = View.INVISIBLE
            dataScreen.visibility = View.VISIBLE
            showLoading(false)
        }
    }

    private fun navigateToLearnMore() {
        startActivity(Intent(requireContext(), ConsentLearnMoreActivity::class.java))
    }

    internal fun showLoading(showProgress: Boolean) {
        if (showProgress) showProgress() else hideProgress()
        // Both headers stay hidden while progress shows, so no stale date or total appears during
        // loading.
        binding.topHeader.root.visibleIf(!showProgress)
        binding.subHeader.root.visibleIf(!showProgress)
    }

    private fun setupToggle() {
        // The toggle buttons in the sub-header are built from the tab's feature list and write to
        // the shared filter states.
        bindToggleButtons(
            binding.subHeader,
            features = viewModel.tabConfig.features,
            states = insightsFilterStates,
        )

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectToggleFeatures()
            }
        }
    }

    internal fun updateHeader(position: Int) {
        val headerInfo = viewModel.getHeaderInfo(position)
        binding.run {
            topHeader.tvHeaderText.visibility = View.VISIBLE
            // The pattern gives the full weekday name, the day without a leading zero, the short
            // month name and a four-digit year, in the default locale.
            topHeader.tvHeaderText.text = headerInfo.date.format(DateTimeFormatter.ofPattern("cccc, d MMM yyyy"))
            // Each arrow is visible only when the header info reports a day on that side.
            topHeader.ivLeftArrow.visibleIf(headerInfo.hasPrevious)
            topHeader.ivRightArrow.visibleIf(headerInfo.hasNext)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not held while the fragment
        // lives on.
        _binding = null
    }
}
