/*
 * Shows the entry screen before sign-in, labelling four controls with injected translations. Each
 * control is wired to one action: navigating to the login destination, launching guest top-up,
 * opening an external store finder page in the browser, or showing a help dialog. onAttach
 * switches the status bar to light icons. onViewCreated binds the layout once and passes the
 * binding to each setup step.
 */
package io.jalvolia.core.login.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentWelcomeMySmartEBinding
import io.jalvolia.core.top_up.TopUpActivity
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class MySmartEWelcomeFragment : Hilt_MySmartEWelcomeFragment(R.layout.fragment_welcome_my_smart_e) {

    @Inject
    lateinit var translation: Translation

    /**
     * Setting isAppearanceLightStatusBars to false gives light status bar icons for a dark
     * background. Doing this in onAttach applies it before the fragment's view is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val window = requireActivity().window
        WindowCompat.getInsetsController(window, window.decorView).let { controller ->
            controller.isAppearanceLightStatusBars = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentWelcomeMySmartEBinding.bind(view)
        setupSignIn(binding)
        setupGuestTopUp(binding)
        setupStoreFinder(binding)
        setupHelp(binding)
    }

    private fun setupSignIn(binding: FragmentWelcomeMySmartEBinding) {
        binding.signIn.text = translation.sign_in_start.sign_in
        binding.signIn.setOnClickListener {
            // The transitions are assigned right before navigate so they apply to this move:
            // forward on the Z axis when leaving, backward when the user returns.
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
            findNavController().navigate(R.id.loginDynamic)
        }
    }

    private fun setupGuestTopUp(binding: FragmentWelcomeMySmartEBinding) {
        binding.guestTopUp.text = translation.guestTopUp.guestTopUp
        binding.guestTopUp.setOnClickListener {
            // with puts TopUpActivity's companion in scope so its startGuestTopUpActivity member
            // can be called here.
            with(TopUpActivity) { startGuestTopUpActivity() }
        }
    }

    private fun setupStoreFinder(binding: FragmentWelcomeMySmartEBinding) {
        binding.storeFinder.text = translation.payInStore.findStore
        binding.storeFinder.makeUnderlined()
        binding.storeFinder.setOnClickListener {
            Utilities.openExternalBrowser(
                requireContext(),
                "https://consumer.paypoint.com"
            )
        }
    }

    private fun setupHelp(binding: FragmentWelcomeMySmartEBinding) {
        binding.help.text = translation.login_help.help
        binding.help.makeUnderlined()
        binding.help.setOnClickListener {
            // Inside with, this refers to DialogFactory, so the fragment is named explicitly as
            // the receiver of showHelpDialog.
            with(DialogFactory) {
                this@MySmartEWelcomeFragment.showHelpDialog(translation)
            }
        }
    }

    /**
     * ORs the flag in so any paint flags already set are kept.
     */
    private fun TextView.makeUnderlined() {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
