package io.jalvolia.core.main_menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.storeSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The tab host reached from the splash with a stored session, against the replacement backend
 * (the start's own steps are tested in SplashActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    // The replacement backend, on the port of the app's base URL (api_base_url).
    private val server = BackendStub.start(8040)

    @After
    fun stopServer() = server.stop()

    @Before
    fun logIn() = storeSession(server)

    @Test
    fun `the splash leads through the login host to the tab bar with the configured tabs that have screens`() {
        val login = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        assertEquals(LoginActivity::class.java.name, login.component?.className)

        val tabBar = start<TabBarActivity>(follow(start<LoginActivity>(login)))
        val tabs = tabBar.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.menu
        // The shipped app structure configures these tabs; each shows once its screen is in the app.
        val expected = listOf(MainTab.HOME, MainTab.INSIGHTS, MainTab.TOP_UP, MainTab.WEB, MainTab.ACCOUNT)
            .filter(MenuAdapter::canCreate)
            .map { MenuScreen.toMenuScreen(it).menuItemId }
        assertEquals(expected, (0 until tabs.size()).map { tabs.getItem(it).itemId })
    }

    @Test
    fun `the WEB tab shows the page of the current home`() {
        val tabBar = tabBarFromSplash()
        tabBar.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = MenuScreen.WEB.menuItemId
        fun loaded() = tabBar.window.decorView.allViews().filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
        // Either the page loads or the tab shows its error toast.
        idleUntil { loaded() != null || ShadowToast.getLatestToast() != null }
        assertEquals("https://portal.jalvolia.example/homes/2001", loaded())
    }

    private inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The next activity [from] starts, waiting up to 10 seconds for its background work. */
    private fun follow(from: Activity): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        var next: Intent? = shadowOf(from).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(from).nextStartedActivity
        }
        assertNotNull("${from::class.java.simpleName} started nothing", next)
        return next!!
    }
}
