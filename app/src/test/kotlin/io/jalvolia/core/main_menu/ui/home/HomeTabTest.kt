/*
 * Robolectric tests for the HOME tab's card feed against a backend stub. openHome does the whole
 * setup each time: it starts the process lifecycle, stores a session, follows the splash's own
 * intents to the tab bar, and waits for the named cards to show text. The tests then compare card
 * texts with values the stub computes through backend, which uses the app's stored token. They
 * also tap cards with clickText and catch the started intents with started. The stub is started
 * per test instance and stopped after each test.
 */
package io.jalvolia.core.main_menu.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.startup.InitializationProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.info.view.FutureTariffActivity
import io.jalvolia.core.login.forgetFileProviderRoots
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.latestDialog
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.login.resetComposeFrames
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.allViews
import io.jalvolia.core.main_menu.ui.home.HomeAdapter.Item.Card
import io.jalvolia.core.price.DisplayedFuelPrice
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.storeSession
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The HOME tab, reached from the splash with Anna's stored session, against the replacement
 * backend: the cards the config lists with what the backend computes for her home.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * Every test instance starts its stub on port 8040; stopServer stops it after each test.
     */
    private val server = BackendStub.start(8040)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set inside openHome's loop once the tab bar activity is built.
     */
    private lateinit var tabBar: TabBarActivity

    @After
    fun stopServer() = server.stop()

    /**
     * Used to filter the stub's recorded balance requests down to this meter.
     */
    private companion object {
        /** The top-up card number of Anna's electricity meter. */
        const val ELECTRICITY_METER = "6300810200012345678"
    }

    /** Splash, login host, tab bar; then the HOME tab once it shows the cards in [cards]. */
    private fun openHome(vararg cards: KClass<out Card>): HomeFragment {
        // The process lifecycle, as androidx.startup's provider starts it on a device (Robolectric
        // creates no content providers): the balance cards fetch while the app is in the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // There is no @Before here, so openHome does all the per-test setup itself before building
        // any activity.
        forgetFileProviderRoots()
        // The tab host's toolbar holds a Compose view.
        resetComposeFrames()
        // Stores the session against this test's stub.
        storeSession(server)
        // Holds the intent matched by the wait below, for building the next activity.
        var next: Intent? = null
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Follows the splash's own navigation: first the login host, then the tab bar, each built
        // from the intent the previous activity started.
        for (host in listOf("LoginActivity", "TabBarActivity")) {
            // Intents whose class does not end with host are consumed and dropped while waiting.
            idleUntil { nextStartedActivity()?.takeIf { it.component?.className?.endsWith(host) == true }?.also { next = it } != null }
            @Suppress("UNCHECKED_CAST")
            val started = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
            if (started is TabBarActivity) tabBar = started
        }
        // single() throws unless the tab bar holds exactly one HomeFragment.
        val home = tabBar.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // all() over an empty vararg is true, so openHome() with no cards returns as soon as the
        // fragment exists.
        idleUntil { cards.all { card -> home.card(card)?.let(::texts)?.isNotEmpty() == true } }
        return home
    }

    /**
     * Looks cards up by a tag equal to their Card subclass; null means absent.
     */
    private fun HomeFragment.card(item: KClass<out Card>): View? = binding.cardsLayout.children.firstOrNull { it.tag == item }

    /**
     * Depth-first collection of non-empty TextView texts. Unlike the services test's helper it
     * reads no Compose text, and it checks only each view's own visibility. Any non-VISIBLE view
     * cuts off its whole subtree, and out is shared through the recursion.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) view.children.forEach { texts(it, out) }
        return out
    }

    /** Taps the text, as a finger does: the nearest view around it that takes taps gets the click. */
    private fun View.clickText(text: String) {
        // Breadth-first search by levels: each level is the children of the previous one, and
        // ifEmpty(null) ends the sequence. The shallowest TextView with exactly this text wins;
        // first throws if there is none.
        val shown = generateSequence(listOf(this)) { views -> views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
            .flatten().first { it is TextView && it.text.toString() == text }
        // Climbs from the text view itself through its ancestors to the first one with a click
        // listener; it throws if none has one.
        generateSequence(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The activity [action] starts (other than those started before it). */
    private fun started(action: () -> Unit): Intent {
        // Drains intents started earlier, so only the action's intent is returned.
        while (nextStartedActivity() != null) continue
        action()
        var intent: Intent? = null
        // Waits until the action has started something, since the start may happen after async
        // work.
        idleUntil { nextStartedActivity()?.also { intent = it } != null }
        return intent!!
    }

    /** What the backend answers Anna's app at [path]. */
    private fun backend(path: String): JsonObject {
        // Reads the token the app stored, so the stub answers as it would for the app.
        val token = EntryPointAccessors.fromApplication(app, TokenRepositoryEntryPoint::class.java).tokenRepository().getAccessToken()
        val request = HttpRequest.newBuilder(URI(server.baseUrl() + path)).header("Authorization", "Bearer $token").build()
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    }

    private fun monthRange(): String {
        // The first day of the current month in the Stockholm zone, so the range matches the month
        // the app asks for there.
        val first = LocalDate.now(ZoneId.of("Europe/Stockholm")).withDayOfMonth(1)
        // Runs from midnight on day 1 of this month to midnight on day 1 of the next, with
        // URL-encoded values (the colons become %3A).
        return "from=" + URLEncoder.encode("${first}T00:00:00", "UTF-8") + "&to=" + URLEncoder.encode("${first.plusMonths(1)}T00:00:00", "UTF-8")
    }

    /**
     * Checks the card order against the config, and each card's figure against the stub's own
     * numbers formatted the way the app formats them.
     */
    @Test
    fun `the home feed shows the configured cards in order with the backend's numbers`() {
        // A home with solar panels shows its PV card in the consumption card's place.
        server.removeSolarPanels(2001)
        // The wait covers every card whose figures are compared below.
        val home = openHome(Card.AccountBalance::class, Card.BalanceElectricity::class, Card.Consumption::class,
            Card.DailyEnergyPriceItem::class, Card.Budget::class, Card.MeterRead::class, Card.Co2::class, Card.Links::class)
        idleUntil { texts(home.card(Card.AccountBalance::class)!!).contains("Latest bill") }

        // The config's order, less the cards without data or without a view holder yet, and the
        // home-profile prompt, which hides itself for her complete profile.
        idleUntil { home.card(Card.MeterConnectionStatus::class) != null && home.card(Card.EnergyAdvisor::class) != null && home.card(Card.HomeProfile::class) == null }
        // Tagged children are sorted by their on-screen y, so the list follows the display order
        // rather than the insertion order.
        val order = home.binding.cardsLayout.children.filter { it.tag != null }.sortedBy { it.y }.map { (it.tag as KClass<*>).java.simpleName }
        assertEquals(listOf("MeterConnectionStatus", "AccountBalance", "BalanceElectricity", "BalanceGas", "PayInStore", "Consumption",
            "DailyEnergyPriceItem", "Budget", "MeterRead", "Ev", "Co2", "EnergyAdvisor", "Outages", "ClaimRequest", "Links"), order.toList())

        val res = app.resources
        // The same accountbalance queries the app sends, so the amounts match exactly.
        val account = backend("billingaccounts/BA-5500123456/accountbalance?triggered_by=app_launch")["account_balance"].asJsonObject
        assertTrue(texts(home.card(Card.AccountBalance::class)!!).contains(Utilities.getCurrencyFormattedValue(account["amount"].asDouble)))
        val electricity = backend("billingaccounts/BA-5500123456/accountbalance?fuel=elec&triggered_by=app_launch")["account_balance"].asJsonObject
        assertTrue(texts(home.card(Card.BalanceElectricity::class)!!).contains(Utilities.getCurrencyFormattedValue(electricity["amount"].asDouble)))
        val month = backend("locations/2001/consumption?fuel=elec&unit=energy&resolution=month&${monthRange()}&include_co2=true")
        // The month's first consumption value is divided by 1000 before formatting, so 250000 from
        // the stub is expected as 250.0 in the app's energy format.
        assertTrue(texts(home.card(Card.Consumption::class)!!).contains(Utilities.getFormattedValue(month["consumption"].asJsonArray[0].asDouble / 1000, ConsumptionUnit.ENERGY, res)))
        val co2 = month["co2emission"].asJsonObject["co2_in_kg"].asDouble
        // CO2 comes from the same monthly response, which was requested with include_co2=true.
        assertTrue(texts(home.card(Card.Co2::class)!!).contains("${Utilities.getFormattedValue(co2, ConsumptionUnit.CO2, res, 0)} kg of CO2 so far this month"))
        val today = LocalDate.now(ZoneId.of("Europe/Stockholm"))
        // Today's price summary runs from midnight to midnight, with a day resolution.
        val prices = backend("locations/2001/marketprice/price-summary?resolution=day&from=${today}T00:00:00&to=${today.plusDays(1)}T00:00:00")
        val average = prices["values"].asJsonArray[0].asJsonObject["avg_price_kwh"].asDouble
        // The card must show the first day's average in DisplayedFuelPrice's format.
        assertTrue(texts(home.card(Card.DailyEnergyPriceItem::class)!!).contains(DisplayedFuelPrice(average).asString()))
        // Only the two link titles are kept, in the order they are displayed.
        assertEquals(listOf("Save energy this winter", "Your tariff changes on 1 February"),
            texts(home.card(Card.Links::class)!!).filter { it.startsWith("Save") || it.startsWith("Your tariff") })
    }

    @Test
    fun `a refresh reads the meter's balance again, and not again within the hour`() {
        // Only the electricity balance card is needed for this test.
        val card = openHome(Card.BalanceElectricity::class).card(Card.BalanceElectricity::class)!!
        // The stub's balance requests for this meter whose trigger is the refresh button.
        fun refreshes() = server.balanceRequests(ELECTRICITY_METER).filter { it == "refresh_button" }
        // single() fails unless exactly one text starts with "Updated ".
        fun updated() = texts(card).single { it.startsWith("Updated ") }
        val before = updated()
        // The meter was not asked for its balance yet: a refresh asks it.
        card.findViewById<View>(R.id.refresh)!!.performClick()
        // The wait covers both the recorded request and a change in the updated line.
        idleUntil { refreshes().size == 1 && updated() != before }
        // Asked just now: within the hour the app only tells that the balance is on its way.
        card.findViewById<View>(R.id.refresh)!!.performClick()
        // A second tap within the hour shows a dialog instead of asking the meter again.
        assertEquals("We asked your meter for its balance less than an hour ago. It shows here as soon as it arrives.",
            latestDialog().findViewById<TextView>(R.id.tvDescription)!!.text.toString())
        // The count stays at 1, so the second tap sent nothing.
        assertEquals(1, refreshes().size)
    }

    @Test
    fun `the price card's details land on today in the insights tab`() {
        // Taps the first view around the link text that has a click listener.
        openHome(Card.DailyEnergyPriceItem::class).card(Card.DailyEnergyPriceItem::class)!!.clickText("See today's prices")
        // The INSIGHTS tab shows its day period, whose header (the page in view) names today.
        val today = DateTimeFormatter.ofPattern("cccc, d MMM yyyy").format(LocalDate.now())
        idleUntil {
            // getGlobalVisibleRect is true only for a header actually on screen, so pages held off
            // screen by the pager do not count.
            tabBar.window.decorView.allViews().any { it.id == R.id.tvHeaderText && it.getGlobalVisibleRect(Rect()) && (it as TextView).text == today }
        }
        // The tab at index 0 must be the selected one.
        assertEquals(0, tabBar.findViewById<TabLayout>(R.id.tabLayout)!!.selectedTabPosition)
    }

    @Test
    fun `info cards open their link, a future-tariff card through its screen`() {
        // Each link is checked through the intent its tap starts.
        val cards = openHome(Card.Links::class).card(Card.Links::class)!!
        // The first link opens its URL directly, as the intent's data.
        assertEquals("https://portal.example/energy-saving", started { cards.clickText("Save energy this winter") }.dataString)

        // The tariff link first starts a screen, and that screen's read-more button opens the URL.
        val screen = started { cards.clickText("Your tariff changes on 1 February") }
        val tariff = Robolectric.buildActivity(FutureTariffActivity::class.java, screen).setup().get()
        assertEquals("https://portal.example/tariff-2027", started { tariff.findViewById<View>(R.id.btnReadMore)!!.performClick() }.dataString)
    }

    @Test
    fun `the latest bill opens as a PDF and its payment as the account's pay page`() {
        // Both the Pay link and the latest bill are read from the account balance card.
        val card = openHome(Card.AccountBalance::class).card(Card.AccountBalance::class)!!
        // The Pay text appears only after the balance loads, hence the wait.
        idleUntil { texts(card).contains("Pay") }
        // The pay intent must carry exactly the link the stub's paylink endpoint returns.
        assertEquals(backend("billingaccounts/BA-5500123456/paylink")["link"].asString, started { card.clickText("Pay") }.dataString)

        val chooser = started { card.findViewById<View>(R.id.llItem)!!.performClick() }
        // The chooser wraps the actual view intent in EXTRA_INTENT.
        val pdf = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", pdf.type)
        // The file is looked up by the URI's last segment in the external cache, or in the
        // internal cache when there is none. ISO-8859-1 maps each byte to one char, so the binary
        // PDF can be searched as text.
        val content = java.io.File(app.externalCacheDir ?: app.cacheDir, pdf.data!!.lastPathSegment!!).readBytes().toString(Charsets.ISO_8859_1)
        // The file must start with the PDF signature and contain the invoice number and the total.
        assertTrue(content.startsWith("%PDF") && content.contains("Invoice INV-2024-12") && content.contains("Total: 120.50"))
    }

    @Test
    fun `a location still waiting for its first data shows the awaiting-data-sync banner`() {
        // The stub marks location 2001 as waiting for its first data.
        server.awaitFirstData(2001)
        // No cards are awaited, since none is expected to fill.
        val home = openHome()
        idleUntil { home.binding.awaitingDataSyncMessage.root.visibility == View.VISIBLE }
        // The banner's title and message must be its only visible texts, in this order.
        assertEquals(listOf("We're waiting for your data", "Your meter's first readings are on their way. Your cards fill in as soon as they arrive."),
            texts(home.binding.awaitingDataSyncMessage.root))
        // The cards layout must not be shown while the banner is.
        assertFalse(home.binding.cardsLayout.isShown)
    }

    @Test
    fun `a failed balance call leaves the account card with its latest bill and no balance`() {
        // Every balance call to the stub fails with 503.
        server.failBalances(503)
        val home = openHome(Card.AccountBalance::class)
        val card = home.card(Card.AccountBalance::class)!!
        // The bill part still loads while the balance part stays hidden.
        idleUntil { texts(card).contains("Latest bill") }
        assertFalse(card.findViewById<View>(R.id.llAccountBalance)!!.isShown)
        // The electricity balance card must not be in the layout at all.
        assertEquals(null, home.card(Card.BalanceElectricity::class))
        // The failure must not close the tab bar.
        assertFalse(tabBar.isFinishing)
    }
}
