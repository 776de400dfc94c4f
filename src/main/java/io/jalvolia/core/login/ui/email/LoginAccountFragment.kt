/*
 * Shows the account-number login form and connects it to LoginViewModel. Once the view exists, it
 * sets texts, collects the form-state and loading flows in the view lifecycle scope, and attaches
 * an OpenTicketsObserver. It then gets a credential verifier with this fragment as its
 * MagicLinkListener and starts observing verification and logged-in status. The login button sends
 * the typed username with ACCOUNT_NUMBER, and results come back through the listener callbacks,
 * which navigate onward or unregister the push token. The binding exists only between onCreateView
 * and onDestroyView.
 */
package io.jalvolia.core.login.ui.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.ActivityLoginAccountBinding
import io.jalvolia.core.login.domain.model.InputFormState
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.login.ui.LoginViewModel
import io.jalvolia.core.login.ui.OpenTicketsObserver
import io.jalvolia.core.login.ui.navigateToEmailVerification
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.utilities.extensions.visibleIf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoginAccountFragment : BaseFragment(), MagicLinkListener {

    private var _binding: ActivityLoginAccountBinding? = null
    internal val loginViewModel by viewModels<LoginViewModel>()

    /**
     * This accessor throws if it is read before onCreateView or after onDestroyView has cleared
     * _binding, so use it only while the view exists.
     */
    internal val binding get() = _binding!!

    override val trackableScreen: Screen
        get() = Screen.LOGIN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityLoginAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewLifecycleOwner.lifecycle.addObserver(
            OpenTicketsObserver(requireContext())
        )
        // The view lifecycle scope is passed in, so any coroutines launched in it are cancelled
        // when the view is destroyed, not when the fragment is.
        loginViewModel.getCredentialVerifier(
            loginType = LoginType.ACCOUNT_NUMBER,
            weakMagicLinkListener = this,
            lifecycleScope = viewLifecycleOwner.lifecycleScope
        ).run {
            // Both observers are started on the returned verifier, with the host activity as their
            // argument.
            observeVerification(requireActivity())
            observeUserLoggedInStatus(requireActivity())
        }
    }

    private fun initView() = with(binding) {
        setSignIn(loginViewModel.translations.sign_in_start)
        this@LoginAccountFragment.setBackArrow()
        this@LoginAccountFragment.hideNotificationIcon()

        // This collection has no repeatOnLifecycle, so it keeps running while the view is stopped.
        // Only Error states change the UI, and every other state is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            loginViewModel.inputFormState.collectLatest {
                when (it) {
                    is InputFormState.Error -> {
                        username.setError(it.errorMessage)
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The loading flow is collected only while the view is at least STARTED, and
            // collection restarts each time it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.isLoading.collectLatest { loading ->
                    binding.loadingSpinner.visibleIf(loading)
                }
            }
        }

        // The raw username text goes to the view model on every tap, with no checks in this
        // fragment.
        login.setOnClickListener {
            loginViewModel.loginUser(
                username = username.text.toString(),
                loginType = LoginType.ACCOUNT_NUMBER
            )
        }
    }

    override fun navigateToEmailVerification(type: LoginType, email: String, loginEmail: String, loginAccount: String) {
        findNavController().navigateToEmailVerification(type, email, loginEmail, loginAccount)
    }

    /**
     * The push token is registered before leaving the login flow for the main screen.
     */
    override fun onLoginSuccess() {
        loginViewModel.registerPushToken()
        navigateToMainScreen()
    }

    override fun onLogout() {
        loginViewModel.logoutPushToken()
    }

    private fun navigateToMainScreen() {
        TabBarActivity.navigateFromLoginToMainScreen(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy, and so later reads
        // of binding fail fast.
        _binding = null
    }
}
