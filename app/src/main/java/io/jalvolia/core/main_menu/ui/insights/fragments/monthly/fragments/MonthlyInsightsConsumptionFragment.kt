/*
 * Shows monthly consumption insights for a date passed in the fragment arguments, with a list of
 * cards above a monthly bar chart. onViewCreated sets things up in a fixed order: the view model
 * gets the year and a zero-based month, then the adapter reads viewModel.validCards, then data is
 * observed, then the chart holder is attached. The screen field is never assigned in this class,
 * so trackableScreen stays null here.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.main_menu.ui.insights.fragments.common.InsightsConsumptionFragment
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.adapters.MonthlyConsumptionAdapter
import io.jalvolia.core.main_menu.ui.insights.fragments.monthly.cards.MonthlyUsageViewHolder
import io.jalvolia.core.ui_components.SpacingItemDecoration
import java.time.LocalDate
import java.time.YearMonth

class MonthlyInsightsConsumptionFragment : InsightsConsumptionFragment() {

    private var screen: Screen? = null

    override val trackableScreen: Screen?
        get() = screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val date = getDateFromArguments()
        // java.time months run from 1 to 12, so March (3) is passed as 2.
        initViewModel(date.year, date.monthValue - 1)
        // This runs after initViewModel because the adapter reads viewModel.validCards for its
        // card order.
        initAdapter(date)
        observeData()
        initChart(date)
    }

    private fun initChart(date: LocalDate) {
        binding.usageCard.root.visibility = View.VISIBLE
        // Clears the chart's built-in empty text, leaving empty-state messages to the view holder.
        binding.usageCard.barChart.setNoDataText(null)
        setupChartViewHolder(
            MonthlyUsageViewHolder(
                binding.usageCard,
                translation,
                YearMonth.from(date)
            )
        )
    }

    private fun initAdapter(date: LocalDate) {
        adapter = MonthlyConsumptionAdapter(
            date = date,
            translations = translation,
            openInfoListener = { tag: String ->
                if (tag == "SolarInfo") {
                    buildSolarInfoDialog().show()
                }
            },
            cardOrder = viewModel.validCards
        )
        binding.rvCommonInsights.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCommonInsights.adapter = adapter
        binding.rvCommonInsights.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                R.dimen.margin_standard
            )
        )
    }

    companion object {

        /**
         * LocalDate is Serializable, so bundleOf stores it under the key "date".
         */
        fun newInstance(date: LocalDate) =
            MonthlyInsightsConsumptionFragment().apply {
                arguments = bundleOf(
                    "date" to date
                )
            }
    }
}
