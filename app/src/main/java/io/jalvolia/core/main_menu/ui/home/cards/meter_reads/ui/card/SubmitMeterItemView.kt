/*
 * Builds one row per device, showing the fuel icon, type label, meter point id and submit button,
 * with texts from the given translation. The hosting card creates one row per device and calls
 * initData on it. A tap anywhere on the row passes the device to the listener.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.databinding.MeterReadItemBinding
import io.jalvolia.core.listener.MeterReadCardListener
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SMRDeviceUI
import io.jalvolia.eliqmodels.translation.HomeSMRCard

class SubmitMeterItemView(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    private val binding: MeterReadItemBinding

    init {
        // Passing true adds the inflated row layout as a child of this view.
        MeterReadItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).also { binding = it }
    }

    fun initData(
        translation: HomeSMRCard,
        item: SMRDeviceUI,
        meterReadCardListener: MeterReadCardListener
    ) = with(binding) {
        root.setOnClickListener { meterReadCardListener.onMeterReadItemClicked(item) }
        btnSubmit.text = translation.submit_read
        // When meterPointId is null, the id text keeps whatever the layout set.
        item.meterPointId?.let {
            tvMeterId.text = "${translation.id} $it"
        }
        // Fuel types other than electricity and gas hide the icon but still reserve its space.
        when (item.fuelType) {
            FuelType.ELECTRICITY -> icon.setBackgroundResource(R.drawable.elec)
            FuelType.GAS -> icon.setBackgroundResource(R.drawable.gas)
            else -> icon.visibility = View.INVISIBLE
        }
        // Fuel types without a translated title show the raw enum name, for example a value named
        // WATER shows "WATER".
        tvType.text = when (item.fuelType) {
            FuelType.ELECTRICITY -> translation.electricity_title
            FuelType.GAS -> translation.gas_title
            else -> item.fuelType.name
        }
    }
}
