/*
 * Shows monthly insights as a swipeable ViewPager2 with one page per month. While loading,
 * onViewCreated shows progress, hides both headers and starts coroutine collectors on the view
 * lifecycle. Each time the view model's data flow emits, showData rebuilds the pages from
 * viewModel.dateList and initViewPager re-wires the page callback and jumps to the view model's
 * start item. It also starts collectors that follow month and fuel requests from the
 * activity-scoped navigation view model. The header arrows and title are always derived from the
 * selected position against dateList, and binding is only valid between onCreateView and
 * onDestroyView.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly.fragments

import io.jalvolia.core.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.appstructure.domain.model.InsightsFeature
import io.jalvolia.core.databinding.FragmentInsightsViewPagerBinding
import io.jalvolia.core.main_menu.MainTabsNavigationViewModel
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.main_menu.ui.insights.fragments.bindToggleButtons
import io.jalvolia.core.main_menu.ui.insights.fragments.common.InsightsViewPagerAdapter
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.MonthlyViewModel
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.ObserveTotalUseCase
import io.jalvolia.core.main_menu.ui.insights.fragments.renderTotal
import io.jalvolia.core.main_menu.ui.insights.setupSourceSpinner
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.extensions.hide
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.core.utilities.extensions.toLocalDate
import io.jalvolia.core.utilities.extensions.visibleIf
import java.time.LocalDate
import java.time.YearMonth
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
internal class MonthlyViewPagerFragment : Hilt_MonthlyViewPagerFragment() {

   override val trackableScreen: Screen = Screen.INSIGHT_MONTH

   private var _binding: FragmentInsightsViewPagerBinding? = null
   /**
    * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
    */
   private val binding: FragmentInsightsViewPagerBinding get() = _binding!!

   private val viewModel: MonthlyViewModel by viewModels()

   private lateinit var adapter: InsightsViewPagerAdapter

   /**
    * Kept so that each initViewPager call can unregister the previous callback and pages are not
    * handled twice.
    */
   private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
   /**
    * Both jobs are kept so that a later showData cancels the earlier collectors instead of
    * stacking duplicates.
    */
   private var insightsMonthJob: Job? = null
   private var insightsFuelJob: Job? = null

   @Inject
   lateinit var insightsFilterStates: InsightsFilterStates

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      _binding = FragmentInsightsViewPagerBinding.inflate(inflater, container, false)
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      showProgress()

      binding.topHeader.root.hide()
      binding.subHeader.root.hide()

      // Captures the current binding once, so the lambdas below reuse this instance rather than
      // re-reading _binding.
      val binding = binding
      binding.subHeader.consumptionTotal.setInfoButton(viewModel.tabConfig.features.contains(InsightsFeature.INFO_BUTTON))
      binding.subHeader.allTotals.setInfoButton(viewModel.tabConfig.features.contains(InsightsFeature.INFO_BUTTON))

      adapter = InsightsViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

      setupToggle()

      trackUnitChange(insightsFilterStates.unitState())

      viewLifecycleOwner.lifecycleScope.launch {
         viewModel.observeLocationChange()
      }

      viewLifecycleOwner.lifecycleScope.launch {
         // collectLatest cancels a spinner setup that is still running when a newer sources list
         // arrives.
         viewModel.sources.collectLatest { sources ->
            setupSourceSpinner(
               sources,
               binding.subHeader.sourceSpinner,
               viewModel.tabConfig.hasFuelSelector,
               insightsFilterStates::changeSource,
               insightsFilterStates.sourceState()
            )
         }
      }

      viewLifecycleOwner.lifecycleScope.launch {
         // Uses CREATED so pages keep rebuilding while the fragment is stopped, whereas the totals
         // below update only while STARTED.
         repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.observeData().collectLatest { showData() }
         }
      }

      viewLifecycleOwner.lifecycleScope.launch {
         repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.observeTotal().collectLatest { total: ObserveTotalUseCase.Total ->
               binding.subHeader.renderTotal(total)
            }
         }
      }
   }

   private fun showData() {
      hideLoading()
      val dataList = viewModel.dateList

      // For example, three dates give three Month pages and arrow listeners. An empty list gives a
      // single page for LocalDate.now(), and setUpIndicator is skipped.
      val formattedData = if (dataList.isNotEmpty()) {
         setUpIndicator()
         dataList.map { it.toLocalDate() }
      } else {
         listOf(LocalDate.now())
      }.map { InsightsViewPagerAdapter.Type.Month(it) }

      adapter.replacePages(formattedData)

      // Passes the raw dateList, so with the empty-list fallback page the callback never updates
      // the header.
      initViewPager(dataList)
   }

   private fun initViewPager(dataList: List<Date>) {
      val binding = binding

      binding.vpCommonInsights.adapter = adapter
      // Removes the callback registered by a previous showData before adding the new one.
      pageChangeCallback?.let { binding.vpCommonInsights.unregisterOnPageChangeCallback(it) }
      binding.vpCommonInsights.registerOnPageChangeCallback(
         object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
               viewModel.onPageSelected(position)

               // getOrNull skips positions that have no date, such as the fallback page at
               // position 0.
               if (dataList.getOrNull(position) != null) {
                  dataChange(position)
               }
            }
         }.also { pageChangeCallback = it }
      )

      val startItem = viewModel.startItem
      // Jumps without animation, and the header is then set directly for the start item instead of
      // relying on the callback.
      binding.vpCommonInsights.setCurrentItem(startItem, false)

      setHeader(startItem)

      // Lazily resolves the view model shared across the activity; .value is read only inside the
      // collectors.
      val navigationViewModel = activityViewModels<MainTabsNavigationViewModel>()

      insightsMonthJob?.cancel()
      insightsMonthJob = viewLifecycleOwner.lifecycleScope.launch {
         repeatOnLifecycle(Lifecycle.State.STARTED) {
            navigationViewModel.value.observeInsightsMonth().collectLatest {
               navigateToMonth(it)
            }
         }
      }

      insightsFuelJob?.cancel()
      insightsFuelJob = viewLifecycleOwner.lifecycleScope.launch {
         repeatOnLifecycle(Lifecycle.State.STARTED) {
            navigationViewModel.value.observeInsightsFuel().collectLatest {
               // A fuel choice from navigation is forwarded to the shared filter states as the
               // selected source.
               insightsFilterStates.changeSource(InsightsFilterStates.Source.Fuel(it))
            }
         }
      }
   }

   private fun navigateToMonth(month: YearMonth) {
      // Matches the first date with the same year and month. If there is no match, the index is -1
      // and the request is ignored.
      val indexOfMonth = viewModel.dateList.indexOfFirst { YearMonth.from(it.toLocalDate()) == month }
      if (indexOfMonth >= 0) binding.vpCommonInsights.setCurrentItem(indexOfMonth)
   }

   private fun hideLoading() {
      hideProgress()
      binding.topHeader.root.show()
      binding.subHeader.root.show()
   }

   private fun setupToggle() = bindToggleButtons(binding.subHeader, viewModel.tabConfig.features, insightsFilterStates)

   /**
    * Each arrow moves the pager one page from the current item.
    */
   private fun setUpIndicator() {
      val binding = binding
      binding.topHeader.ivLeftArrow.setOnClickListener {
         binding.vpCommonInsights.currentItem = binding.vpCommonInsights.currentItem - 1
      }

      binding.topHeader.ivRightArrow.setOnClickListener {
         binding.vpCommonInsights.currentItem = binding.vpCommonInsights.currentItem + 1
      }

      // Arrows and title stay hidden until setHeader decides their visibility for the selected
      // page.
      binding.topHeader.ivLeftArrow.visibility = View.GONE
      binding.topHeader.ivRightArrow.visibility = View.GONE
      binding.topHeader.tvHeaderText.visibility = View.GONE
   }

   private fun dataChange(position: Int) = setHeader(position)

   private fun setHeader(position: Int) {
      val dataList = viewModel.dateList
      // For example, with three dates, position 0 shows only the right arrow, position 1 shows
      // both arrows and position 2 shows only the left arrow.
      binding.topHeader.ivRightArrow.visibleIf(position < dataList.size - 1)
      binding.topHeader.ivLeftArrow.visibleIf(position > 0)
      binding.topHeader.tvHeaderText.visibility = View.VISIBLE

      // A position outside dateList gives an empty title.
      binding.topHeader.tvHeaderText.text = dataList.getOrNull(position)?.let { getTitle(it) } ?: ""
   }

   private fun getTitle(date: Date) = EliqDateTimeFormatter.getMonthYearName(date)

   override fun onDestroyView() {
      super.onDestroyView()
      // Drops the view binding, because the fragment can outlive its view.
      _binding = null
   }
}
