/*
 * Writes a Maintenance state's message into the screen's body text and ignores Normal, so a
 * message shown earlier stays on screen.
 */
package io.jalvolia.core.maintenance.ui

import io.jalvolia.core.databinding.ActivityMaintenanceBinding

internal class MaintenanceStateCollector(
    private val binding: ActivityMaintenanceBinding
) {

    suspend operator fun invoke(state: GetMaintenanceStateUseCase.State) {
        when (state) {
            GetMaintenanceStateUseCase.State.Normal -> Unit // ignore
            is GetMaintenanceStateUseCase.State.Maintenance -> binding.body.text = state.message
        }
    }

}
