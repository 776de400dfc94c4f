/*
 * Shows the consent settings screen by binding its layout to a HighResDataConsentViewModel and
 * reacting to the view model's switch state. Turning consent on is tracked and saved at once.
 * Turning it off asks for confirmation first. Description and learn-more views are hidden when
 * their translated text is empty. The learn-more button tracks a click and opens
 * ConsentLearnMoreActivity. The binding is inflated in onCreate before initView and the collector
 * run, since both read it.
 */
package io.jalvolia.core.main_menu.ui.settings.consent

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import io.jalvolia.analytics.events.HighResConsentClicked
import io.jalvolia.analytics.events.HighResLearnMoreClicked
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.consent.ui.ConsentLearnMoreActivity
import io.jalvolia.core.consent.ui.HighResDataConsentViewModel
import io.jalvolia.core.databinding.ActivityConsentSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.isNotNullAndEmpty
import io.jalvolia.core.utilities.extensions.visibleIf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class ConsentSettingsActivity : Hilt_ConsentSettingsActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ActivityConsentSettingsBinding
    override val trackableScreen: Screen = Screen.ACCOUNT_CONSENTS
    /**
     * Created lazily through the viewModels delegate and scoped to this activity.
     */
    val consentViewModel by viewModels<HighResDataConsentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setBackArrow()
        hideNotificationIcon()
        setTitle(this.translation.settings_menu_options.consents)

        initView()

        // The collector runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed; each new switch value replaces handling of the previous one.
        lifecycleScope.launch {
            consentViewModel.consentSwitchState.collectLatest {
                when (it) {
                    true -> {
                        trackEvent.invoke(HighResConsentClicked(trackableScreen.remoteName, it))
                        consentViewModel.saveChanges()
                    }
                    // When no consent is currently given, a false value is ignored, with no event
                    // tracked and nothing saved.
                    false -> {
                        // Only ask for confirmation when some consent is currently given
                        if (consentViewModel.highResConsent.any { consent -> consent.givenConsent }) {
                            // Confirming tracks the removal and saves. Declining saves nothing and
                            // only checks the switch again, so the screen keeps showing consent as
                            // given.
                            DialogFactory.buildConfirmDialog(
                                context = this@ConsentSettingsActivity,
                                title = this@ConsentSettingsActivity.translation.high_resolution_insights_data.remove_consent_title,
                                message = this@ConsentSettingsActivity.translation.high_resolution_insights_data.remove_consent_description,
                                positiveButtonText = this@ConsentSettingsActivity.translation.high_resolution_insights_data.yes_remove_consent_title,
                                negativeButtonText = this@ConsentSettingsActivity.translation.high_resolution_insights_data.no_remove_consent_title,
                                positiveClickListener = {
                                    trackEvent.invoke(HighResConsentClicked(trackableScreen.remoteName, false))
                                    consentViewModel.saveChanges()
                                },
                                negativeClickListener = {
                                    binding.switchConsent.isChecked = true
                                }
                            ).show()
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        // Giving the binding a lifecycle owner lets layout expressions observe the view model's
        // LiveData.
        binding.apply {
            viewModel = consentViewModel
            lifecycleOwner = this@ConsentSettingsActivity
        }

        binding.textDescription.visibleIf(consentViewModel.translation.description.isNotNullAndEmpty())
        binding.buttonLink.visibleIf(consentViewModel.translation.learn_more.isNotNullAndEmpty())
        // The divider uses the same condition as the learn-more button, so both appear or hide
        // together.
        binding.btnLine.root.visibleIf(consentViewModel.translation.learn_more.isNotNullAndEmpty())

        // The click is tracked before navigating, so the event is recorded even if the new screen
        // fails to open.
        binding.buttonLink.setOnClickListener {
            trackEvent.invoke(HighResLearnMoreClicked(trackableScreen.remoteName))
            navigateToLearnMore()
        }
    }

    private fun navigateToLearnMore() {
        val intent = Intent(this, ConsentLearnMoreActivity::class.java)

        startActivity(intent)
    }

}
