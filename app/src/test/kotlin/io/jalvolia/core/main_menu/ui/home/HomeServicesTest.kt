/*
 * Robolectric tests that drive the home screen's service cards against a local backend stub.
 * Before each test, signIn stores a session for the stub. Each test then calls openHome to build
 * the splash, login host and tab bar in turn, and waits for one card to show a text. From there it
 * taps the card and checks the activity that starts, the pages the stub serves, or the requests
 * the stub recorded. The helpers read and tap both classic views and Compose semantics trees;
 * page, link and navigate replay a browser round trip, and backend reads the stub's data using the
 * app's stored access token.
 */
package io.jalvolia.core.main_menu.ui.home

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.forgetFileProviderRoots
import io.jalvolia.core.login.latestDialog
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.login.resetComposeFrames
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.allViews
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.texts
import io.jalvolia.core.main_menu.ui.home.cards.claim_request.ui.ClaimRequestActivity
import io.jalvolia.core.main_menu.ui.home.cards.outage.ReportOutageActivity
import io.jalvolia.core.main_menu.ui.home.HomeAdapter.Item.Card
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.storeSession
import io.jalvolia.core.ui_components.web.ui.WebViewActivity
import io.jalvolia.core.utilities.Utilities
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The home services cards, from the splash with Anna's stored session against the replacement
 * backend: connect meter, energy advisor, outages, claim request, PV and EV.
 */
@RunWith(RobolectricTestRunner::class)
class HomeServicesTest {
    /**
     * Every test instance starts its own stub on the fixed port 8040, and stopServer stops it
     * after the test, so one test's stub is down before the next one starts.
     */
    private val server = BackendStub.start(8040)
    /**
     * Used by backend to reach the Hilt entry point that holds the access token.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by openHome; reading it before openHome has run throws
     * UninitializedPropertyAccessException, and the connect-meter test pauses and resumes it.
     */
    private lateinit var tabBar: ActivityController<TabBarActivity>

    /**
     * Runs before each test, so the session exists before any activity is built.
     */
    @Before
    fun signIn() {
        forgetFileProviderRoots()
        resetComposeFrames()
        // The session is stored against this test's stub, so the activities that openHome builds
        // talk to it.
        storeSession(server)
    }

    @After
    fun stopServer() = server.stop()

    /** Splash, login host, tab bar; the HOME tab once the card of [card] shows [text]. */
    private fun openHome(card: KClass<out Card>, text: String): HomeFragment {
        // The splash is built first; each later activity is built from the Intent that started()
        // returns.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Robolectric.buildActivity(LoginActivity::class.java, started()).setup()
        // The controller is kept rather than the activity, so a test can drive the lifecycle
        // through pause and resume.
        tabBar = Robolectric.buildActivity(TabBarActivity::class.java, started()).setup()
        // single() throws if the tab bar holds no HomeFragment or more than one.
        val home = tabBar.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // While the card is not laid out, card() gives null and the comparison with true is false,
        // so idleUntil keeps idling until the card exists and one of its texts equals text
        // exactly.
        idleUntil { home.card(card)?.let(::texts)?.contains(text) == true }
        return home
    }

    /**
     * Cards are found by a tag equal to their Card subclass; null means the card is not among the
     * layout's direct children, which the tests use to assert that a card is absent.
     */
    private fun HomeFragment.card(item: KClass<out Card>): View? = binding.cardsLayout.children.firstOrNull { it.tag == item }

    /** The texts a card shows, its composed ones included. */
    private fun texts(view: View): List<String> = view.allViews().filter { it.isShown }.toList().flatMap { shown ->
        when (shown) {
            is android.widget.TextView -> listOf(shown.text.toString())
            is ViewRootForTest -> shown.semanticsOwner.unmergedRootSemanticsNode.all().toList()
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            else -> emptyList<String>()
        }
    }

    /**
     * Pre-order depth-first walk: a node comes before its whole subtree and before its later
     * siblings. The sequence is lazy, so nodes are visited only as far as the caller consumes
     * them.
     */
    private fun SemanticsNode.all(): Sequence<SemanticsNode> = sequence {
        yield(this@all)
        children.forEach { yieldAll(it.all()) }
    }

    /** Taps [text] in the composed [view]: the innermost control around it that takes taps gets the click. */
    private fun tapComposed(view: View, text: String) {
        // Keeps every node that has an OnClick action and whose subtree holds a Text equal to
        // text. In pre-order a clickable ancestor comes before a clickable nested inside it, so
        // last() picks the innermost one. If nothing matches, last() throws
        // NoSuchElementException.
        val node = view.allViews().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .filter { clickable -> clickable.config.contains(SemanticsActions.OnClick) && clickable.all().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
            .last()
        // The click action is invoked directly, without any touch dispatch. `!!` throws if the
        // OnClick entry carries no action, and the Boolean the action returns is ignored.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A page of the backend's, as a browser gets it. */
    private fun page(url: String): String =
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(url)).build(), HttpResponse.BodyHandlers.ofString()).body()

    /**
     * Captures the first href value, up to the next double quote; `!!` fails the test if the page
     * has no link.
     */
    private fun link(page: String): String = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]

    /** The web view of [activity] navigating to [url], as a tap on a link makes it. */
    private fun navigate(activity: Activity, url: String) {
        // Looked up by the same view id that WebViewActivity's layout is expected to use;
        // findViewById gives null otherwise.
        val webView = activity.findViewById<WebView>(R.id.webView)
        // A hand-built request for a main-frame, user-gesture GET with no headers, matching what a
        // tapped link produces.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Only the client's shouldOverrideUrlLoading runs, so the app's URL handling (such as
        // closing at the callback) is tested without loading any page; its return value is
        // ignored.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    /** What the backend answers Anna's app at [path]. */
    private fun backend(path: String) = JsonParser.parseString(
        HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI(server.baseUrl() + path)).header(
                "Authorization",
                "Bearer " + EntryPointAccessors.fromApplication(app, TokenRepositoryEntryPoint::class.java).tokenRepository().getAccessToken(),
            ).build(),
            HttpResponse.BodyHandlers.ofString(),
        ).body(),
    ).asJsonObject

    /**
     * Follows the portal round trip: card tap, web view, portal pages served by the stub,
     * callback, then the card is gone.
     */
    @Test
    fun `the connect-meter card opens the portal, and its return marks the meter connected`() {
        val home = openHome(Card.MeterConnectionStatus::class, "Your meter connection needs you")

        // Drains every intent started so far, so the started() call after the tap returns the
        // tap's own intent.
        while (nextStartedActivity() != null) Unit
        tapComposed(home.card(Card.MeterConnectionStatus::class)!!, "Go to the portal")
        val intent = started()
        // The shipped config opens the portal in the app's web view, which closes at the callback.
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // `!!` makes the test fail here if the intent carries no callback extra.
        val callback = intent.getStringExtra(WebViewActivity.EXTRA_CALLBACK_URI)!!
        // The web view activity is built from the same intent, so it gets the URL and callback
        // extras the card put in it.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val portal = intent.getStringExtra(WebViewActivity.EXTRA_URL)!!
        assertTrue(portal.startsWith(server.baseUrl() + "portal/connect/"))
        // Fetches the portal page, follows its first link, and fetches that page too; the second
        // page must link back to the callback.
        val connected = page(link(page(portal)))
        assertEquals(callback, link(connected))
        // Navigating to the callback through the client must finish the activity, which the next
        // line checks.
        navigate(web, callback)
        assertTrue(web.isFinishing)

        // Back on the home, the connected meter needs no card.
        tabBar.pause().resume()
        // After the tab bar is paused and resumed, the wait goes on until the card has been
        // removed from the layout.
        idleUntil { home.card(Card.MeterConnectionStatus::class) == null }
        // Cross-checks the stub's own state for location 2001 using the app's token.
        assertEquals("ok", backend("locations/2001/connection-meta-data")["status"].asString)
    }

    /**
     * The card must show the backend's saving and open the tip's page in the web view.
     */
    @Test
    fun `the energy advisor card shows the home's open tip, which opens its page`() {
        val home = openHome(Card.EnergyAdvisor::class, "Lower the temperature one degree")
        // The backend's saving at its price; the tip already done is not offered.
        assertTrue(texts(home.card(Card.EnergyAdvisor::class)!!).contains("Save up to ${Utilities.getCurrencyFormattedValue(777.0)} a year"))

        // Drains the earlier intents, as in the connect-meter test.
        while (nextStartedActivity() != null) Unit
        tapComposed(home.card(Card.EnergyAdvisor::class)!!, "Lower the temperature one degree")
        val intent = started()
        // The intent's text is the failure message, so a wrong target shows what was started
        // instead.
        assertEquals(intent.toString(), WebViewActivity::class.java.name, intent.component?.className)
        val url = intent.getStringExtra(WebViewActivity.EXTRA_URL)!!
        // Only a prefix is compared, so any query the app appends to the tip's path still passes.
        assertTrue(url, url.startsWith(server.baseUrl() + "advisor/2001/adv-301"))
        assertTrue(page(url).contains("Lower the temperature"))
    }

    /**
     * A short number is rejected without any request; a nine-digit one is sent with the customer
     * number.
     */
    @Test
    fun `an outage report is recorded at the backend with the applicant's number, which must have nine digits`() {
        val home = openHome(Card.Outages::class, "Report a power outage")
        // A classic view button: performClick runs its listener directly.
        home.card(Card.Outages::class)!!.findViewById<View>(R.id.btnReport)!!.performClick()
        val report = Robolectric.buildActivity(ReportOutageActivity::class.java, started()).setup().get()
        assertEquals("Report a power outage", report.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // The applicant's details, from the backend.
        idleUntil { report.texts().containsAll(listOf("CUST-55001", "Anna Lindqvist", "Uppsala", "Storgatan 12")) }

        val phone = report.findViewById<TextView>(R.id.etMobileNumber)!!
        // Five digits, so validation must reject it.
        phone.text = "70123"
        report.findViewById<View>(R.id.btnReport)!!.performClick()
        assertEquals("The number must have nine digits", report.findViewById<TextInputLayout>(R.id.inputNumberLayout)!!.error)
        // Validation blocks the send entirely: the stub has recorded nothing under the false flag.
        assertTrue(server.sentServiceRequests(false).isEmpty())

        phone.text = "701234567"
        report.findViewById<View>(R.id.btnReport)!!.performClick()
        // Success is recognised by the dialog's message text, found anywhere under its content
        // view.
        idleUntil { latestDialog().findViewById<View>(android.R.id.content)!!.allViews().any { it is TextView && it.text.toString() == "Your outage report is sent" } }
        // single() also checks that exactly one request was recorded, so a duplicate send fails
        // the test.
        val sent = server.sentServiceRequests(false).single()
        assertEquals("CUST-55001", sent["client_number"].asString)
        assertEquals("701234567", sent["phone_number"].asString)
        // The toolbar's back arrow shows beside the hidden bell's slots, and closes the screen.
        report.findViewById<View>(R.id.llBackArrow)!!.run { assertTrue(isShown); performClick() }
        // The back arrow's click must finish the activity.
        assertTrue(report.isFinishing)
    }

    /**
     * An empty form only sets field errors; a filled one is sent with the ticket fields the
     * backend's form lists.
     */
    @Test
    fun `a claim from the claim card is recorded at the backend once its fields are filled`() {
        val home = openHome(Card.ClaimRequest::class, "Claims and requests")
        home.card(Card.ClaimRequest::class)!!.findViewById<View>(R.id.btnClaimRequest)!!.performClick()
        // The card's button must start the claim activity, which is then built from that same
        // intent.
        val intent = started()
        assertEquals(ClaimRequestActivity::class.java.name, intent.component!!.className)
        val claim = Robolectric.buildActivity(ClaimRequestActivity::class.java, intent).setup().get()
        // The backend's form: the applicant's details and the kinds of claim.
        idleUntil { claim.texts().containsAll(listOf("CUST-55001", "Anna Lindqvist", "Uppsala", "Storgatan 12")) }

        // An empty form is not sent.
        claim.findViewById<View>(R.id.btnReport)!!.performClick()
        // The first-name layout shows the empty-field error, and the stub records nothing under
        // the true flag.
        assertEquals("This field can not be empty", claim.findViewById<TextInputLayout>(R.id.tilFName)!!.error)
        assertTrue(server.sentServiceRequests(true).isEmpty())

        // Fills the applicant fields from the loaded details before the remaining fields are
        // typed.
        claim.findViewById<View>(R.id.btnUseAbove)!!.performClick()
        claim.findViewById<TextView>(R.id.etMobile)!!.text = "701234567"
        claim.findViewById<TextView>(R.id.etDescription)!!.text = "Billed twice in May"
        // Index 0 is skipped; index 1 is the first real claim kind in the spinner.
        claim.findViewById<android.widget.Spinner>(R.id.spClaim)!!.setSelection(1)
        val value = claim.findViewById<android.widget.Spinner>(R.id.spRequest)!!
        // The request spinner is refilled after the claim kind changes; the test waits for its two
        // entries before selecting.
        idleUntil { value.adapter.count == 2 }
        value.setSelection(1)
        claim.findViewById<View>(R.id.btnReport)!!.performClick()
        idleUntil { latestDialog().findViewById<View>(android.R.id.content)!!.allViews().any { it is TextView && it.text.toString() == "Your request is sent" } }

        // single() fails on either no request or a repeated one.
        val sent = server.sentServiceRequests(true).single()
        assertEquals("701234567", sent["applicant_info"].asJsonObject["phone_number"].asString)
        assertEquals("Uppsala", sent["applicant_info"].asJsonObject["commune"].asJsonObject["value"].asJsonObject["name"].asString)
        val ticket = sent["ticket_info"].asJsonObject["value"].asJsonObject
        // Compares type, category, code and description in that order, read from the ticket's
        // value object.
        assertEquals(listOf("claim", "Billing", "CL-101", "Billed twice in May"), listOf("type", "category", "code", "description").map { ticket[it].asString })
    }

    /**
     * With a second home added, the commune spinner offers another entry, and the picked one must
     * be the one sent.
     */
    @Test
    fun `the commune picked for a claim is the one sent`() {
        // A second home, in Knivsta, gives the form a second commune.
        server.addHome(1001, 2003)
        // addHome ran before openHome, so the second location is already there when the form loads
        // its communes.
        val home = openHome(Card.ClaimRequest::class, "Claims and requests")
        home.card(Card.ClaimRequest::class)!!.findViewById<View>(R.id.btnClaimRequest)!!.performClick()
        val claim = Robolectric.buildActivity(ClaimRequestActivity::class.java, started()).setup().get()
        idleUntil { claim.texts().containsAll(listOf("CUST-55001", "Anna Lindqvist", "Uppsala", "Storgatan 12")) }
        claim.findViewById<View>(R.id.btnUseAbove)!!.performClick()
        // Index 2 selects the commune that the added home contributes.
        claim.findViewById<android.widget.Spinner>(R.id.spCommune)!!.setSelection(2)
        claim.findViewById<TextView>(R.id.etMobile)!!.text = "701234567"
        claim.findViewById<TextView>(R.id.etDescription)!!.text = "Billed twice in May"
        claim.findViewById<android.widget.Spinner>(R.id.spClaim)!!.setSelection(1)
        val value = claim.findViewById<android.widget.Spinner>(R.id.spRequest)!!
        idleUntil { value.adapter.count == 2 }
        value.setSelection(1)
        claim.findViewById<View>(R.id.btnReport)!!.performClick()
        // No dialog check here: the test waits directly for the stub to record the send.
        idleUntil { server.sentServiceRequests(true).isNotEmpty() }
        val sent = server.sentServiceRequests(true).single()
        assertEquals("Knivsta", sent["applicant_info"].asJsonObject["commune"].asJsonObject["value"].asJsonObject["name"].asString)
    }

    /**
     * The stub's location has solar panels by default here, so the PV card shows and the
     * consumption card is absent.
     */
    @Test
    fun `the PV card takes the consumption card's place for a home with solar panels`() {
        val home = openHome(Card.Pv::class, "Production")
        val card = home.card(Card.Pv::class)!!
        // A null lookup means the consumption card is not among the layout's direct children.
        assertEquals(null, home.card(Card.Consumption::class))
        // This month's production and consumption, from the backend's readings of her panels.
        idleUntil { card.findViewById<TextView>(R.id.tvMonthProduction)!!.let { it.isShown && it.text.isNotEmpty() } }
        assertTrue(texts(card).containsAll(listOf("Consumption", "Production")))
        // Only the unit is checked, not the number.
        assertTrue(card.findViewById<TextView>(R.id.tvMonthProduction)!!.text.toString().contains("kWh"))
    }
}
