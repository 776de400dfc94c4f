package io.jalvolia.core.login.ui.keycloak

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.FragmentLoginKeycloakBinding
import io.jalvolia.core.login.listener.KeyCloakVerificationListener
import io.jalvolia.core.login.ui.OpenTicketsObserver
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.utilities.WebController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Start screen of the Keycloak login (login type LOGIN_KEYCLOAK_WEB): the login page of the ticket
 * asked for on opening is shown in a web view; once the user has logged in there, the ticket is
 * exchanged for the session and the main screen opens.
 */
@AndroidEntryPoint(BaseFragment::class)
class LoginKeyCloakFragment : Hilt_LoginKeyCloakFragment(), KeyCloakVerificationListener {

    override val trackableScreen = Screen.LOGIN

    private val viewModel: LoginKeyCloakViewModel by viewModels()

    private var _binding: FragmentLoginKeycloakBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginKeycloakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getCredentialVerifier(this, viewLifecycleOwner.lifecycleScope).run {
            observeVerification(this@LoginKeyCloakFragment)
            observeUserLoggedInStatus(this@LoginKeyCloakFragment)
        }
        // A failed ticket starts a new one once its dialog is closed.
        viewLifecycleOwner.lifecycle.addObserver(
            OpenTicketsObserver(requireContext(), { viewModel.login() }, customKeyCloakErrorMessage = true)
        )
        viewModel.login()
    }

    override fun navigateToVerification(redirectUrl: String) {
        WebController(requireContext(), redirectUrl, binding.webView, binding.progressBarWeb).initWebView()
    }

    override fun onLoginSuccess() {
        viewModel.registerPushToken()
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycleScope.launch(Dispatchers.IO) { viewModel.fetchTranslations() }.join()
            with(TabBarActivity) { navigateFromLoginToMainScreen() }
        }
    }

    override fun onLogout() {
        viewModel.logoutPushToken()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.webView.destroy()
        _binding = null
    }
}
