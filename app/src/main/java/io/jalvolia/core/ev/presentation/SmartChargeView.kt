/*
 * Custom card for smart-charging settings. A switch shows or hides the charge-level and schedule
 * cards, and tapping a card asks the listener to open an editor. setValues copies a combined
 * config into fields, formats the weekday and weekend times, and pushes everything to the bindings
 * through updateUi. Toggling the switch runs animateCards and reports enableSmartCharge to the
 * listener. This also happens when updateUi changes isChecked, because the checked listener fires
 * on any change of state.
 */
package io.jalvolia.core.ev.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.R
import io.jalvolia.core.databinding.SmartChargeViewBinding
import io.jalvolia.core.ev.domain.model.SmartChargeCombinedConfig
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.translation.EvSmartChargeCard
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint(MaterialCardView::class)
class SmartChargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_SmartChargeView(context, attrs, defStyleAttr) {
    private var listener: SmartChargeViewListener? = null

    @Inject
    lateinit var getTranslationUseCase: GetTranslationUseCase
    /**
     * These fields hold placeholder values until setValues runs. The view starts with smart charge
     * off, so the cards begin hidden.
     */
    private var safetyLevelPercent = 0
    private var maxLevelPercent = 0
    private var weekdayTime = "00:00"
    private var weekendTime = "00:00"
    private var smartChargeEnabled = false

    val translation: EvSmartChargeCard by lazy { getTranslationUseCase().ev_smart_charge_card }

    enum class Period {
        WEEK_END, WEEK_DAY
    }

    interface SmartChargeViewListener {
        fun openChangeChargeLevels()
        fun openChangeSchedule(period: Period)
        fun enableSmartCharge(enable: Boolean)
    }

    fun setSmartChargeListener(listener: SmartChargeViewListener) {
        this.listener = listener
    }

    fun setValues(conf: SmartChargeCombinedConfig) {
        safetyLevelPercent = conf.safetyLevel
        maxLevelPercent = conf.maxLevel
        // Times are stored as preformatted strings, so updateUi only assigns text.
        weekdayTime = formatTime(conf.weekDayHour, conf.weekDayMinute)
        weekendTime = formatTime(conf.weekEndHour, conf.weekEndMinute)
        smartChargeEnabled = conf.smartChargeEnabled

        updateUi()
    }

    /**
     * Starts from the current date and time and overwrites the hour and minute; Calendar is
     * lenient, so hour 25 rolls over to 01 on the next day. Only hour and minute reach the
     * formatter, so the leftover seconds and date do not show.
     */
    private fun formatTime(hour: Int, minute: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        return EliqDateTimeFormatter.getHourMinute(calendar.time)
    }

    private lateinit var binding: SmartChargeViewBinding

    init {
        binding = SmartChargeViewBinding.inflate(LayoutInflater.from(context), this, true)
        // This must run after inflation because init() reads binding.
        init()
    }

    private fun init() {
        with(binding) {
            switchSmartCharge.text = translation.title
            txtChargingHeader.text = translation.readyChargingLevel
            txtSafetyLevelLabel.text = translation.safetyLevel
            txtMaxLevelLabel.text = translation.maxLevel
            txtScheduleHeader.text = translation.readyToGoTime
            txtWeekdayLabel.text = translation.weekday
            txtWeekendLabel.text = translation.weekend

            // Both level cards open the same editor, which covers safety and max levels together.
            cardSafetyLevel.setOnClickListener { listener?.openChangeChargeLevels() }
            cardMaxLevel.setOnClickListener { listener?.openChangeChargeLevels() }
            cardWeekday.setOnClickListener { listener?.openChangeSchedule(Period.WEEK_DAY) }
            cardWeekend.setOnClickListener { listener?.openChangeSchedule(Period.WEEK_END) }

            // The listener is attached here, before any setValues call, so later programmatic
            // changes to isChecked also reach it.
            switchSmartCharge.setOnCheckedChangeListener { _, isChecked ->
                animateCards(isChecked)
                listener?.enableSmartCharge(isChecked)
            }
        }

        // smartChargeEnabled is still false at construction, so the six setting views start
        // hidden.
        animateCards(smartChargeEnabled)
    }

    /**
     * Sets visibility only; the two headers and four cards are always shown or hidden together.
     */
    private fun animateCards(isSmartCharge: Boolean) {
        with(binding) {
            txtScheduleHeader.visibleIf(isSmartCharge)
            txtChargingHeader.visibleIf(isSmartCharge)
            cardWeekday.visibleIf(isSmartCharge)
            cardWeekend.visibleIf(isSmartCharge)
            cardSafetyLevel.visibleIf(isSmartCharge)
            cardMaxLevel.visibleIf(isSmartCharge)
        }
    }

    private fun updateUi() {
        with(binding) {
            // Both levels go through the same percent string resource with an integer argument,
            // for example 80 for the max level.
            txtSafetyLevelValue.text = context.getString(R.string.percentValue, safetyLevelPercent)
            txtMaxLevelValue.text = context.getString(R.string.percentValue, maxLevelPercent)
            txtWeekdayValue.text = weekdayTime
            txtWeekendValue.text = weekendTime
            // If this changes the switch state, the checked listener runs and calls
            // enableSmartCharge with the new value.
            switchSmartCharge.isChecked = smartChargeEnabled

            // This call is still needed when isChecked did not change, because then the checked
            // listener does not fire and would not update the cards.
            animateCards(smartChargeEnabled)
        }
    }

}
