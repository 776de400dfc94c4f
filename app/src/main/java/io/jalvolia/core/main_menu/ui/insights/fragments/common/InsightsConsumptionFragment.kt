/*
 * Hosts one period's insights page. A subclass reads its date argument and calls initViewModel,
 * which picks the period and gets a UsageViewModel. It then sets adapter, calls observeData and
 * hands over the chart's view holder. observeData starts the market price and bill breakdown
 * fetches, then copies each view-model stream into the chart holder or into an adapter property.
 * Every flow is collected only while the view is at least STARTED. viewModel and adapter are
 * lateinit and must be set before observeData runs; the binding and chart holder are dropped in
 * onDestroyView.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.common

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.FragmentInsightsConsumptionBinding
import io.jalvolia.core.main_menu.ui.insights.UsageViewModel
import io.jalvolia.core.main_menu.ui.insights.UsageViewModelAssistedFactory
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.fromHtml
import io.jalvolia.core.utilities.extensions.toLegacyDate
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One page of an insights pager (a day, a month or a year): its usage chart and the cards under
 * it, fed by the page's [UsageViewModel].
 */
@dagger.hilt.android.AndroidEntryPoint(BaseFragment::class)
abstract class InsightsConsumptionFragment : Hilt_InsightsConsumptionFragment() {

    @Inject
    lateinit var usageViewModelFactory: UsageViewModelAssistedFactory

    private var _binding: FragmentInsightsConsumptionBinding? = null
    protected val binding get() = _binding!!

    protected lateinit var viewModel: UsageViewModel
    protected lateinit var adapter: InsightsConsumptionAdapter
    /**
     * Null until setupChartViewHolder is called; chart emissions before then are skipped by the
     * safe call.
     */
    private var chartViewHolder: UsageViewHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInsightsConsumptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Needs a "date" LocalDate argument, as the newInstance methods set it. API 33 and up use the
     * typed getSerializable, older levels the deprecated one with a cast, and a missing argument
     * throws on either path.
     */
    protected fun getDateFromArguments(): LocalDate =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getSerializable("date", LocalDate::class.java)!!
        else @Suppress("DEPRECATION") (requireArguments().getSerializable("date") as LocalDate)

    /** [month] is zero-based, as Calendar.MONTH. */
    protected fun initViewModel(year: Int, month: Int? = null, day: Int? = null) {
        // The finest non-null unit wins: (2024, 2, 15) gives DAY, (2024, 2, null) gives MONTH, and
        // (2024) gives YEAR.
        val period = when {
            day != null -> InsightsPeriod.DAY
            month != null -> InsightsPeriod.MONTH
            else -> InsightsPeriod.YEAR
        }
        // The viewModels delegate is scoped to this fragment, so the factory runs only when no
        // UsageViewModel is stored yet; later calls get the existing one with its first arguments.
        val model: UsageViewModel by viewModels { UsageViewModel.Factory(usageViewModelFactory, year, month, day, period) }
        viewModel = model
    }

    internal fun setupChartViewHolder(holder: UsageViewHolder) {
        chartViewHolder = holder
    }

    protected fun buildSolarInfoDialog(): Dialog = DialogFactory.buildSolarInfoDialog(
        requireContext(), translation.home_pv_card.production, fromHtml(translation.home_pv_card.trend_dialog_description)
    )

    /** Feeds the chart and each card from the view model while the page is started. */
    protected fun observeData() {
        viewModel.fetchMarketPrice()
        viewModel.fetchBillBreakdown()
        collect {
            var filters = emptyList<io.jalvolia.appstructure.domain.model.SelectableGraph>()
            launch { viewModel.filters.collectLatest { filters = it } }
            // The chart is rebound on each chart emission with the filters last seen by the inner
            // launch, which start empty. Unchecking a graph passes null to changeFilter, and
            // checking it passes that graph.
            viewModel.chartData.collectLatest { data ->
                chartViewHolder?.bindData(data, filters) { graph, checked -> viewModel.changeFilter(graph.takeIf { checked }) }
            }
        }
        collect { viewModel.comparisonWithPreviousPeriod.collectLatest { adapter.comparisonData = it } }
        collect { viewModel.comparisonWithSimilarHomes.collectLatest { adapter.comparisonSimilarHomesData = it } }
        // A wrapper without a result keeps the adapter's previous breakdown.
        collect { viewModel.breakdownData.collectLatest { wrapper -> wrapper.result?.let { adapter.breakdown = it } } }
        collect { viewModel.billBreakdownFlow.collectLatest { adapter.billBreakdown = it.breakdown } }
        collect { viewModel.getDailyPrice(getDateFromArguments().atStartOfDay().toLegacyDate()).collectLatest { adapter.dailyPrice = it } }
        viewModel.gridCardData.observe(viewLifecycleOwner) { adapter.gridData = it }
    }

    /**
     * Each block runs while the view lifecycle is STARTED, is cancelled when the view drops below
     * that, and starts over on the next STARTED. Because nothing runs before STARTED, a chart
     * holder attached right after observeData still gets the first chart data.
     */
    private fun collect(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        chartViewHolder = null
    }

}
