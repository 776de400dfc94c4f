/*
 * Binds one EV card to one of three states: no car connected, loading, or connected. bindData
 * chooses which section is visible, sets the title and translated labels, and forwards clicks to
 * EvCardListener. For a connected car it chooses between live vehicle info, a loading message and
 * an error message.
 */
package io.jalvolia.core.ev.presentation

import android.view.View
import io.jalvolia.core.databinding.CardEvBinding
import io.jalvolia.core.ev.domain.model.EvCardData
import io.jalvolia.core.ev.domain.model.VehicleInfo
import io.jalvolia.core.ev.domain.model.toTitle
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.extensions.visibleIf
import kotlin.math.roundToInt

class EvCardViewHolder(
    private val binding: CardEvBinding,
    private val evCardListener: EvCardListener
) : BaseViewHolder(binding.root) {
    fun bindData(data: EvCardData) {
        // Exactly one of these three sections is visible, matching the state class.
        binding.connectCarLayout.visibleIf(data is EvCardData.NoCarConnected)
        binding.loading.visibleIf(data is EvCardData.Loading)
        binding.vehicleData.visibleIf(data is EvCardData.Connected)
        binding.tvTitle.text = getTitle(data)
        binding.txtLoading.text = translation.ev_card.loadingMessage
        if (data is EvCardData.Connected) {
            // Vehicle info takes priority when present. Otherwise loadingInfo selects the loading
            // text, and false shows the error text in the same slot.
            if (data.vehicleInfo != null) {
                binding.loadingData.visibility = View.GONE
                binding.status.visibility = View.VISIBLE
                binding.progressBattery.visibility = View.VISIBLE
                updateCarInfo(data.vehicleInfo!!)
            } else if (data.loadingInfo) {
                binding.loadingData.visibility = View.VISIBLE
                binding.txtContactingCar.text = translation.ev_card.loadingMessage
                binding.status.visibility = View.GONE
                binding.progressBattery.visibility = View.GONE
            } else {
                binding.loadingData.visibility = View.VISIBLE
                binding.txtContactingCar.text = translation.ev_card.errormessage
                binding.status.visibility = View.GONE
                binding.progressBattery.visibility = View.GONE
            }
            // The listener receives the vehicle id and the same title shown on the card.
            binding.vehicleData.setOnClickListener {
                evCardListener.onVehicleClicked(data.vehicle.id, data.vehicle.toTitle())
            }
        }
        binding.btnConnect.text = translation.ev_card.link
        binding.btnConnect.setOnClickListener {
            evCardListener.onConnectClicked()
        }
        binding.tvInfo.text = translation.ev_card.info
    }

    private fun updateCarInfo(data: VehicleInfo) {
        binding.status.setStatus(data.status)
        // Fractional battery values are rounded for display, so 79.5 becomes 80 and 79.4 becomes
        // 79.
        binding.progressBattery.setBatteryLevel(
            data.battery.roundToInt(),
            data.updatedAt,
        )
    }

    private fun getTitle(data: EvCardData): String {
        // The when covers all three states, so it needs no else branch.
        return when (data) {
            is EvCardData.Connected -> data.vehicle.toTitle()
            EvCardData.Loading -> translation.ev_card.loadingMessage
            EvCardData.NoCarConnected -> translation.ev_card.headerNotConnected
        }
    }
}
