/*
 * Shows a meter's read history with two coroutines. One renders whatever history
 * MeterHistoryViewModel publishes. The other takes the first list of meters, builds the picker and
 * shows the starting meter. Choosing a meter goes through show, which records the position in the
 * view model and triggers the fetch; the list and its errors then come back through the first
 * coroutine.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.databinding.ActivityMeterReadHistoryBinding
import io.jalvolia.core.databinding.MeterHistoryItemBinding
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterHistoryData
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterHistoryUI
import io.jalvolia.core.ui_components.EliqSpinnerAdapter
import io.jalvolia.core.ui_components.EliqSpinnerItem
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.visibleIf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The reads of the user's meters that take reads (settings row METER_READS_HISTORY, the home
 * meter-read card, after a submitted read): a meter picker when there are several, the meter of
 * the "meterId" extra first, and its reads, newest first.
 */
@AndroidEntryPoint(BaseActivity::class)
class MeterReadHistoryActivity : Hilt_MeterReadHistoryActivity() {

    override val trackableScreen: Screen? = null

    private val viewModel: MeterHistoryViewModel by viewModels()
    private lateinit var binding: ActivityMeterReadHistoryBinding
    private val adapter = HistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeterReadHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.meter_reads_history)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = adapter

        lifecycleScope.launch {
            // collectLatest drops work on an older value when a newer one arrives; a failure shows
            // the general error dialog and leaves the list as it was.
            viewModel.getMeterHistory().collectLatest { history ->
                when (history) {
                    is MeterHistoryUI.Success -> adapter.submit(history.reads)
                    is MeterHistoryUI.Error -> DialogFactory.buildGeneralErrorDialog(this@MeterReadHistoryActivity).show()
                }
            }
        }
        lifecycleScope.launch {
            // Only the first emission is used, so a later change to the meter list does not
            // rebuild the picker.
            val meters = viewModel.getMeters().first()
            binding.meterSpinner.root.visibleIf(meters.size > 1)
            // A missing meterId, or one that gives -1, falls back to the first meter.
            val position = intent.getStringExtra("meterId")?.let(viewModel::getMeterPosition)?.takeIf { it >= 0 } ?: 0
            binding.meterSpinner.eliqSpinner.adapter = EliqSpinnerAdapter(this@MeterReadHistoryActivity, R.layout.simple_spinner_item, meters.map {
                // Example label: a gas meter with point id 123 reads as the gas title, then the id
                // label, then 123; other fuels show their enum name in lower case.
                EliqSpinnerItem(
                    when (it.fuelType) {
                        FuelType.ELECTRICITY -> translation.home_smr_card.electricity_title
                        FuelType.GAS -> translation.home_smr_card.gas_title
                        else -> it.fuelType.name.lowercase()
                    } + (it.meterPointId?.let { id -> " ${translation.home_smr_card.id} $id" } ?: "")
                )
            })
            // The starting position is set before the listener is attached, and show is then
            // called directly once.
            binding.meterSpinner.eliqSpinner.setSelection(position, false)
            binding.meterSpinner.eliqSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = show(position)
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
            // With no meters nothing is fetched and the list stays empty.
            if (meters.isNotEmpty()) show(position)
        }
    }

    private fun show(position: Int) {
        // A position that is already current is ignored, so repeated selection reports do not
        // refetch; with no current meter the comparison fails and the fetch runs.
        if (position == viewModel.getCurrentMeter()?.let { viewModel.getMeterPosition(it.extRef) }) return
        viewModel.setCurrentMeterPosition(position)
        viewModel.fetchMeterHistory(position)
    }

    /** The reads of the chosen meter, one row each. */
    private class HistoryAdapter : RecyclerView.Adapter<MeterHistoryViewHolder>() {
        private var reads: List<MeterHistoryData> = emptyList()

        fun submit(reads: List<MeterHistoryData>) {
            this.reads = reads
            // notifyDataSetChanged rebinds every row, because the whole list is replaced each
            // time.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MeterHistoryViewHolder(MeterHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: MeterHistoryViewHolder, position: Int) = holder.bindData(reads[position])

        override fun getItemCount() = reads.size
    }
}
