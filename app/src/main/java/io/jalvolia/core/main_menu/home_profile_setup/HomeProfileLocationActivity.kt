/*
 * Lets the user pick a main home location from a spinner whose first entry is a placeholder, then
 * stores that choice through HomeProfileViewModel. The continue button stays disabled until a real
 * entry is selected. On click, the location is saved first. If no wizard is needed, the screen
 * finishes at once. Otherwise it shows a loading dialog and waits on the view model's homeProfile
 * LiveData, then opens HomeProfileConfirmationActivity when needed before finishing.
 */
package io.jalvolia.core.main_menu.home_profile_setup

import io.jalvolia.core.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.databinding.ActivityHomeProfileLocationBinding
import io.jalvolia.core.home_profile.IsHomeProfileCompleteUseCase
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.setPortraitOrientationSafely
import io.jalvolia.eliqmodels.home_profile.HomeProfile
import io.jalvolia.eliqmodels.translation.HomeProfilePrompt
import javax.inject.Inject
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class HomeProfileLocationActivity : Hilt_HomeProfileLocationActivity(),
    AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityHomeProfileLocationBinding

    @Inject
    lateinit var isHomeProfileComplete: IsHomeProfileCompleteUseCase

    override val trackableScreen: Screen = Screen.LOGIN_SETUP

    private val homeProfileViewModel: HomeProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPortraitOrientationSafely()
        binding = ActivityHomeProfileLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val homeProfilePrompt = translation.home_profile_prompt
        binding.translation = HomeProfilePrompt(
            choose_home_title = homeProfilePrompt.getOrKey("choose_home_title"),
            choose_home_description = homeProfilePrompt.getOrKey("choose_home_description"),
            btn_continue = homeProfilePrompt.getOrKey("btn_continue")
        )
        // The button starts disabled and is enabled only by onItemSelected once a position other
        // than 0 (the placeholder) is chosen.
        binding.btnGetStarted.isEnabled = false
        initLocations(
            locationSpinner = binding.spinner.eliqSpinner,
            hintTitle = translation.home_profile_prompt.getOrKey("select_home"),
            itemSelectedListener = this,
            showPlaceholderValue = true
        )
        binding.btnGetStarted.setOnClickListener {
            setMainLocation()
            // setMainLocation runs before this check, so the view model already holds the chosen
            // index by the time homeProfile is observed.
            if (homeProfileViewModel.shouldShowWizard()) observeAndFinish()
            else finish()
        }
        addOnBackPressedCallback()
    }

    private fun setMainLocation() {
        // The spinner's first entry is a placeholder, so shift the position by one
        val selectedLocation = binding.spinner.eliqSpinner.selectedItemPosition - 1
        homeProfileViewModel.setMainLocation(selectedLocation)
    }

    private fun observeAndFinish() {
        showLoadingDialog()
        // The observer is tied to this activity's lifecycle. Every emission, including
        // NotInitialized, dismisses the loading dialog.
        homeProfileViewModel.homeProfile.observe(this) {
            dismissLoadingDialog()
            when (it) {
                is HomeProfile.Error -> {
                    finish()
                }
                is HomeProfile.Data -> {
                    lifecycleScope.launch {

                        val shouldShowDialog = homeProfileViewModel.run {
                            // Because the check is != true, a null result from the use case counts
                            // as incomplete. The confirmation screen opens only when the required
                            // properties exist and completeness is not confirmed.
                            hasRequiredProperties() && isHomeProfileComplete() != true
                        }

                        // If lifecycleScope was cancelled while the checks above ran, this throws,
                        // so neither startActivity nor finish runs on a destroyed activity.
                        ensureActive()

                        if (shouldShowDialog) startActivity(
                            Intent(this@HomeProfileLocationActivity,
                                HomeProfileConfirmationActivity::class.java)
                        )

                        finish()
                    }
                }
                // Nothing happens here. The dialog has already been dismissed and the activity
                // stays open until a later Data or Error emission.
                HomeProfile.NotInitialized -> {
                }
            }
        }
    }


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the placeholder, so only a real location enables continuing.
        binding.btnGetStarted.isEnabled = position != 0
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Back presses are consumed and ignored on this screen.
     */
    private fun addOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }
}
