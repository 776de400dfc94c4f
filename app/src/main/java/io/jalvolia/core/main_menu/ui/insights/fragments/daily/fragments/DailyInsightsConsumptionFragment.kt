/*
 * Builds one day's page. The date argument set by newInstance is split into year, zero-based month
 * and day, so initViewModel chooses the DAY period. The adapter needs viewModel.validCards, so the
 * view model is created first. The chart holder is attached after observeData, which works because
 * collection waits for STARTED.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.main_menu.ui.insights.fragments.common.InsightsConsumptionFragment
import io.jalvolia.core.main_menu.ui.insights.fragments.daily.adapters.DailyConsumptionAdapter
import io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.DailyUsageViewHolder
import java.time.LocalDate

/** One day's page of the day insights: its line chart at the high resolution and its cards. */
class DailyInsightsConsumptionFragment : InsightsConsumptionFragment() {

    override val trackableScreen: Screen? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val date = getDateFromArguments()
        // monthValue is 1-based, so March becomes 2, as initViewModel expects.
        initViewModel(date.year, date.monthValue - 1, date.dayOfMonth)
        // The card callback opens the solar info dialog only for the "SolarInfo" key.
        adapter = DailyConsumptionAdapter(translation, { if (it == "SolarInfo") buildSolarInfoDialog().show() }, viewModel.validCards)
        binding.rvCommonInsights.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCommonInsights.adapter = adapter
        observeData()
        binding.dailyUsageCard.root.visibility = View.VISIBLE
        setupChartViewHolder(DailyUsageViewHolder(binding.dailyUsageCard, translation, viewLifecycleOwner.lifecycleScope))
    }

    companion object {
        fun newInstance(date: LocalDate) = DailyInsightsConsumptionFragment().apply {
            arguments = bundleOf("date" to date)
        }
    }
}
