/*
 * Drives the home screen's EV card and the EV activities under Robolectric against a BackendStub
 * on port 8040, with a session stored before the splash runs. Each test begins in openHome, which
 * builds the splash, the login host and the tab bar in turn and keeps the tab bar's controller and
 * its HomeFragment. A click that starts an activity is followed by launching the intent the app
 * asked for, and the tests poll with idleUntil, then check both what the screens show and the
 * vehicle state the server holds. Removing the car sends the test back to the card, which then
 * offers a vendor list.
 */
package io.jalvolia.core.ev

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.view.children
import androidx.startup.InitializationProvider
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.ev.presentation.AuthVendorWebActivity
import io.jalvolia.core.ev.presentation.EditTextSliderView
import io.jalvolia.core.ev.presentation.EvDetailsActivity
import io.jalvolia.core.ev.presentation.EvSetChargingLevelsActivity
import io.jalvolia.core.ev.presentation.EvVendorsActivity
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.allViews
import io.jalvolia.core.main_menu.launch
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.main_menu.texts
import io.jalvolia.core.main_menu.ui.home.HomeAdapter.Item.Card
import io.jalvolia.core.main_menu.ui.home.HomeFragment
import io.jalvolia.core.storeSession
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The home EV card and its screens, reached from the splash with Anna's stored session, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class EvTest {
    private val server = BackendStub.start(8040)
    private lateinit var tabBar: ActivityController<TabBarActivity>
    private lateinit var home: HomeFragment

    @Before
    fun openHome() {
        // Robolectric sets up no content providers unless asked, so androidx.startup's provider is
        // created by hand before any activity.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Stored before the splash starts, so the launches below run with a session in place.
        storeSession(server)
        // Splash, login host, tab bar, keeping the tab bar's lifecycle to return to it.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Robolectric.buildActivity(LoginActivity::class.java, started()).setup()
        tabBar = Robolectric.buildActivity(TabBarActivity::class.java, started()).setup()
        // single() fails the setup if the tab bar holds no HomeFragment or more than one.
        home = tabBar.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Null while the card is not yet added, so callers can poll for it instead of failing at once.
     */
    private fun card(): View? = home.binding.cardsLayout.children.firstOrNull { it.tag == Card.Ev::class }

    /**
     * Only shown text views count, so hidden parts of the card can't end a wait early; no card
     * gives an empty list.
     */
    private fun cardTexts(): List<String> = card()?.allViews()?.filterIsInstance<android.widget.TextView>()
        ?.filter { it.isShown }?.map { it.text.toString() }?.toList().orEmpty()

    /** The details of Anna's car, opened from the card once it shows the car. */
    private fun details(): EvDetailsActivity {
        // Waiting for the charge percentage means the vehicle data has arrived before the card is
        // clicked.
        idleUntil { cardTexts().contains("64% charged") }
        // Drains intents started earlier, so the one read after the click is the click's own.
        while (nextStartedActivity() != null) continue
        card()!!.findViewById<View>(R.id.vehicleData)!!.performClick()
        return launch(started())
    }

    @Test
    fun `the EV card shows the backend's vehicle`() {
        idleUntil { cardTexts().containsAll(listOf("Tesla Model 3", "Plugged in", "64% charged")) }
    }

    @Test
    fun `charging starts and stops from the car's details`() {
        val details = details()
        val button = details.findViewById<Button>(R.id.btnCharge)!!
        // The label follows the backend's state, so the start label with the button enabled means
        // the previous request has finished.
        idleUntil { button.isEnabled && button.text == "Start charging" }
        button.performClick()
        idleUntil { button.isEnabled && button.text == "Stop charging" }
        // Checks the server's record of vehicle 501, not only the label.
        assertTrue(server.vehicle(501)["is_charging"].asBoolean)
        button.performClick()
        idleUntil { button.isEnabled && button.text == "Start charging" }
        assertTrue(!server.vehicle(501)["is_charging"].asBoolean)
    }

    /** The charge levels screen, opened from the details' smart charging. */
    private fun chargeLevels(details: EvDetailsActivity): Pair<Intent, EvSetChargingLevelsActivity> {
        idleUntil { details.texts().contains("80%") }
        while (nextStartedActivity() != null) continue
        details.findViewById<View>(R.id.cardMaxLevel)!!.performClick()
        // The request intent is kept so the levels screen's result can later be delivered against
        // it.
        val request = started()
        return request to launch(request)
    }

    @Test
    fun `a charge level saved is the one the backend keeps`() {
        val details = details()
        val (request, levels) = chargeLevels(details)
        levels.findViewById<EditTextSliderView>(R.id.sliderMax)!!.findViewById<EditText>(R.id.tvValue)!!.setText("90")
        levels.findViewById<View>(R.id.btnSave)!!.performClick()
        val result = shadowOf(levels).resultIntent
        // The two activities were built separately, so the levels screen's result is handed to the
        // details activity by hand as RESULT_OK.
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, result)
        // all() requires every smart charging configuration on the server to carry 90 before the
        // wait ends.
        idleUntil { server.vehicle(501)["smart_charging_configurations"].asJsonArray.all { it.asJsonObject["max_charge_limit"].asInt == 90 } }
        idleUntil { details.texts().contains("90%") }
    }

    @Test
    fun `a charge level typed above the slider's range is clamped to its maximum`() {
        val (_, levels) = chargeLevels(details())
        val slider = levels.findViewById<EditTextSliderView>(R.id.sliderMax)!!
        // Typing 130: both the slider's value and its text then read 100, so the number is clamped
        // to the maximum rather than refused.
        slider.findViewById<EditText>(R.id.tvValue)!!.setText("130")
        assertEquals(100, slider.currentValue)
        assertEquals("100", slider.findViewById<EditText>(R.id.tvValue)!!.text.toString())
    }

    @Test
    fun `a vendor picked after removing the car opens its sign-in page`() {
        val details = details()
        details.findViewById<View>(R.id.btnRemove)!!.performClick()
        idleUntil { details.isFinishing }
        // The server no longer returns vehicle 501 after the removal.
        assertEquals(null, server.vehicle(501))
        // Back on HOME, the card shows no car and the way to connect one.
        tabBar.pause().resume()
        idleUntil { cardTexts().contains("Connect your car") }
        while (nextStartedActivity() != null) continue
        card()!!.findViewById<View>(R.id.btnConnect)!!.performClick()
        val vendors = launch<EvVendorsActivity>(started())
        idleUntil { vendors.texts().contains("Tesla") }
        // Picks the vendor row by its visible text among every view under the vendor list.
        vendors.findViewById<View>(R.id.llVendors)!!.allViews().first { it is android.widget.TextView && it.text == "Tesla" }.performClick()
        val signIn = started()
        assertEquals(AuthVendorWebActivity::class.java.name, signIn.component!!.className)
        // Fetches the URL the app passed in the auth_url extra straight from the server, to see
        // that it serves that vendor's sign-in page.
        val page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(signIn.getStringExtra("auth_url")!!)).build(), HttpResponse.BodyHandlers.ofString())
        assertTrue(page.body().contains("Sign in to tesla"))
    }

    @Test
    fun `vendors that can't be had show the error`() {
        // With the server stopped, the vendor request can't connect.
        server.stop()
        val before = ShadowDialog.getLatestDialog()
        Robolectric.buildActivity(EvVendorsActivity::class.java).setup()
        // The previous latest dialog is remembered, so only a new dialog that is showing ends the
        // wait.
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
    }
}
