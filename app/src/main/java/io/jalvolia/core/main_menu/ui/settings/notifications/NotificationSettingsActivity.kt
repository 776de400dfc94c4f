/*
 * Shows one switch per notification setting and keeps the user's toggles in the view model until
 * the screen is left. initView rebuilds the rows from the view model's settings LiveData. Each
 * switch carries its setting type in its tag. onCheckedChanged reads that tag, looks the setting
 * up again, builds an updated copy and queues it in the view model. The queued edits are written
 * out only by the back-press callback, which calls saveChanges and then finishes.
 */
package io.jalvolia.core.main_menu.ui.settings.notifications

import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.NotificationSettingChanged
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityNotificationSettingsBinding
import io.jalvolia.core.databinding.LayoutNotificationSettingsBinding
import io.jalvolia.core.utilities.extensions.visibleIf

@AndroidEntryPoint(BaseActivity::class)
class NotificationSettingsActivity : Hilt_NotificationSettingsActivity(), CompoundButton.OnCheckedChangeListener {

    override val trackableScreen = Screen.ACCOUNT_NOTIFICATIONS_SETTINGS
    private val viewModel by viewModels<NotificationSettingsViewModel>()
    private lateinit var binding: ActivityNotificationSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initLocations(binding.dropdown.eliqSpinner)

        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.notifications)
        binding.notificationsDisabledView.setTranslations(translation.notifications_disabled)

        // The loading dialog stays up until the settings LiveData first delivers a list, at which
        // point the observer dismisses it.
        showLoadingDialog()
        initView()
        addOnBackPressedCallback()
    }

    private fun initView() {
        viewModel.getSettingsLiveData().observe(this) { settings ->
            dismissLoadingDialog()
            // The observer can fire more than once, so the old rows are cleared first; without
            // this, each emission would append a duplicate set of switches.
            binding.llData.removeAllViews()
            settings.forEach { setting ->
                val itemView = LayoutNotificationSettingsBinding.inflate(layoutInflater)
                with(itemView.switchItem) {
                    text = viewModel.getTranslatedText(setting.type)
                    isChecked = setting.enabled
                    tag = setting.type
                    setOnCheckedChangeListener(this@NotificationSettingsActivity)
                }
                // The description is looked up under "description_" plus the type. A result equal
                // to that key itself, or an empty one, counts as no description and hides the text
                // view.
                viewModel.getTranslatedText("description_${setting.type}").apply {
                    if (this == "description_${setting.type}" || isEmpty()) itemView.tvDescription.visibleIf(false)
                    else itemView.tvDescription.text = this
                }
                binding.llData.addView(itemView.root)
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // initView set the tag to the setting type, so this cast holds for every switch built
        // there.
        val type = buttonView.tag as String
        // This reads the repository's current list. If no setting has this type, nothing is
        // tracked or saved.
        viewModel.settings.find { it.type == type }
            // The three flags after enabled take the inverse of the new state
            ?.let { it.copy(it.type, isChecked, !isChecked, !isChecked, !isChecked) }
            ?.let {
                trackEvent(NotificationSettingChanged(it.type, it.enabled))
                viewModel.saveSetting(it)
            }
    }

    private fun addOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.saveChanges()
                finish()
            }
        })
    }
}
