/*
 * Hosts a Compose login screen that renders LoginView with the screen types and welcome screens
 * from WelcomeViewModel, and receives its user actions through the listener interfaces this
 * fragment implements. When the view is created, observeData starts collectors: BankId state and
 * events only if BankId is offered, sign-up link results only if an EmailSignupLink type is
 * offered, and error, loading, ticket and SMS-code collectors in every case. A BankId login runs
 * from onClickBankId to authenticateBankId; an AuthStartSuccess event then attaches a
 * BankIdTicketObserver and opens the BankID app, and onTicketSuccess checks the logged-in status.
 * bankIdClicked is the shared flag passed into LoginView: it is set on a BankId click and cleared
 * by errors, no-internet, a failed app launch and the magic-link path.
 */
package io.jalvolia.core.login.ui.multiple

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.LoginSignUpLinkOutButtonClicked
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.login.domain.Credentials
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.login.ui.BankIdTicketObserver
import io.jalvolia.core.login.ui.LoginViewModel
import io.jalvolia.core.login.ui.WelcomeViewModel
import io.jalvolia.core.login.ui.navigateToEmailVerification
import io.jalvolia.core.login.ui.sign_up.LoginMagicLinkFragment
import io.jalvolia.core.login.ui.sign_up.LoginSignupLinkViewModel
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.dep.LoginScreenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseFragment::class)
class DynamicLoginFragment : Hilt_DynamicLoginFragment(), LoginViewClickListener, BankIdListener, MagicLinkListener {

    /**
     * Assigned only in observeTicketStatus, so the removal paths check isInitialized first; before
     * any BankId start it is never set.
     */
    private lateinit var bankIdTicketObserver: BankIdTicketObserver
    override val trackableScreen: Screen = Screen.LOGIN

    /**
     * Compose state read during composition, so every write here recomposes LoginView with the new
     * value.
     */
    var bankIdClicked: MutableState<Boolean> = mutableStateOf(false)

    internal val bankIdViewModel: LoginBankIdViewModel by viewModels()
    private val welcomeViewModel: WelcomeViewModel by viewModels()
    private val loginSignupLinkViewModel: LoginSignupLinkViewModel by viewModels()
    internal val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Z-axis transitions: forward on enter, backward when this screen is popped.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is torn down with the view tree lifecycle, so it follows the fragment's
        // view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            Surface(modifier = Modifier.fillMaxWidth(), color = Color.Transparent) {
                // remember keeps the same MutableState instance; reading .value below subscribes
                // the composition to it.
                val bankIdState = remember { bankIdClicked }
                LoginView(
                    welcomeViewModel.getLoginScreenType(),
                    welcomeViewModel.getWelcomeScreens(),
                    translation,
                    this@DynamicLoginFragment,
                    bankIdState.value
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    private fun observeData() {
        // If the screen types do not contain BankId, neither BankId flow is ever collected.
        if (welcomeViewModel.getLoginScreenType().contains(LoginScreenType.BankId)) {
            viewLifecycleOwner.lifecycleScope.launch {
                // CREATED keeps collecting while the view exists, including while the fragment is
                // stopped behind the BankID app.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    bankIdViewModel.bankIdState.collect {
                        // Error and NoInternetError show dialogs, LoggedIn finishes the login,
                        // Success checks the logged-in status; the other states need no action
                        // here.
                        when (it) {
                            is LoginBankIdViewModel.BankidState.Error -> onHandleError(it.message)
                            LoginBankIdViewModel.BankidState.GotAutostartToken -> Unit
                            LoginBankIdViewModel.BankidState.Initial -> Unit
                            LoginBankIdViewModel.BankidState.LoggedIn -> onLoginSuccess()
                            LoginBankIdViewModel.BankidState.Loading -> Unit
                            LoginBankIdViewModel.BankidState.NoInternetError -> onHandleNoInternet()
                            is LoginBankIdViewModel.BankidState.Pending -> Unit
                            is LoginBankIdViewModel.BankidState.Success -> observeUserLoggedInStatus()
                        }
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    bankIdViewModel.eventFlow.collect {
                        when (it) {
                            LoginBankIdViewModel.Event.SuccessUrl -> Unit
                            is LoginBankIdViewModel.Event.AuthStartSuccess -> {
                                // The observer is attached to the view lifecycle before
                                // startActivity switches to the BankID app.
                                observeTicketStatus(it.orderRef)
                                openBankIdApp(it.autoStartToken)
                            }
                        }
                    }
                }
            }
        }
        // A type check is used because it matches any EmailSignupLink whatever its values, where
        // contains would need an equal instance.
        if(welcomeViewModel.getLoginScreenType().any { it is LoginScreenType.EmailSignupLink }) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Not wrapped in repeatOnLifecycle, so these two collectors run until the view
                // lifecycle scope is cancelled when the view is destroyed.
                loginSignupLinkViewModel.error.collectLatest {
                    // Closes the loading shown in onClickSignUp before the error dialog appears.
                    loginViewModel.dismissLoading()
                    onHandleError(it.message)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                loginSignupLinkViewModel.success.collectLatest { showSignUpVerification(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // These collectors stop when the view is stopped and start again on each return to
            // STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeErrors() }
                launch { observeLoadingVisibility() }
                launch { observeTicketVerificationNavigation() }
                // Collected in the repeatOnLifecycle block itself; receiveAsFlow hands each
                // channel value to a single collector, so one SMS-code event navigates once.
                loginViewModel.navigateToSmsCodeScreen.receiveAsFlow().collect { navigateToSmsCode(it) }
            }
        }
    }

    private fun observeUserLoggedInStatus() {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        bankIdViewModel.getCredentialVerifier(this).observeUserLoggedInStatus(requireActivity() as AppCompatActivity)
    }

    /**
     * Builds an observer for this order reference and registers it with the view lifecycle,
     * overwriting the field.
     */
    internal fun observeTicketStatus(orderRef: String) {
        bankIdTicketObserver = BankIdTicketObserver(
            requireContext(),
            orderRef,
            this@DynamicLoginFragment
        )
        viewLifecycleOwner.lifecycle.addObserver(bankIdTicketObserver)
    }

    internal fun openBankIdApp(autoStartToken: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data =
            Uri.parse("https://app.bankid.com/?autostarttoken=$autoStartToken&redirect=null")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // When nothing can handle the link, startActivity throws; the catch clears the BankId flag
        // and shows an indefinite snackbar with an install action.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            bankIdClicked.value = false
            val snackbar =
                Snackbar.make(requireView(), translation.bank_id.bank_id_not_installed_error, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(
                "Install"
            ) {
                val installBankIdIntent = Intent()
                installBankIdIntent.action = Intent.ACTION_VIEW
                installBankIdIntent.data =
                    Uri.parse("http://play.google.com/store/apps/details?id=com.bankid.bus")
                installBankIdIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(installBankIdIntent)
                snackbar.dismiss()
            }
            snackbar.show()
        }
    }

    internal fun navigateToLoginMagicLink() {
        // Exit and reenter transitions are set just before navigating, so this screen slides out
        // along Z and back in on return.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        findNavController().navigate(
            DynamicLoginFragmentDirections.toLogin(LoginMagicLinkFragment.PreviousScreen.DynamicLogin)
        )
    }

    override fun onClickText() {
        with(DialogFactory) {
            // The callback opens the contact link from resources when the user picks it in the
            // help dialog.
            showHelpDialog(translation) {
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.eliq_contact_link))).apply {
                    startActivity(this)
                }
            }
        }
    }

    override fun onClickBankId() {
        // Sets the flag first; the result arrives through the bankIdState and eventFlow
        // collectors.
        bankIdClicked.value = true
        bankIdViewModel.authenticateBankId()
    }

    override fun onClickMagicLink() {
        // Detaches any pending ticket observer so an abandoned BankId attempt stops reacting while
        // the user moves to the magic-link login.
        if(::bankIdTicketObserver.isInitialized) {
            viewLifecycleOwner.lifecycle.removeObserver(bankIdTicketObserver)
        }
        bankIdClicked.value = false
        navigateToLoginMagicLink()
    }

    override fun onClickSignUp(confirmMethod: LoginScreenType.EmailSignupLink.ConfirmMethod) {
        // Loading is shown here and dismissed in navigateToEmailVerification or when the request fails.
        loginViewModel.showLoading()
        loginSignupLinkViewModel.fetchSignUpLink(confirmMethod)
        analyticsRepository.track(LoginSignUpLinkOutButtonClicked())
    }

    override fun onLoginClick(credentials: Credentials.Valid) {
        loginViewModel.loginUser(credentials)
    }

    override fun onTicketSuccess() {
        // The observer is removed once the ticket succeeds, before the logged-in status is
        // checked.
        if(::bankIdTicketObserver.isInitialized) {
            viewLifecycleOwner.lifecycle.removeObserver(bankIdTicketObserver)
        }
        observeUserLoggedInStatus()
    }

    override fun onHandleNoInternet() {
        bankIdClicked.value = false
        requireContext().apply {
            DialogFactory.buildInfoDialog(
                context = this,
                DialogFactory.Type.INFO,
                translation.common.error,
                translation.common.no_internet_connection
            ).show()
        }
    }

    /**
     * The message is matched by exact string; null or any other value falls to the generic error
     * dialog, and it is logged in every case.
     */
    override fun onHandleError(message: String?) {
        bankIdClicked.value = false
        when (message) {
            "no_location_error" -> {
                DialogFactory.buildLoginErrorDialog(
                    requireContext(),
                    translation.error.no_location_error_title,
                    translation.error.no_location_error_description,
                    null,
                    null,
                    Pair(translation.error.no_location_error_url, getString(R.string.no_location_error_url)),
                    null,
                    translation.common.ok
                ).show()
            }

            "third_party_error" -> {
                DialogFactory.buildLoginErrorDialog(
                    requireContext(),
                    translation.error.third_party_error_title,
                    translation.error.third_party_error_description,
                    null,
                    null,
                    Pair(translation.error.third_party_error_url, getString(R.string.faq_link)),
                    null,
                    translation.common.ok
                ).show()
            }

            else -> {
                DialogFactory.buildErrorDialog(requireContext())
                    .show()
            }
        }
        Timber.e(message)
    }

    override fun navigateToEmailVerification(
        type: LoginType,
        email: String,
        loginEmail: String,
        loginAccount: String,
    ) {
        // Closes the loading started by onClickSignUp on the success path.
        loginViewModel.dismissLoading()
        findNavController().navigateToEmailVerification(
            type,
            email,
            loginEmail,
            loginAccount
        )
    }

    override fun onLoginSuccess() {
        loginViewModel.registerPushToken()
        // Runs on the fragment's lifecycleScope, not the view's; join makes the IO translation
        // fetch finish before navigating on Main. Example: if fetchTranslations takes two seconds,
        // navigation waits those two seconds.
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycleScope.launch(Dispatchers.IO) {
                loginViewModel.fetchTranslations()
            }.join()
            navigateToMainScreen()
        }
    }

    override fun onLogout() {
        // Logout here only unregisters the push token.
        loginViewModel.logoutPushToken()
    }

    private fun navigateToMainScreen() {
        // navigateFromLoginToMainScreen is resolved with TabBarActivity as the receiver, not on
        // this fragment.
        with(TabBarActivity) { navigateFromLoginToMainScreen() }
    }

}
