/*
 * Entry screen that sets the app locale, records any deep link and notification open, then moves
 * to login once translations are ready. The view model holds the deep link for later screens. The
 * activity finishes itself after starting login.
 */
package io.jalvolia.core.splash

import io.jalvolia.core.base.BaseActivity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import io.jalvolia.analytics.events.EliqNotificationOpened
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.DEFAULT_LOCALE
import io.jalvolia.core.R
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.notifications.NotificationsActivity
import io.jalvolia.core.services.NotificationBroadcastReceiver
import io.jalvolia.core.utilities.updateAppLocale

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    override val trackableScreen = Screen.SPLASH

    @Inject
    lateinit var userDAO: UserDAO

    private val splashViewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android 12 the system splash screen is kept visible instead of inflating a layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            keepSplashScreenOn()
        } else {
            setContentView(R.layout.activity_splash)
        }

        lifecycleScope.launch {
            // Uses the stored user's language tag, or DEFAULT_LOCALE when there is no stored user
            // or code. A later fetched user may override it.
            val newAppLocale =
                userDAO.getUserLanguageCode()?.let { Locale.forLanguageTag(it) } ?: DEFAULT_LOCALE
            updateAppLocale(newAppLocale)
        }

        val deepLinkNavigationFromIntent = getDeepLinkFromIntent()
        // The deep link is stored only when one exists, so a plain launch leaves any stored value
        // untouched.
        if (deepLinkNavigationFromIntent != null) {
            splashViewModel.storeDeepLinkNavigation(deepLinkNavigationFromIntent)
        }

        trackOpenNotification()

        splashViewModel.getFcmNotificationToken()
        fetchUserAndTranslations()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun keepSplashScreenOn() {
        // Returning false from every pre-draw pass stops the content from drawing, so the system
        // splash stays until the activity finishes in openLogin.
        findViewById<View>(android.R.id.content)!!.viewTreeObserver.addOnPreDrawListener { false }
    }

    private fun fetchUserAndTranslations() {
        lifecycleScope.launch {
            val user = splashViewModel.fetchUser()
            user?.let { updateAppLocale(it) }

            // Login opens on each emission of translationsDone, including the first. collectLatest
            // cancels the previous handler when a new value arrives.
            splashViewModel.translationsDone.collectLatest {
                openLogin()
            }
        }
    }

    private fun trackOpenNotification() {
        // Reads the same "obj" payload as the dismiss receiver, so opens and dismissals are
        // tracked with matching fields.
        NotificationBroadcastReceiver.extractTrackingData(intent.extras?.getString("obj"))?.let { trackingData ->
            trackEvent(
                EliqNotificationOpened(
                    type = trackingData.type,
                    title = trackingData.title,
                    createdDate = trackingData.created,
                )
            )
        }
    }

    private fun getDeepLinkFromIntent(): String? {
        // An explicit navigation extra wins. Otherwise any intent carrying a push message id is
        // routed to the notifications screen by its class name.
        return if (intent.hasExtra("intent_navigate_to")) {
            intent.getStringExtra("intent_navigate_to")
        } else if (intent.hasExtra("google.message_id")) {
            // deep link to notification list if message is a push notification
            NotificationsActivity::class.java.name
        } else {
            null
        }
    }

    private fun openLogin() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing login task entry, and finish removes the
        // splash from the back stack.
        val loginIntent = Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(loginIntent)
        finish()
    }
}
