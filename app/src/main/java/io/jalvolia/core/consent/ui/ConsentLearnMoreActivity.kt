/*
 * Shows an explanatory screen about high-resolution data consent. It sets up the view binding,
 * back arrow and hidden notification icon, then fills the title and description from
 * HighResDataConsentViewModel.
 */
package io.jalvolia.core.consent.ui

import android.os.Bundle
import androidx.activity.viewModels
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityConsentLearnMoreBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ConsentLearnMoreActivity : Hilt_ConsentLearnMoreActivity() {
    private lateinit var binding: ActivityConsentLearnMoreBinding
    private val viewModel: HighResDataConsentViewModel by viewModels()

    override val trackableScreen: Screen = Screen.CONSENT_LEARN_MORE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be assigned and set as content here before the
        // description text is written below.
        binding = ActivityConsentLearnMoreBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        hideNotificationIcon()
        setBackArrow()
        title = viewModel.translation.learn_more_title

        binding.textLearnMoreDescription.text = viewModel.learnMoreDescription
    }
}
