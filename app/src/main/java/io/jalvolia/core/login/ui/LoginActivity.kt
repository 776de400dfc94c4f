/*
 * Entry activity for login. Users who are already logged in go straight to TabBarActivity;
 * everyone else gets the login layout with a navigation host. The start screen of the login graph
 * is picked from the list of login screen types that WelcomeViewModel returns. An optional
 * underlined custom message opens an info dialog when tapped. The activity's launch extras are
 * passed both to the graph's start destination and to TabBarActivity.
 */
package io.jalvolia.core.login.ui

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.LoginViewBinding
import io.jalvolia.core.login.domain.model.CustomMessageUi
import io.jalvolia.core.login.domain.model.UserLoggedInStatus
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.setupInAppUpdate
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.dep.LoginScreenType

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity() {
    override val trackableScreen = Screen.LOGIN

    private val loginViewModel by viewModels<WelcomeViewModel>()
    private lateinit var binding: LoginViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of any content being set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setupInAppUpdate()
        // Checked before inflating, so a logged-in user never sees the login layout; on this path
        // binding stays uninitialised, and only the code below in onCreate uses it.
        if (loginViewModel.userLoggedInStatus() is UserLoggedInStatus.LoggedIn) {
            navigateToMainScreen()
            return
        }

        binding = LoginViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loginViewModel.getFcmNotificationToken()
        // Set again on recreation: a graph set in code isn't restored, and setting it brings back
        // the saved back stack.
        setLoginFragment(loginViewModel.getLoginScreenType())
        setCustomMessage(loginViewModel.getCustomMessage())
    }

    private fun setLoginFragment(loginScreenType: List<LoginScreenType>) {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.loginFragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController

        val graph = navController.navInflater.inflate(R.xml.login_nav_graph).apply {
            setStartDestination(R.id.loginDynamic)
        }
        // With more than one type, the combined loginDynamic screen is used; with one, such as
        // [KeycloakWeb], the graph starts at loginKeyCloak; first() throws on an empty list.
        val startDestinationId = if (loginScreenType.size > 1) {
            R.id.loginDynamic
        } else {
            // a single login type starts on its own screen where one exists
            when (loginScreenType.first()) {
                LoginScreenType.Email,
                is LoginScreenType.EmailSignupLink -> {
                    R.id.loginDynamic
                }
                LoginScreenType.BankId -> R.id.loginDynamic
                LoginScreenType.EmailAccount -> R.id.loginEmailAccount
                LoginScreenType.KeycloakWeb -> R.id.loginKeyCloak
                is LoginScreenType.MySmartE -> R.id.loginMySmartE
            }
        }
        graph.setStartDestination(startDestinationId)
        // Passing intent.extras makes the launch extras the arguments of the start destination.
        navController.setGraph(graph, intent.extras)
    }

    private fun setCustomMessage(message: CustomMessageUi) {
        when (message) {
            // With no message, the view is hidden and takes no space.
            CustomMessageUi.NoMessage -> binding.customMessage.visibility = View.GONE
            is CustomMessageUi.Message -> {
                binding.customMessage.text = message.entryText
                // OR-ing in the underline flag keeps the existing paint flags and makes the text
                // look like a link.
                binding.customMessage.paintFlags =
                    binding.customMessage.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.customMessage.setOnClickListener {
                    DialogFactory.buildInfoDialog(
                        this, DialogFactory.Type.NONE,
                        title = message.title,
                        message = message.description,
                        link = message.url,
                        positiveButtonText = message.ok
                    ).show()
                }
            }
        }
    }

    private fun navigateToMainScreen() {
        Intent(this, TabBarActivity::class.java).apply {
            // CLEAR_TOP reuses a TabBarActivity already in the task by clearing the activities
            // above it; the extras that launched login are copied across.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.extras?.let { putExtras(it) }
        }.also(::startActivity)
        // Finishing takes login off the back stack, so Back from the main screen doesn't return
        // here.
        finish()
    }
}
