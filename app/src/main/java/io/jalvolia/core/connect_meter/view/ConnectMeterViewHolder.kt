/*
 * Binds a connection status to a card row by filling its embedded Compose view. Each bindData call
 * sets ConnectMeterView as the content, passing the status, the binding's connect_meter texts and
 * the card listener that the holder keeps from construction.
 */
package io.jalvolia.core.connect_meter.view

import io.jalvolia.core.connect_meter.domain.model.LocationConnectionStatus
import io.jalvolia.core.databinding.ConnectMeterCardBinding
import io.jalvolia.core.ui_components.BaseViewHolder

internal class ConnectMeterViewHolder constructor(
    private val binding: ConnectMeterCardBinding,
    private val connectMeterCardListener: ConnectMeterCardListener
) : BaseViewHolder(binding.root) {

    fun bindData(
        userConnectionsResult: LocationConnectionStatus
    ) {
        with(binding) {
            connectMeterCompose.setContent {
                ConnectMeterView(
                    userConnectionsResult,
                    translation.connect_meter,
                    connectMeterCardListener
                )
            }
        }
    }
}
