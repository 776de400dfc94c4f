/*
 * Drives the login screen where the user signs in with an email and an account number. The view
 * model supplies translated texts, per-field validation state and a loading flow, which the
 * fragment mirrors onto the bound views while forwarding login taps back to it. A credential
 * verifier from the view model takes this fragment as its MagicLinkListener and calls back to open
 * email verification, finish a successful login or handle logout. The binding exists only between
 * onCreateView and onDestroyView.
 */
package io.jalvolia.core.login.ui.email_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.FragmentEmailAccountLoginBinding
import io.jalvolia.core.login.domain.model.InputFormState
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.login.ui.OpenTicketsObserver
import io.jalvolia.core.login.ui.navigateToEmailVerification
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.visibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class LoginEmailAccountFragment: Hilt_LoginEmailAccountFragment(), MagicLinkListener {

    override val trackableScreen: Screen
        get() = Screen.LOGIN

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    val loginViewModel: LoginEmailAccountViewModel by viewModels()

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding get() = _binding!!
    private var _binding: FragmentEmailAccountLoginBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel.apply {
            // An Error state shows its message and turns the error on; any other state clears
            // both, so the error disappears once the input is valid again.
            inputFormStateEmail.observe(viewLifecycleOwner) {
                if (it is InputFormState.Error) {
                    binding.userEmailLayout.error = it.errorMessage
                    binding.userEmailLayout.isErrorEnabled = true
                } else {
                    binding.userEmailLayout.error = null
                    binding.userEmailLayout.isErrorEnabled = false
                }
            }

            inputFormStateAccount.observe(viewLifecycleOwner) {
                if (it is InputFormState.Error) {
                    binding.userAccountLayout.error = it.errorMessage
                    binding.userAccountLayout.isErrorEnabled = true
                } else {
                    binding.userAccountLayout.error = null
                    binding.userAccountLayout.isErrorEnabled = false
                }
            }

            binding.login.setOnClickListener {
                loginUser(
                    binding.userEmail.text.toString(),
                    binding.userAccount.text.toString()
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so the spinner only updates while visible; collectLatest drops an unfinished update
            // when a newer value arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Show the spinner while a login request is in progress
                loginViewModel.isLoading.collectLatest { isLoading ->
                    binding.loadingSpinner.visibleIf(isLoading)
                }
            }
        }

        binding.accountHelp.setOnClickListener {
            // infoDialogText is destructured into its first and second components.
            val (title, description) = loginViewModel.infoDialogText
            DialogFactory.buildInfoDialog(
                view.context,
                DialogFactory.Type.NONE,
                title,
                description
            ).show()
        }

        setHelpText()
        // Registered on the view lifecycle, so each recreated view adds its own observer.
        viewLifecycleOwner.lifecycle.addObserver(OpenTicketsObserver(requireContext()))

        loginViewModel.apply {
            // The verifier gets this fragment as its callback target and the view lifecycle scope;
            // both casts throw if the host activity is not an AppCompatActivity.
            getCredentialVerifier(LoginType.EMAIL_ACCOUNT_NUMBER, this@LoginEmailAccountFragment, viewLifecycleOwner.lifecycleScope).apply {
                observeUserLoggedInStatus(requireActivity() as AppCompatActivity)
                observeVerification(requireActivity() as AppCompatActivity)
            }
        }
    }

    private fun setHelpText() {
        val helpInfo = loginViewModel.translations.login_help
        binding.showHelp.text = helpInfo.entry_text
        binding.showHelp.setOnClickListener {
            DialogFactory.buildHelpDialog(
                requireContext(),
                helpInfo.title,
                helpInfo.description,
                getString(R.string.mail),
                getString(R.string.phone),
                helpInfo.additional_info,
                loginViewModel.translations.common.ok
            ).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEmailAccountLoginBinding.inflate(inflater, container, false)
        // Translations are applied to the binding before the root view is returned, so the texts
        // are in place when the view is first shown.
        binding.setTranslation(loginViewModel.translations.sign_in_start)

        return binding.root
    }

    override fun navigateToEmailVerification(type: LoginType, email: String, loginEmail: String, loginAccount: String) =
        findNavController().navigateToEmailVerification(
            type = type,
            email = email,
            loginEmail = loginEmail,
            loginAccount = loginAccount
        )

    override fun onLoginSuccess() {
        loginViewModel.registerPushToken()

        // Runs in the fragment scope rather than the view scope, so it is cancelled only with the
        // fragment; joining the IO job means the main screen opens only after loginSuccessJob has
        // finished.
        lifecycleScope.launch(Dispatchers.Main) {
            val loginJob = lifecycleScope.launch(Dispatchers.IO) {
                loginViewModel.loginSuccessJob()
            }
            loginJob.join()
            navigateToMainScreen()

        }

    }

    override fun onLogout() {
        loginViewModel.logoutPushToken()
    }

    /**
     * Calls navigateFromLoginToMainScreen with TabBarActivity's companion as the receiver.
     */
    private fun navigateToMainScreen() =
        with(TabBarActivity) { navigateFromLoginToMainScreen() }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; any later access through binding throws.
        _binding = null
    }
}
