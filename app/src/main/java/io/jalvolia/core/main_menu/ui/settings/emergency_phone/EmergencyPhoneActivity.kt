/*
 * Reads a fixed number from the string resources, sets the screen's translated title, description
 * and row header, and hands the number to Utilities.openPhone when the row is tapped. Everything
 * is set once in onCreate. The texts come from the base activity's translation and are looked up
 * by key with getOrKey.
 */
package io.jalvolia.core.main_menu.ui.settings.emergency_phone

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityEmergencyPhoneBinding
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.getOrKey

/** The number to call in an emergency (a power cut, a gas leak); a tap on it calls it. */
@AndroidEntryPoint(BaseActivity::class)
class EmergencyPhoneActivity : Hilt_EmergencyPhoneActivity() {

    override val trackableScreen = Screen.ACCOUNT_EMERGENCY_PHONE_NUMBER

    private lateinit var binding: ActivityEmergencyPhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmergencyPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.emergency_phone_number)

        // Read once and captured by the click listener, so the number shown and the number passed
        // on are the same value.
        val number = getString(R.string.emergency_phone)
        binding.tvDescription.text = translation.settings_emergency_phone.getOrKey("description")
        binding.phone.setHeader(translation.settings_emergency_phone.getOrKey("call"))
        binding.phone.setText(number)
        binding.phone.setOnClickListener { Utilities.openPhone(this, number) }
    }
}
