/*
 * Shows a sign-up confirmation page in a WebView and moves on once sign-up is done. The page URL
 * and the confirm method come from the fragment arguments. WebController loads the page and hands
 * each redirect to handleRedirect. For the Ticket method, an OpenTicketsObserver tied to the view
 * lifecycle triggers the jump to email login instead. The binding exists only between onCreateView
 * and onDestroyView, so every access must happen in that window.
 */
package io.jalvolia.core.login.ui.sign_up

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.ActivitySignUpVerificationBinding
import io.jalvolia.core.login.ui.OpenTicketsObserver
import io.jalvolia.core.utilities.WebController
import io.jalvolia.eliqmodels.dep.LoginScreenType

/**
 * Bundle key for the confirm method; a missing or wrongly typed value makes confirmMethod null, so
 * neither the Ticket nor the Redirect branch runs.
 */
private const val confirmMethodKey = "confirm_method"

@AndroidEntryPoint(BaseFragment::class)
internal class SignUpVerificationWebFragment : Hilt_SignUpVerificationWebFragment() {

    override val trackableScreen = Screen.SIGNUP_LINK_OUT

    private var _binding: ActivitySignUpVerificationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Resolved on the first navigation rather than at construction, when the fragment is not yet
     * in a NavHost.
     */
    private val navController by lazy { findNavController() }

    override val fitsSystemWindowWorkaround = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivitySignUpVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideNotificationIcon()
        setBackArrow()
        openWeb()
        // Ticket confirmations finish outside the WebView, so the observer reports back and sends
        // the user to login; every other method relies on handleRedirect.
        when (confirmMethod) {
            LoginScreenType.EmailSignupLink.ConfirmMethod.Ticket -> {
                viewLifecycleOwner.lifecycle.addObserver(
                    OpenTicketsObserver(
                        requireContext(),
                        redirect = true,
                        redirectListener = { navigateToLogin() }
                    )
                )
            }
            else -> Unit
        }
    }

    private fun navigateToLogin() {
        binding.webView.destroy()
        navController.navigate(R.id.action_verification_to_emailLogin)
    }
    private fun openWeb() {
        // A missing signup_url throws IllegalArgumentException before any WebView setup.
        val url = requireNotNull(arguments?.getString("signup_url")) {
            "No signup_url provided for LoginKeyCloakVerificationFragment"
        }
        WebController(
            requireContext(),
            url,
            binding.webView,
            binding.progressBarWeb,
            ::handleRedirect
        ).initWebView()
    }

    // Only the redirect confirm method finishes sign-up on a known result page
    fun handleRedirect(url: String?) {
        if (confirmMethod == LoginScreenType.EmailSignupLink.ConfirmMethod.Redirect) {
            // Set before navigating so the outgoing screen slides forward along the X axis.
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            // Only these two exact URLs match; any other page, or the same page with a query
            // string, leaves the user on the WebView.
            when (url) {
                "https://portal.example/registration-is-successful/" -> {
                    navController.navigate(
                        SignUpVerificationWebFragmentDirections.toRegisterFinished(
                            true
                        )
                    )
                }

                "https://portal.example/registration-ended-with-errors/" -> {
                    navController.navigate(
                        SignUpVerificationWebFragmentDirections.toRegisterFinished(
                            false
                        )
                    )
                }
            }
        }
    }

    private val confirmMethod: LoginScreenType.EmailSignupLink.ConfirmMethod?
        get() {
            val bundle = requireArguments()
            // The typed getSerializable exists from API 33; older releases need the deprecated
            // call, where as? turns a wrong type into null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    confirmMethodKey,
                    LoginScreenType.EmailSignupLink.ConfirmMethod::class.java
                )
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable(confirmMethodKey) as? LoginScreenType.EmailSignupLink.ConfirmMethod
            }
        }


    override fun onDestroyView() {
        super.onDestroyView()
        // Destroy the WebView while the binding still exists, then drop the reference so the view
        // tree can be freed.
        binding.webView.destroy()
        _binding = null
    }

}
