package io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type

import android.widget.SeekBar
import io.jalvolia.core.databinding.FragmentNumberEstimateBinding

/**
 * Moves NumberEstimateFragment's number field with the seek bar, in whole steps; the field's
 * watchers then keep the estimate and the save button in step.
 */
internal class NumberEstimateSeekBarListener(
    private val step: Int,
    private val binding: FragmentNumberEstimateBinding,
    private val fragment: NumberEstimateFragment,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val value = progress / step * step
        binding.tvSeekBar.setText(value.toString())
        fragment.setUnitField(value, seekBar.max)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
