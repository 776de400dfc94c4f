/*
 * Screen for one connected car. It reads the vehicle id from its intent, passes it to
 * EvDetailsViewModel, and then renders four view-model flows into the bound views: vehicle, charge
 * button state, smart-charge config and savings. Edits go the other way. SmartChargeView callbacks
 * and the time picker read the current config value and send changes to the view model. Charge
 * levels come back from EvSetChargingLevelsActivity as an activity result. The result launcher is
 * registered when the activity is constructed, and the binding is set in onCreate before any
 * collector or listener uses it.
 */
package io.jalvolia.core.ev.presentation

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityEvDetailsBinding
import io.jalvolia.core.ev.domain.model.toTitle
import io.jalvolia.core.ui_components.Outcome
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** A connected car: its status and battery, start or stop charging, smart charging and its savings, removing the car. */
@AndroidEntryPoint(BaseActivity::class)
class EvDetailsActivity : Hilt_EvDetailsActivity(), SmartChargeView.SmartChargeViewListener {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityEvDetailsBinding
    private val viewModel: EvDetailsViewModel by viewModels()
    override val trackableScreen = Screen.EV_DETAILS

    /** The levels chosen in EvSetChargingLevelsActivity. */
    private val chargingLevels = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled result or missing data leaves the levels unchanged; a missing extra falls
        // back to 0 for safety and 100 for max.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            viewModel.setBatteryLevels(
                data.getIntExtra(EvSetChargingLevelsActivity.INTENT_SAFE, 0),
                data.getIntExtra(EvSetChargingLevelsActivity.INTENT_MAX, 100),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvDetailsBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setBackArrow()
        hideNotificationIcon()
        // A missing extra passes NO_VEHICLE_ID to the view model unchanged.
        viewModel.setVehicleId(intent.getIntExtra(VEHICLE_ID, EvDetailsViewModel.NO_VEHICLE_ID))

        binding.smartCharge.setSmartChargeListener(this)
        binding.btnRemove.setOnClickListener {
            viewModel.removeCurrentVehicle(object : EvDetailsViewModel.VendorConnectionListener {
                // runOnUiThread makes finish run on the main thread, whichever thread the view
                // model calls back on.
                override fun vendorConnectionRemoved() = runOnUiThread { finish() }
            })
        }
        // Each collector needs its own coroutine because collect suspends. They run in
        // lifecycleScope, so they stop only when the activity is destroyed.
        lifecycleScope.launch {
            // Only Success updates the views; loading and error states leave the current display
            // in place.
            viewModel.vehicle.collect { vehicle ->
                if (vehicle is Outcome.Success) {
                    setTitle(vehicle.data.toTitle())
                    binding.status.setStatus(vehicle.data.status)
                    // The battery is rounded to a whole percent, so 57.5 becomes 58, and stamped
                    // with the current time.
                    binding.battery.setBatteryLevel(vehicle.data.batteryPercentage.roundToInt(), System.currentTimeMillis())
                }
            }
        }
        lifecycleScope.launch {
            viewModel.chargingButtonStatus.collect { status ->
                binding.btnCharge.isEnabled = status != SmartChargeButtonStatus.DISABLED
                binding.btnCharge.setText(if (status == SmartChargeButtonStatus.CHARGING) R.string.ev_stop_charging else R.string.ev_start_charging)
                // The click listener is replaced on every emission so it holds the latest status.
                // Tapping while NOT_CHARGING starts charging; tapping while CHARGING stops it.
                binding.btnCharge.setOnClickListener { viewModel.charge(status == SmartChargeButtonStatus.NOT_CHARGING) }
            }
        }
        lifecycleScope.launch {
            viewModel.smartChargeConfig.collect { config -> if (config is Outcome.Success) binding.smartCharge.setValues(config.data) }
        }
        lifecycleScope.launch {
            viewModel.smartChargeInsights.collect { insights ->
                if (insights is Outcome.Success) binding.insights.setData(insights.data.first, insights.data.second)
            }
        }
    }

    override fun openChangeChargeLevels() {
        // Does nothing until a config has loaded, so the levels screen always opens with the
        // stored values.
        val config = viewModel.smartChargeConfig.value as? Outcome.Success ?: return
        chargingLevels.launch(EvSetChargingLevelsActivity.newIntent(this, config.data.safetyLevel, config.data.maxLevel))
    }

    override fun openChangeSchedule(period: SmartChargeView.Period) {
        val config = (viewModel.smartChargeConfig.value as? Outcome.Success)?.data ?: return
        val weekend = period == SmartChargeView.Period.WEEK_END
        // Opens a 24-hour picker at the stored time for the chosen period; the chosen time goes to
        // the weekend or weekday setter to match.
        TimePickerDialog(
            this,
            { _, hour, minute -> if (weekend) viewModel.setWeekendTime(hour, minute) else viewModel.setWeekdayTime(hour, minute) },
            if (weekend) config.weekEndHour else config.weekDayHour,
            if (weekend) config.weekEndMinute else config.weekDayMinute,
            true,
        ).show()
    }

    override fun enableSmartCharge(enable: Boolean) {
        val config = viewModel.smartChargeConfig.value
        // The view model is called only when the requested state differs from the loaded one, so
        // setting the switch to its current value sends no update.
        if (config is Outcome.Success && config.data.smartChargeEnabled != enable) viewModel.enableSmartCharge(enable)
    }

    companion object {
        private const val VEHICLE_ID = "vehicleId"

        /**
         * The only way to start this screen with VEHICLE_ID set.
         */
        fun newIntent(context: Context, vehicleId: Int) =
            Intent(context, EvDetailsActivity::class.java).putExtra(VEHICLE_ID, vehicleId)
    }
}
