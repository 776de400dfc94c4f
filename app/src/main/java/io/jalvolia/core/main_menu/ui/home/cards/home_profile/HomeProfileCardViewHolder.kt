/*
 * Shows a home-screen card that asks the user to fill in their home profile, and hides the card
 * once the profile is complete. drawView sets the translated texts, makes this holder the button's
 * click listener and observes the repository's home profile with the fragment as lifecycle owner.
 * Each emission either shows the spinner or shows the content and passes the data to checkContent,
 * which may call onHideCard. homeProfileRepository is a lateinit injected field, so it must be
 * injected before drawView runs.
 */
package io.jalvolia.core.main_menu.ui.home.cards.home_profile

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import io.jalvolia.core.databinding.ActivityHomeProfileCardBinding
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileActivity
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.eliqmodels.home_profile.HomeProfile
import javax.inject.Inject

class HomeProfileCardViewHolder(
        private val fragment : Fragment,
        private val onHideCard : () -> Unit,
        private val binding : ActivityHomeProfileCardBinding
): BaseViewHolder(binding.root), View.OnClickListener {
    @Inject
    lateinit var homeProfileRepository: HomeProfileRepository

    fun drawView() {
        // Translation and views
        val prompt = translation.home_profile_prompt

        binding.tvDescription.setText(prompt.getOrKey("tell_us_about_your_home"))
        binding.tvHeading.setText(prompt.getOrKey("home_profile"))
        binding.btnAddProfile.setText(prompt.getOrKey("home_profile"))
        binding.btnAddProfile.setOnClickListener(this)

        // Updates stop when the fragment's lifecycle ends, because the fragment is the lifecycle
        // owner.
        homeProfileRepository.getHomeProfile().observe(fragment) { responseData ->
            when(responseData) {
                is HomeProfile.Data -> {
                    binding.progressBar.root.visibility = View.GONE
                    binding.dataView.visibility = View.VISIBLE
                    checkContent(responseData)
                }
                else -> {
                    // Any state other than Data keeps the spinner up, and INVISIBLE hides the
                    // content while keeping its layout space.
                    binding.progressBar.root.visibility = View.VISIBLE
                    binding.dataView.visibility = View.INVISIBLE
                }
            }
        }
    }

    // Hides the card once no required property is left without a value
    private fun checkContent(homeProfile : HomeProfile.Data) {
        // Flattens every group's prompt list into one list; for example, groups of 2 and 3 prompts
        // give 5, and one required prompt with a null value keeps the card shown.
        val allPrompts = homeProfile.data.flatMap { it.value }
        val anyRequired = allPrompts.filter { it.is_required && it.value == null }
        if (anyRequired.isEmpty())
            onHideCard()
    }

    /**
     * The clicked view is ignored because the button is the only view given this listener.
     */
    override fun onClick(v: View?) {
        val intent = Intent(fragment.requireContext(), HomeProfileActivity::class.java)
        fragment.startActivity(intent)
    }
}
