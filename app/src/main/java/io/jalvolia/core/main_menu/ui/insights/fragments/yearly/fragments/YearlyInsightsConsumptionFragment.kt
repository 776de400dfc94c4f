/*
 * Builds one year's page. newInstance stores the first of January of the year, and onViewCreated
 * reads the year back from that date, so 2022 travels as 2022-01-01 and returns as 2022.
 * initViewModel gets only the year, which selects the YEAR period. The adapter and the bar chart
 * holder both receive the same year.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.yearly.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.main_menu.ui.insights.fragments.common.InsightsConsumptionFragment
import io.jalvolia.core.main_menu.ui.insights.fragments.yearly.adapters.YearlyConsumptionAdapter
import io.jalvolia.core.main_menu.ui.insights.fragments.yearly.cards.YearlyUsageViewHolder
import java.time.LocalDate
import java.time.Year

/** One year's page of the year insights: its months as bars and its cards. */
class YearlyInsightsConsumptionFragment : InsightsConsumptionFragment() {

    override val trackableScreen: Screen? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val year = getDateFromArguments().year
        initViewModel(year)
        // The adapter reads viewModel.validCards, so initViewModel has to run first.
        adapter = YearlyConsumptionAdapter(year, translation, { if (it == "SolarInfo") buildSolarInfoDialog().show() }, viewModel.validCards)
        binding.rvCommonInsights.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCommonInsights.adapter = adapter
        observeData()
        binding.usageCard.root.visibility = View.VISIBLE
        // Attached after observeData; the chart flow is collected only from STARTED, after this
        // method returns.
        setupChartViewHolder(YearlyUsageViewHolder(binding.usageCard, translation, Year.of(year)))
    }

    companion object {
        fun newInstance(year: Int) = YearlyInsightsConsumptionFragment().apply {
            arguments = bundleOf("date" to LocalDate.of(year, 1, 1))
        }
    }
}
