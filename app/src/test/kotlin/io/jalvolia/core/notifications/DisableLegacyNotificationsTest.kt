/*
 * Logs in by SMS from the splash screen against the backend stub, then starts the tab host and
 * waits until the backend holds notification settings for user 1001. The setup marks the network
 * validated first, since the worker waits for that. Each step waits on idleUntil because screens
 * and requests finish asynchronously.
 */
package io.jalvolia.core.notifications

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.login.domain.Credentials
import io.jalvolia.core.login.currentScreen
import io.jalvolia.core.login.click
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.login.type
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.login.ui.multiple.DynamicLoginFragment
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * After a login, the tab host has WorkManager run DisableLegacyNotificationsUseCase's worker
 * (created by the app's worker factory), which switches the legacy category off at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class DisableLegacyNotificationsTest {

    private val server = BackendStub.start(8040)

    @After
    fun stopServer() = server.stop()

    @Before
    fun online() {
        // The device's network is up and validated, as the worker's network constraint asks.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Copies the active network's capabilities so the validated capability can be added before
        // they are set back on the shadow connectivity manager.
        val capabilities = NetworkCapabilities(connectivity.getNetworkCapabilities(connectivity.activeNetwork))
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun `after an SMS login the legacy notification category is switched off at the backend`() {
        // The splash screen picks the next screen; its started intent is captured and used to
        // build the login host.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        idleUntil { nextStartedActivity()?.also { next = it } != null }
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        idleUntil { login.currentScreen() is DynamicLoginFragment }
        (login.currentScreen() as DynamicLoginFragment).onLoginClick(Credentials.Phone("+46701234567"))
        // The stub records each message it sends; the code typed below is the secret of the latest
        // SMS.
        idleUntil { server.sentMessages().any { it.channel() == "sms" } }
        login.type(R.id.code, server.sentMessages().last { it.channel() == "sms" }.secret())
        login.click(R.id.verify)
        // Started intents for other activities are taken and skipped; only the tab host's is kept.
        idleUntil { nextStartedActivity()?.takeIf { it.component?.className == TabBarActivity::class.java.name }?.also { next = it } != null }

        Robolectric.buildActivity(TabBarActivity::class.java, next).setup()
        idleUntil { server.notificationSettings(1001).isNotEmpty() }
        // Exactly one setting is expected: limit_triggered switched off, and nothing else.
        assertEquals(mapOf("limit_triggered" to false), server.notificationSettings(1001))
    }
}
