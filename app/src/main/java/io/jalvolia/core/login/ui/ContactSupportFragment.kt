/*
 * Shows a support screen for users whose sign-in link did not work. It offers a phone or email
 * contact and a button that retries the login through ContactSupportViewModel. Fragment arguments
 * ("type", "email", "login_email", "login_account") feed both the displayed text and the retry
 * call. A collector on the view model's isLoading flow shows a spinner while a login runs and pops
 * the screen when it stops. The fragment is also the MagicLinkListener handed to the view model's
 * credential verifier: it registers the push token and opens the main screen on success, and drops
 * the token on logout.
 */
package io.jalvolia.core.login.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.ActivityContactSupportBinding
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.utilities.Utilities
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ContactSupportFragment : Hilt_ContactSupportFragment(), MagicLinkListener {

    override val trackableScreen: Screen = Screen.LOGIN
    /**
     * Throws if read while _binding is null, so it may be used only after onCreateView has
     * assigned it.
     */
    private val binding get() = _binding!!
    private var _binding: ActivityContactSupportBinding? = null
    private val viewModel: ContactSupportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityContactSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackArrow()
        initView()
        // Added to the view's lifecycle, so the observer follows the view rather than the fragment
        // instance.
        viewLifecycleOwner.lifecycle.addObserver(OpenTicketsObserver(requireContext()))

        // The verifier gets this fragment as its listener and the view's coroutine scope, tying
        // its work to the view; a missing "type" argument reaches fromRemote as null.
        val verifier = viewModel.getCredentialVerifier(
            LoginType.fromRemote(arguments?.getString("type")), this, viewLifecycleOwner.lifecycleScope
        )
        verifier.observeUserLoggedInStatus(requireActivity())
    }

    private fun initView() {
        val email = arguments?.getString("email")
        binding.translation = translation.sign_in_magic_link_not_working.copy().apply {
            check_email_address = check_email_address.replace("{{email}}", "<b>$email</b>")
        }
        val phoneNumber = getString(R.string.phone)
        val mailToLink = getString(R.string.mail)

        // Phone wins: the mail link is used only when the phone string is empty, and with both
        // empty tvDes2 is hidden and the contact row gets no click handler.
        when {
            phoneNumber.isNotEmpty() -> {
                binding.contactText.setText(phoneNumber)
                binding.contactIcon.setImageResource(R.drawable.account_phone)
                binding.contactLayout.setOnClickListener { makeCall(phoneNumber) }
            }

            mailToLink.isNotEmpty() -> {
                binding.contactText.setText(mailToLink)
                binding.contactIcon.setImageResource(R.drawable.account_mail)
                binding.contactLayout.setOnClickListener { Utilities.openEmail(mailToLink, requireContext()) }
            }

            else -> {
                binding.tvDes2.visibility = View.GONE
            }
        }
        binding.btnEmail.setOnClickListener { loginUser() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on the next
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoading.collectLatest { isLoading ->
                    // Leave the screen once a running login has finished
                    if (isLoading) {
                        binding.loadingSpinner.visibility = View.VISIBLE
                    } else if (binding.loadingSpinner.visibility == View.VISIBLE) {
                        binding.loadingSpinner.visibility = View.GONE
                        findNavController().popBackStack()
                    }
                }
            }
        }

        setBackArrow()
        hideNotificationIcon()
    }

    private fun loginUser() {
        // Missing arguments become empty strings rather than null before reaching the view model.
        val loginEmail = arguments?.getString("login_email").orEmpty()
        val loginAccount = arguments?.getString("login_account").orEmpty()
        viewModel.loginUser(loginEmail, loginAccount, LoginType.fromRemote(arguments?.getString("type")))
    }

    private fun makeCall(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        })
    }

    override fun onLoginSuccess() {
        // The push token is registered before the app leaves the login flow.
        viewModel.registerPushToken()
        navigateToMainScreen()
    }

    override fun onLogout() {
        viewModel.logoutPushToken()
    }

    private fun navigateToMainScreen() {
      with(TabBarActivity) { navigateFromLoginToMainScreen() }
    }

    override fun navigateToEmailVerification(
        type: LoginType,
        email: String,
        loginEmail: String,
        loginAccount: String
    ) {
    }
}
