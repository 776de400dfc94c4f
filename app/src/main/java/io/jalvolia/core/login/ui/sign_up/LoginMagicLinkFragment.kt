/*
 * Shows the email sign-in screen. A login tap sends the typed address to LoginViewModel, which
 * then emits input form states. An error state shows its message under the field. Any other state
 * clears the error and creates a CredentialVerifier, passing this fragment as its
 * MagicLinkListener. The listener callbacks register or log out the push token, open the main
 * screen, or go to email verification. The view binding is only valid between onCreateView and
 * onDestroyView.
 */
package io.jalvolia.core.login.ui.sign_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.ActivityLoginMagicLinkBinding
import io.jalvolia.core.login.domain.model.InputFormState
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.login.ui.CredentialVerifier
import io.jalvolia.core.login.ui.LoginViewModel
import io.jalvolia.core.login.ui.navigateToEmailVerification
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.dep.LoginEmailScreen
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class LoginMagicLinkFragment : Hilt_LoginMagicLinkFragment(), MagicLinkListener {

    /**
     * Read from the navigation arguments in onCreate to choose the shared-axis transitions.
     */
    enum class PreviousScreen {
        DynamicLogin,
        RegisterFinished,
        Other
    }

    override val trackableScreen: Screen = Screen.LOGIN
    private val loginViewModel: LoginViewModel by viewModels()
    private var verifier: CredentialVerifier? = null
    /**
     * Lazy, so the repository is first queried in onViewCreated when the logo is set, not at
     * construction.
     */
    private val itemBlock: LoginEmailScreen by lazy { appStructureRepository.getLoginEmailScreen() }

    private var _binding: ActivityLoginMagicLinkBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: LoginMagicLinkFragmentArgs by navArgs()
        // DynamicLogin uses the Z axis and RegisterFinished uses the X axis. Other leaves the
        // fragment's default transitions unchanged.
        when (args.previousScreen) {
            PreviousScreen.DynamicLogin -> {
                enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
                returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
            }
            PreviousScreen.RegisterFinished -> {
                enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
            }
            PreviousScreen.Other -> {
                // Do nothing
            }
        }
    }

    /**
     * Assigned in onViewCreated. Calling navigateToEmailVerification before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityLoginMagicLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        setBackArrow()
        binding.setTranslation(loginViewModel.translations.sign_in_start)

        binding.login.setOnClickListener {
            val username = binding.username.text.toString()
            loginViewModel.loginUser(username, LoginType.EMAIL)
        }

        // Resolves the configured icon name to a drawable id at runtime. getIdentifier returns 0
        // when no drawable has that name.
        val iconId = resources.getIdentifier(
            itemBlock.icon,
            "drawable",
            requireActivity().packageName
        )

        binding.logo.setImageResource(iconId)

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of a state when a newer one arrives. Every non-error
            // state builds a fresh verifier that replaces the previous reference.
            loginViewModel.inputFormState.collectLatest {
                when (it) {
                    is InputFormState.Error -> {
                        binding.userNameLayout.error = it.errorMessage
                    }
                    else -> {
                        // Turning the error off and nulling the message removes any earlier error
                        // text and its reserved space.
                        binding.userNameLayout.isErrorEnabled = false
                        binding.userNameLayout.error = null
                        observeUserVerificationStatus()
                    }
                }
            }
        }

        setHelpText()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view lifecycle is at least CREATED and stops when the view
            // is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loginViewModel.loadingVisibility.collect { isLoading ->
                    binding.loadingSpinner.visibleIf(isLoading)
                }
            }
        }
    }

    private fun observeUserVerificationStatus() {
        // The verifier gets the view lifecycle scope, so its coroutines end with the view rather
        // than the fragment.
        verifier = loginViewModel.getCredentialVerifier(
            LoginType.EMAIL,
            this,
            viewLifecycleOwner.lifecycleScope
        )
        verifier?.observeVerification(requireActivity())
    }

    private fun removeObserver() {
        // Only drops this fragment's reference. Nothing here stops an observation the verifier has
        // already started.
        verifier = null
    }

    private fun setHelpText() {
        val loginHelp = translation.login_help
        binding.showHelp.text = loginHelp.entry_text
        binding.showHelp.setOnClickListener {
            DialogFactory.buildHelpDialog(
                requireContext(),
                loginHelp.title,
                loginHelp.description,
                getString(R.string.mail),
                getString(R.string.phone),
                loginHelp.additional_info,
                translation.common.ok
            ).show()
        }
    }

    override fun onLoginSuccess() {
        // The push token is registered before leaving the login flow.
        loginViewModel.registerPushToken()
        navigateToMainScreen()
    }

    override fun onLogout() {
        loginViewModel.logoutPushToken()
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
        // The verifier reference is dropped before navigation so this screen no longer holds it.
        removeObserver()
        try {
            navController.navigateToEmailVerification(type, email, loginEmail, loginAccount)
        } catch (exception: IllegalArgumentException) {
            // Do nothing
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy alive.
        _binding = null
    }
}
