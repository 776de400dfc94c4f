/*
 * Shows the year pager. observeData supplies the years, which replace the adapter's pages and jump
 * to the latest one. Each page change passes the index to the view model and redraws the header.
 * The view model's selection drives observeTotal, whose values are rendered into the sub-header
 * while the view is STARTED. The source spinner, toggle buttons and info buttons are set from the
 * tab config once per view.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.yearly.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.appstructure.domain.model.InsightsFeature
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.FragmentInsightsViewPagerBinding
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.main_menu.ui.insights.fragments.bindToggleButtons
import io.jalvolia.core.main_menu.ui.insights.fragments.common.InsightsViewPagerAdapter
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.fragments.trackUnitChange
import io.jalvolia.core.main_menu.ui.insights.fragments.renderTotal
import io.jalvolia.core.main_menu.ui.insights.fragments.yearly.YearlyViewModel
import io.jalvolia.core.main_menu.ui.insights.setupSourceSpinner
import io.jalvolia.core.utilities.extensions.visibleIf
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The year insights: one page per year of readings, the latest first shown, with the year's total. */
@AndroidEntryPoint(BaseFragment::class)
internal class YearlyViewPagerFragment : Hilt_YearlyViewPagerFragment() {

    override val trackableScreen: Screen = Screen.INSIGHT_YEAR

    @Inject
    lateinit var insightsFilterStates: InsightsFilterStates

    private var _binding: FragmentInsightsViewPagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: YearlyViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInsightsViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners and collectors below capture this local copy, so they use this view's
        // binding directly instead of the getter.
        val binding = binding
        val hasInfoButton = InsightsFeature.INFO_BUTTON in viewModel.tabConfig.features
        binding.subHeader.consumptionTotal.setInfoButton(hasInfoButton)
        binding.subHeader.allTotals.setInfoButton(hasInfoButton)
        bindToggleButtons(binding.subHeader, viewModel.tabConfig.features, insightsFilterStates)
        trackUnitChange(insightsFilterStates.unitState())
        val adapter = InsightsViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Swipes, arrow taps and setCurrentItem all pass through here, which keeps the view
        // model's selection and the header in step.
        binding.vpCommonInsights.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
                setHeader(position)
            }
        })
        // setHeader shows the left arrow only past the first page and the right arrow only before
        // the last, so each tap moves one page within the list.
        binding.topHeader.ivLeftArrow.setOnClickListener { binding.vpCommonInsights.currentItem -= 1 }
        binding.topHeader.ivRightArrow.setOnClickListener { binding.vpCommonInsights.currentItem += 1 }
        // Collected for the whole view lifecycle, not only while STARTED; each new source list
        // rebuilds the spinner.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sources.collectLatest { sources ->
                setupSourceSpinner(sources, binding.subHeader.sourceSpinner, viewModel.tabConfig.hasFuelSelector,
                    insightsFilterStates::changeSource, insightsFilterStates.sourceState())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Every new year list resets the pager to the latest year without animation. With
                // years 2021, 2022 and 2023, startItem is 2, the header reads 2023, the left arrow
                // shows and the right one does not.
                viewModel.observeData().collectLatest { years ->
                    adapter.replacePages(years.map { InsightsViewPagerAdapter.Type.Year(it) })
                    binding.vpCommonInsights.adapter = adapter
                    binding.vpCommonInsights.setCurrentItem(viewModel.startItem, false)
                    setHeader(viewModel.startItem)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while STARTED, and started again on each return to STARTED.
                viewModel.observeTotal().collectLatest { binding.subHeader.renderTotal(it) }
            }
        }
    }

    private fun setHeader(position: Int) {
        val years = viewModel.years
        // A position outside years leaves the header text empty.
        binding.topHeader.tvHeaderText.text = years.getOrNull(position)?.toString() ?: ""
        binding.topHeader.ivLeftArrow.visibleIf(position > 0)
        binding.topHeader.ivRightArrow.visibleIf(position < years.size - 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
