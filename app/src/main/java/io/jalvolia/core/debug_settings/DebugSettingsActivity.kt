/*
 * Builds a read-only debug screen. onCreate inflates the layout and then appends rows to
 * binding.llData: one SettingsValueView for the session, then one for each entry in
 * DebugSettingsViewModel.features.
 */
package io.jalvolia.core.debug_settings

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityDebugSettingsBinding
import io.jalvolia.core.main_menu.ui.settings.SettingsValueView

/** Lists the feature toggles (each with its description and value) and whether a session is signed in. */
@AndroidEntryPoint(BaseActivity::class)
class DebugSettingsActivity : Hilt_DebugSettingsActivity() {

    override val trackableScreen = Screen.DEBUG_SETTINGS

    private val viewModel: DebugSettingsViewModel by viewModels()

    private lateinit var binding: ActivityDebugSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDebugSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle("Debug settings")

        // This is read once, so signing in or out while the screen is open leaves the row
        // unchanged until the activity is recreated.
        binding.llData.addView(SettingsValueView(this).apply {
            setHeader("Session")
            setText(if (viewModel.hasValidSession) "signed in" else "signed out")
        })
        viewModel.features.forEach { feature ->
            binding.llData.addView(SettingsValueView(this).apply {
                setHeader(feature.description.trim())
                // Both parts go through string templating, so a value of any type prints by its
                // toString(), e.g. "key = true".
                setText("${feature.key} = ${feature.value}")
            })
        }
    }
}
