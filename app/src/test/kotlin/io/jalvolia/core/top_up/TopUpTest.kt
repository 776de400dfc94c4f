package io.jalvolia.core.top_up

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.login.click
import io.jalvolia.core.login.currentDestination
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.login.type
import io.jalvolia.core.login.view
import io.jalvolia.core.main_menu.MenuScreen
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.allViews
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.tabBarFromSplash
import io.jalvolia.core.main_menu.texts
import io.jalvolia.core.storeSession
import java.net.URI
import java.net.URLEncoder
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
import org.robolectric.annotation.Config

/**
 * The TOP_UP tab (the shipped config lists it) and the signed-in top-up, reached from the splash
 * with Anna's stored session, against the replacement backend. Anna's home has an electricity prepayment meter (£12.40, two earlier top-ups) and one saved Visa card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3600dp")
class TopUpTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: BackendStub

    @Before
    fun start() {
        server = BackendStub.start(URI(context.getString(R.string.api_base_url)).port)
        // The balance follows the process lifecycle, which androidx.startup's provider starts on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        storeSession(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `the TOP_UP tab shows the meter's balance and its top-ups, and a top-up's details`() {
        val tab = topUpTab()
        idleUntil { tab.payments().size == 2 && tab.pageTexts().contains("£12.40") }
        assertEquals(listOf("£15.00", "£20.00"), tab.payments().map { it.text(R.id.tvAmount) })
        tab.payments().first().performClick()
        val details = launchStarted()
        assertTrue(details.texts().containsAll(listOf("£15.00", "PP4410023877", "7331 0582 2651 0943 8821")))
    }

    @Test
    fun `a top-up with the saved card raises the balance the tab shows`() {
        val tab = topUpTab()
        idleUntil { tab.pageTexts().contains("£12.40") }
        val topUp = startTopUp(tab)
        topUp.click(R.id.amount15)
        topUp.securityNumber().setText("123")
        topUp.click(R.id.action)
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_summary }
        topUp.click(R.id.topUp)
        assertEquals(200, browse(issuerPage(), "approve"))
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_success }
        val recorded = server.topUps().single()
        assertEquals(listOf("6300810200012345678", "Electricity", 15.0), listOf(recorded.meter(), recorded.fuel(), recorded.amount()))
        // The receipt has the meter's balance read again, and the tab shows it.
        idleUntil { tab.pageTexts().contains("£27.40") }
    }

    @Test
    fun `an amount of nothing is refused as IsValidAmount says, and no top-up starts`() {
        val topUp = startTopUp(topUpTab())
        topUp.click(R.id.amountOther)
        topUp.type(R.id.amount, "0")
        topUp.securityNumber().setText("123")
        topUp.click(R.id.action)
        assertEquals("Enter a whole amount in pounds.", (topUp.view(R.id.amountLayout) as TextInputLayout).error.toString())
        assertEquals(R.id.fragment_top_up_amount, topUp.currentDestination())
    }

    @Test
    fun `a declined issuer check ends on the error screen and records no top-up`() {
        val tab = topUpTab()
        val topUp = startTopUp(tab)
        topUp.click(R.id.amount15)
        topUp.securityNumber().setText("123")
        topUp.click(R.id.action)
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_summary }
        topUp.click(R.id.topUp)
        browse(issuerPage(), "decline")
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_error }
        assertTrue((topUp.view(R.id.message) as TextView).text.contains("declined"))
        assertTrue(server.topUps().isEmpty())
    }

    // region helpers

    /** The tab host reached from the splash, on its TOP_UP tab. */
    private fun topUpTab(): TabBarActivity {
        val tab = tabBarFromSplash()
        tab.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = MenuScreen.TOP_UP.menuItemId
        return tab
    }

    /** The electricity page of the TOP_UP tab, once it shows. */
    private fun Activity.page(): RecyclerView {
        idleUntil { findViewById<RecyclerView?>(R.id.paymentList) != null }
        return findViewById(R.id.paymentList)!!
    }

    /** The top-ups the page lists. */
    private fun Activity.payments(): List<View> = page().children.filter { it.findViewById<View?>(R.id.tvAmount) != null }.toList()

    /** The texts the page shows: its balance header and its top-ups. */
    private fun Activity.pageTexts(): List<String> =
        page().allViews().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Taps "Top up" on the tab's balance and opens TopUpActivity on the amount. */
    private fun startTopUp(tab: Activity): TopUpActivity {
        while (nextStartedActivity() != null) Unit
        idleUntil { tab.page().findViewById<View?>(R.id.topUp)?.isShown == true }
        tab.page().findViewById<View>(R.id.topUp)!!.performClick()
        val topUp = launchStarted() as TopUpActivity
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_amount }
        return topUp
    }

    /** The security number of the chosen saved card, once the cards show. */
    private fun TopUpActivity.securityNumber(): TextInputEditText {
        idleUntil { view(R.id.chooseCard).allViews().any { it is TextInputEditText } }
        return view(R.id.chooseCard).allViews().filterIsInstance<TextInputEditText>().single()
    }

    /** The card issuer's 3-D Secure page, which the app opens in a browser. */
    private fun issuerPage(): String {
        var page: Intent? = null
        idleUntil { nextStartedActivity()?.takeIf { it.action == Intent.ACTION_VIEW }?.also { page = it } != null }
        return page!!.dataString!!
    }

    /** The card holder's answer on the issuer's page. */
    private fun browse(url: String, result: String): Int = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString("result=" + URLEncoder.encode(result, Charsets.UTF_8))).build(),
        HttpResponse.BodyHandlers.ofString(),
    ).statusCode()

    /** The activity the app started last, created as the system would. */
    private fun launchStarted(): Activity {
        val intent = started()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    // endregion
}
