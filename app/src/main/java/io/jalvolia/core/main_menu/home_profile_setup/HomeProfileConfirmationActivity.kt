/*
 * Shows a prompt offering to set up the home profile, with its four texts taken from the
 * translation bundle. On creation it binds the layout, fills the prompt texts, wires both buttons
 * to onClick, tells the view model to clear its fresh-login state and blocks back presses. "Get
 * started" opens the wizard and closes the prompt, while "skip" only closes it.
 */
package io.jalvolia.core.main_menu.home_profile_setup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityHomeProfileConfirmationBinding
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.setPortraitOrientationSafely
import io.jalvolia.eliqmodels.translation.HomeProfilePrompt

@AndroidEntryPoint(BaseActivity::class)
class HomeProfileConfirmationActivity : Hilt_HomeProfileConfirmationActivity(), View.OnClickListener {
    private lateinit var binding: ActivityHomeProfileConfirmationBinding

    override val trackableScreen: Screen = Screen.LOGIN_SETUP

    private val homeProfileViewModel: HomeProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPortraitOrientationSafely()
        binding = ActivityHomeProfileConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each prompt text is looked up by its key through getOrKey and then handed to the layout
        // binding.
        val homeProfilePrompt = translation.home_profile_prompt
        binding.translation = HomeProfilePrompt(
            set_up_home_profile = homeProfilePrompt.getOrKey("set_up_home_profile"),
            tell_us_about_your_home = homeProfilePrompt.getOrKey("tell_us_about_your_home"),
            lets_get_started = homeProfilePrompt.getOrKey("lets_get_started"),
            skip_for_now = homeProfilePrompt.getOrKey("skip_for_now")
        )

        initView()
        // This runs on every onCreate, so it also runs when the activity is re-created.
        homeProfileViewModel.clearFreshLogin()
        addOnBackPressedCallback()
    }

    private fun initView() {
        binding.btnSkip.setOnClickListener(this)
        binding.btnGetStarted.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.btnGetStarted -> {
                startActivity(Intent(this, HomeProfileWizardActivity::class.java))
                // Finishing removes the prompt from the back stack, so leaving the wizard does not
                // return to it.
                finish()
            }
            R.id.btnSkip -> {
                finish()
            }
        }
    }

    private fun addOnBackPressedCallback() {
        // Swallows back presses so the prompt is left only through its buttons
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // Passing this activity as lifecycle owner keeps the callback active only while the
        // activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
}
