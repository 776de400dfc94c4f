/*
 * Shows a battery percentage, a progress bar and the last-update time, filling both texts from
 * injected translation templates. setBatteryLevel stores the values and redraws every part, and
 * init calls it once with level 0 and timestamp 0.
 */
package io.jalvolia.core.ev.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.databinding.EvBatteryViewBinding
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.eliqmodels.translation.EvStatus
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint(ConstraintLayout::class)
class EvBatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_EvBatteryView(context, attrs, defStyleAttr) {


    private val binding: EvBatteryViewBinding =
        EvBatteryViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var batteryLevel = 0
    private var updatedTimeStamp: Long = 0L

    @Inject lateinit var getTranslationUseCase: GetTranslationUseCase
    /**
     * The translation is read lazily on first use. That first use happens in init, so the use case
     * must already be injected when construction reaches this class's initialiser.
     */
    val translation: EvStatus by lazy { getTranslationUseCase().ev_status }

    init {
        setBatteryLevel(batteryLevel, updatedTimeStamp)
    }


    fun setBatteryLevel(batteryLevel: Int, updatedTimeStamp: Long) {
        this.batteryLevel = batteryLevel
        this.updatedTimeStamp = updatedTimeStamp
        val batteryText = getBatteryText(batteryLevel, translation)
        binding.txtBatteryLevel.text = batteryText
        binding.txtUpdatedTime.text = getUpdatedText(updatedTimeStamp, translation)
        binding.progressBar2.progress = batteryLevel
        // The battery text also serves as the accessibility description of the whole view.
        contentDescription = batteryText
    }

    private fun getBatteryText(batteryLevel: Int, translation: EvStatus): String {
        return translation.batteryLevel
            .replace("{{value}}", batteryLevel.toString())
    }

    /**
     * ts is in epoch milliseconds, as Date(Long) expects. Only {{time}} is replaced, using the
     * hour and minute from EliqDateTimeFormatter.
     */
    private fun getUpdatedText(ts: Long, translation: EvStatus): String =
        translation.batteryDataUpdated
            .replace("{{time}}", EliqDateTimeFormatter.getHourMinute(Date(ts)))
}
