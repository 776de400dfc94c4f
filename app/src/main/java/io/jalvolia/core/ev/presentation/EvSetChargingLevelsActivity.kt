/*
 * Screen for adjusting two charging levels, a safety level and a max level, each on its own
 * slider, and handing them back to whoever started it. A caller builds the launch intent with
 * newIntent. onCreate reads both extras and sets up the sliders so that each one's value changes
 * the other's limits. The save button returns the current slider values as an activity result,
 * under the same two keys, and then finishes.
 */
package io.jalvolia.core.ev.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityEvChargingLevelsBinding

@AndroidEntryPoint(BaseActivity::class)
class EvSetChargingLevelsActivity : Hilt_EvSetChargingLevelsActivity() {

    private lateinit var binding: ActivityEvChargingLevelsBinding
    override val trackableScreen = Screen.EV_CHARGING_LEVELS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvChargingLevelsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        title = translation.ev_charging_level.title
        setBackArrow()
        hideNotificationIcon()

        // Set views text from translations
        binding.run {
            txtInfo.text = translation.ev_charging_level.description
            txtHeaderSafety.text = translation.ev_charging_level.safety
            txtHeaderMax.text = translation.ev_charging_level.max
            btnSave.text = translation.ev_charging_level.save
        }

        val safe = getIntentExtra(INTENT_SAFE)
        val max = getIntentExtra(INTENT_MAX)

        // A missing extra reads as -1. If either level was not supplied, the save button is
        // disabled and the sliders are neither set up nor listened to.
        if (safe < 0 || max < 0) {
            binding.btnSave.isEnabled = false
            return
        }

        // Initiate limits
        binding.sliderSafety.updateLimits(0, max, safe)
        // Moving the safety slider changes the max slider's limits. For example, with safe 20 and
        // max 80, dragging the safety slider to 30 calls sliderMax.updateLimits(30, 100).
        binding.sliderSafety.setOnNewValueListener { newValue ->
            binding.sliderMax.updateLimits(newValue.toInt(), 100)
        }

        binding.sliderMax.updateLimits(safe, 100, max)
        // The mirror of the listener above: a new max value becomes the safety slider's upper
        // argument. Dragging max to 70 calls sliderSafety.updateLimits(0, 70).
        binding.sliderMax.setOnNewValueListener { newValue ->
            binding.sliderSafety.updateLimits(0, newValue.toInt())
        }

        // Listen to save
        binding.btnSave.setOnClickListener {
            saveAndClose()
        }
    }

    /**
     * Falls back to -1 both when the key is absent and when there is no intent, which the check in
     * onCreate treats as invalid input.
     */
    private fun getIntentExtra(key: String): Int {
        return intent?.getIntExtra(key, -1) ?: -1
    }

    /**
     * The result uses INTENT_SAFE and INTENT_MAX, the same keys newIntent uses, so the caller
     * reads the returned levels with the keys it sent.
     */
    private fun saveAndClose() {
        val returnIntent = Intent()
        returnIntent.putExtra(INTENT_SAFE, binding.sliderSafety.currentValue)
        returnIntent.putExtra(INTENT_MAX, binding.sliderMax.currentValue)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    companion object {
        const val INTENT_SAFE = "intent_safe"
        const val INTENT_MAX = "intent_max"

        fun newIntent(context: Context, safe: Int, max: Int): Intent {
            val intent = Intent(context, EvSetChargingLevelsActivity::class.java)
            intent.putExtra(INTENT_SAFE, safe)
            intent.putExtra(INTENT_MAX, max)
            return intent
        }
    }
}
