/*
 * Shows the check-your-inbox step of a magic-link login. The navigateToEmailVerification extension
 * at the end packs the login type, email, account and ticket id into nav arguments. The fragment
 * reads them back to fill the screen and to ask LoginViewModel for a credential verifier, passing
 * itself as the MagicLinkListener. On success it registers the push token, waits for translations
 * to load on the IO dispatcher and then hands off to TabBarActivity. The view binding exists only
 * between onCreateView and onDestroyView, and navController must be set before initView runs.
 */
package io.jalvolia.core.login.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.databinding.ActivityEmailVerificationBinding
import io.jalvolia.core.login.domain.model.LoginType
import io.jalvolia.core.login.listener.MagicLinkListener
import io.jalvolia.core.main_menu.TabBarActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class EmailVerificationFragment : Hilt_EmailVerificationFragment(), MagicLinkListener {
    override val trackableScreen = Screen.LOGIN

    /**
     * Cleared in onDestroyView so the fragment doesn't keep the destroyed view hierarchy alive;
     * reads go through binding.
     */
    private var _binding: ActivityEmailVerificationBinding? = null
    private lateinit var navController: NavController
    internal val loginViewModel: LoginViewModel by viewModels()

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityEmailVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initView because the observer and click listeners created there capture
        // navController.
        navController = findNavController()
        setBackArrow()
        initView()

        // The type string is the remoteName that navigateToEmailVerification wrote, turned back
        // into a LoginType; this fragment receives the onLoginSuccess and onLogout callbacks, and
        // the verifier gets the view lifecycle scope.
        loginViewModel
            .getCredentialVerifier(
                LoginType.fromRemote(arguments?.getString(INTENT_TYPE)),
                this,
                viewLifecycleOwner.lifecycleScope
            )
            .observeUserLoggedInStatus(requireActivity())
    }

    private fun initView() {
        val email = requireNotNull(arguments?.getString(INTENT_EMAIL)) {
            "No email provided for EmailVerificationFragment"
        }
        val formattedEmail = email.replace("-", "\u2011")
        // The translation object is copied so that the placeholder substitution below doesn't
        // change the one held by the view model.
        val magicLink = loginViewModel.translations.sign_in_verify_magic_link.copy()
        // The email goes in as HTML, on a new line and in bold; every {{email}} placeholder is
        // replaced, and text without one is left as it was.
        magicLink.please_open_email_inbox = magicLink.please_open_email_inbox.replace(
            "{{email}}", "<br><b>$formattedEmail</b>"
        )
        binding.magicLink = magicLink
        hideNotificationIcon()
        setBackArrow()
        setTitle("")

        // The observer is bound to the view lifecycle, and its callback pops this screen off the
        // back stack; ticketId is null when the caller passed none.
        viewLifecycleOwner.lifecycle.addObserver(
            OpenTicketsObserver(
                requireContext(),
                { navController.popBackStack() },
                ticketId = requireArguments().getString(INTENT_TICKET_ID)
            )
        )
        binding.apply {
            contactSupport.setOnClickListener { navigateToContactSupportActivity() }
            btnEmailApp.setOnClickListener { launchEmailChooser() }
        }
    }

    private fun launchEmailChooser() {
        // The selector targets the main activity of an app in the email category, so it opens the
        // inbox rather than a compose screen.
        val selectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        selectorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(Intent.createChooser(selectorIntent, "Email"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    private fun navigateToContactSupportActivity() {
        // Forwards this screen's own arguments, so the support screen gets the same type, email
        // and ticket id.
        navController.navigate(R.id.action_login_to_contactSupport, arguments)
    }

    override fun onLoginSuccess() {
        loginViewModel.registerPushToken()
        // The inner IO job is joined so that navigation happens only after translations are
        // fetched; both jobs run in the fragment's lifecycleScope and are cancelled with it.
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycleScope.launch(Dispatchers.IO) {
                loginViewModel.fetchTranslations()
            }.join()
            navigateToMainScreen()
        }
    }

    override fun onLogout() {
        loginViewModel.logoutPushToken()
    }

    private fun navigateToMainScreen() {
        with(TabBarActivity) { navigateFromLoginToMainScreen() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

private const val INTENT_TYPE = "type"
private const val INTENT_EMAIL = "email"
private const val INTENT_LOGIN_EMAIL = "login_email"
private const val INTENT_LOGIN_ACCOUNT = "login_account"
private const val INTENT_TICKET_ID = "ticket_id"

fun NavController.navigateToEmailVerification(
    type: LoginType,
    email: String,
    loginEmail: String = email,
    loginAccount: String = "",
    ticketId: String? = null
) {
    // Returns early when already on this screen, so repeated calls don't navigate again.
    if (currentDestination?.id == R.id.loginEmailVerification) return
    // loginEmail defaults to email and loginAccount to an empty string; a null ticketId is still
    // put in the bundle and is read back as null.
    navigate(
        R.id.action_login_to_emailVerification,
        bundleOf(
            INTENT_TYPE to type.remoteName,
            INTENT_EMAIL to email,
            INTENT_LOGIN_EMAIL to loginEmail,
            INTENT_LOGIN_ACCOUNT to loginAccount,
            INTENT_TICKET_ID to ticketId,
        )
    )
}
