/*
 * Launches SplashActivity and follows the chain of activities it leads to, against a BackendStub
 * that each test starts before it runs and stops after. Each step builds the next activity from
 * the intent the previous one started (splash, then LoginActivity, then TabBarActivity) and checks
 * which class the next started intent names. nextStartedActivity links the steps: it runs the main
 * looper until such an intent appears. The maintenance test first adds a window at the stub and
 * sets up the startup provider. The last test also reads the login status directly from the
 * repositories the app's Hilt graph holds.
 */
package io.jalvolia.core.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.di.LoginRepositoryEntryPoint
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.login.domain.model.UserLoggedInStatus
import io.jalvolia.core.login.domain.usecase.UserLoggedInStatusUseCaseImpl
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.maintenance.ui.MaintenanceActivity
import io.jalvolia.core.notifications.NotificationsActivity
import io.jalvolia.core.storeSession
import java.time.OffsetDateTime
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
 * The app's start, from its launcher SplashActivity, against the replacement backend on the port
 * of the app's base URL (api_base_url).
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * lateinit because the stub is created in startServer, so each test gets a fresh server and
     * its port is released in stopServer.
     */
    private lateinit var server: BackendStub

    @Before
    fun startServer() {
        server = BackendStub.start(8040)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun `logged out, the splash opens the login host`() {
        launchSplash()
        // If no activity is started within the wait, nextStartedActivity returns null and the
        // assertion fails on null rather than hanging.
        assertEquals(LoginActivity::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun `with a stored session, login forwards to the tab host`() {
        storeSession(server)
        launchSplash()
        val login = nextStartedActivity()!!
        // Robolectric does not create started activities itself, so the login host is built here
        // from the intent the splash started; only then can it start the tab host.
        Robolectric.buildActivity(LoginActivity::class.java, login).setup()
        assertEquals(TabBarActivity::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun `a tapped push notification opens the notification inbox`() {
        storeSession(server)
        // The message-id extra makes the launch look like a tap on a push notification; the test
        // expects it to end in NotificationsActivity after login and the tab host are each built
        // from the intent before them.
        launchSplash(Intent().putExtra("google.message_id", "0:1"))
        val login = nextStartedActivity()!!
        Robolectric.buildActivity(LoginActivity::class.java, login).setup()
        val tabs = nextStartedActivity()!!
        Robolectric.buildActivity(TabBarActivity::class.java, tabs).setup()
        assertEquals(NotificationsActivity::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun `during a maintenance window the maintenance screen opens`() {
        // The window runs from an hour ago to an hour from now, so the current time always falls
        // inside it.
        server.addMaintenanceWindow(
            2821733926L,
            OffsetDateTime.now().minusHours(1),
            OffsetDateTime.now().plusHours(1),
            "Back soon.",
        )
        // Android starts the manifest's startup provider (which starts the process lifecycle the
        // maintenance check follows) before the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "io.jalvolia.e.androidx-startup")
        launchSplash()
        // The predicate skips any activity started before the maintenance screen and returns only
        // the one naming MaintenanceActivity.
        assertEquals(
            MaintenanceActivity::class.java.name,
            nextStartedActivity { it.component?.className == MaintenanceActivity::class.java.name }?.component?.className,
        )
    }

    @Test
    fun `without a stored user, the session does not count and login asks to log in`() {
        storeSession(server, withUser = false)
        launchSplash()
        assertEquals(LoginActivity::class.java.name, nextStartedActivity()?.component?.className)
        // The use case is built by hand from the app's own repositories, so it sees what
        // storeSession left in the app; the trailing () invokes it.
        val status = UserLoggedInStatusUseCaseImpl(
            EntryPointAccessors.fromApplication(app, LoginRepositoryEntryPoint::class.java).loginRepository(),
            EntryPointAccessors.fromApplication(app, TokenRepositoryEntryPoint::class.java).tokenRepository(),
        )()
        assertEquals(UserLoggedInStatus.LoggedOut, status)
    }

    /**
     * setClass puts the splash component on the given intent, so callers pass only extras; setup()
     * takes the activity through create, start and resume.
     */
    private fun launchSplash(intent: Intent = Intent()): Activity =
        Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(app, SplashActivity::class.java))
            .setup()
            .get()

    /**
     * Runs the main looper, while the backend answers on other threads, until an activity is
     * started that [matches], or thirty seconds pass.
     */
    private fun nextStartedActivity(matches: (Intent) -> Boolean = { true }): Intent? {
        // Wall-clock deadline, because the backend answers on other threads and the looper alone
        // cannot tell when a reply is due.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drains every intent started so far; intents that do not match are consumed and
            // dropped, so a later call will not see them.
            while (true) {
                val started = shadowOf(app).nextStartedActivity ?: break
                if (matches(started)) return started
            }
            // A short pause lets the backend's threads answer before the looper is run again.
            Thread.sleep(20)
        }
        return null
    }
}
