package io.jalvolia.core.main_menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.resetComposeFrames
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.storeSession
import io.jalvolia.core.ui_components.web.ui.WebViewFragment2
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
import org.robolectric.shadows.ShadowChoreographer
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
    fun `the WEB tab shows its title and the current home's page, which its home selector moves`() {
        // The tab's toolbar holds a Compose view, whose menu opens in a window of its own.
        resetComposeFrames()
        val composed = mutableListOf<ViewRootForTest>()
        ViewRootForTest.onViewCreatedCallback = { composed += it }
        server.addHome(1001, 2003)
        // Home, chosen before, is the current home: no picker is offered.
        PreferenceManager.Factory(RuntimeEnvironment.getApplication()).create().save("current_location_id", 2001)
        val tabBar = tabBarFromSplash()
        tabBar.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = MenuScreen.WEB.menuItemId
        val web = tabBar.supportFragmentManager.fragments.filterIsInstance<WebViewFragment2>().single()
        assertEquals("Web", web.requireView().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        fun loaded() = web.requireView().findViewById<ViewPager2>(R.id.pager)!!.let { pager -> pager.adapter?.let { web.childFragmentManager.findFragmentByTag("f${it.getItemId(pager.currentItem)}") } }
            ?.view?.allViews()?.filterIsInstance<WebView>()?.firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
        // Either the page loads or the tab shows its error toast.
        idleUntil { loaded() != null || ShadowToast.getLatestToast() != null }
        assertEquals("https://portal.jalvolia.example/homes/2001", loaded())

        /** Opens the toolbar's home selector and taps [home] in its menu. */
        fun choose(home: String) {
            val toolbar = web.requireView().allViews().filterIsInstance<ViewRootForTest>().single()
            toolbar.semanticsOwner.unmergedRootSemanticsNode.all().single { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
            var item: SemanticsNode? = null
            idleUntil {
                item = composed.filter { it !== toolbar && it.view.isAttachedToWindow }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                    .firstOrNull { node -> SemanticsActions.OnClick in node.config && node.all().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == home } == true } }
                item != null
            }
            item!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // The open menu keeps asking for frames: they come only as the clock advances.
        ShadowChoreographer.setPaused(true)
        choose("Torpet")
        idleUntil { loaded() == "https://portal.jalvolia.example/homes/2003" }
        choose("Home")
        idleUntil { loaded() == "https://portal.jalvolia.example/homes/2001" }
        ViewRootForTest.onViewCreatedCallback = null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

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
