/*
 * Drives the insights tab end to end under Robolectric and checks what it shows against numbers
 * read straight from the same stub backend. Each test starts a stub on the port of the app's
 * configured base URL and stores a session. It then calls insightsTab, which walks splash, login
 * and tab bar in turn and keeps the tab bar's controller for later intents. Tests move through
 * periods and dates with the period tabs, the header arrows and forwarded intents. They then
 * compare the chart and totals with readings fetched over HTTP with the app's own access token.
 * Helpers poll with idleUntil because views are filled and rebuilt asynchronously, and they pick
 * the on-screen copy of an id because pagers hold several pages with the same ids.
 */
package io.jalvolia.core.main_menu.ui.insights

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.DataSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.consent.ui.ConsentLearnMoreActivity
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.main_menu.MenuScreen
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.allViews
import io.jalvolia.core.main_menu.open
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.ui.settings.consent.ConsentSettingsActivity
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.login.resetComposeFrames
import io.jalvolia.core.storeSession
import io.jalvolia.core.utilities.extensions.putExtra
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.text.NumberFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The INSIGHTS tab reached from the splash with a stored session of Anna, against the replacement
 * backend: what each period shows is what the backend's readings of her home give.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class InsightsTabTest {
    /**
     * The application context serves three purposes: it reads the API base URL, it builds intents
     * for the tab bar, and it reaches the Hilt entry point that holds the access token.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Created in start rather than at construction, so that its port can come from the app's own
     * base URL resource.
     */
    private lateinit var server: BackendStub
    /**
     * Set only by insightsTab, so every test that sends a new intent must open the tab first.
     */
    private lateinit var tabBar: ActivityController<TabBarActivity>
    /**
     * Read once per test instance, since JUnit makes a new one per test, so that header texts and
     * reading ranges in one test agree on the same day.
     */
    private val today = LocalDate.now()

    @Before
    fun start() {
        // Binding the stub to the port of the configured base URL lets the app's requests reach it
        // without changing any app setting.
        server = BackendStub.start(URI(context.getString(R.string.api_base_url)).port)
        // The session is stored against this stub before any activity is built, so the app starts
        // already signed in to it.
        storeSession(server)
        resetComposeFrames()
    }

    /**
     * The stub is stopped after each test, so the next test can bind the same port again.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun `the month shows the backend's daily readings, their total and the previous month's`() {
        val tab = insightsTab()
        // The tab opens on the current month, and one tap on the left arrow steps back exactly one
        // calendar month.
        val month = YearMonth.from(today).minusMonths(1)
        tab.header("LLLL yyyy", YearMonth.from(today))
        tab.click(R.id.ivLeftArrow)
        tab.header("LLLL yyyy", month)
        // The range runs from the first day of the month to the first day of the next, so the
        // whole month is covered and nothing of the next.
        val days = readings("elec", "day", month.atDay(1), month.plusMonths(1).atDay(1))
        tab.awaitBars(days)
        // The total is the sum of the same rounded values the bars show, formatted by kWh; for
        // example, days summing to 312.4 give "312 kWh".
        tab.assertShown(kWh(days.sum()), R.id.valueConsumption)
        val previous = month.minusMonths(1)
        // The previous month's total is computed over its own range, which ends where the shown
        // month begins.
        tab.assertShown(kWh(readings("elec", "day", previous.atDay(1), month.atDay(1)).sum()), R.id.tvPreviousMonthValue)
    }

    @Test
    fun `the day shows the backend's hourly readings of that day`() {
        // The consent is given at the backend first, because without it the day page shows the
        // consent prompt instead of bars.
        giveConsent()
        val tab = insightsTab()
        tab.period(0)
        tab.header("cccc, d MMM yyyy", today)
        tab.click(R.id.ivLeftArrow)
        val day = today.minusDays(1)
        tab.header("cccc, d MMM yyyy", day)
        val hours = readings("elec", "hour", day, today)
        // The stub must give exactly 24 values, so the bars are compared over a full day rather
        // than a day with gaps.
        assertEquals(24, hours.size)
        tab.awaitBars(hours)
    }

    @Test
    fun `the day in cost shows the backend's hourly costs of that day`() {
        // Without solar panels the toggle offers cost and energy (with them: import/export).
        server.removeSolarPanels(2001)
        giveConsent()
        val tab = insightsTab()
        tab.header("LLLL yyyy", YearMonth.from(today))
        // The toggle's first option is picked while the tab is still on the month, before it moves
        // to the day.
        tab.click(R.id.btnLeft)
        tab.period(0)
        tab.click(R.id.ivLeftArrow)
        val day = today.minusDays(1)
        tab.header("cccc, d MMM yyyy", day)
        // The expected values are costs rather than energy, rounded as readings does for the cost
        // unit.
        tab.awaitBars(readings("elec", "hour", day, today, "cost"))
    }

    @Test
    fun `cost on the month shows the bill breakdown once the backend's late answer comes`() {
        server.removeSolarPanels(2001)
        // The stub holds back bill breakdown answers, so the bars can be checked before the
        // breakdown exists.
        server.holdBillBreakdowns(true)
        val tab = insightsTab()
        tab.header("LLLL yyyy", YearMonth.from(today))
        tab.click(R.id.btnLeft)
        tab.click(R.id.ivLeftArrow)
        val month = YearMonth.from(today).minusMonths(1)
        tab.header("LLLL yyyy", month)
        tab.awaitBars(readings("elec", "day", month.atDay(1), month.plusMonths(1).atDay(1), "cost"))
        // Once released, the held answer arrives and the card is awaited until it is filled.
        server.holdBillBreakdowns(false)
        // The card's rows (the supplier's "Energy" and the grid's) come with the stored breakdown.
        idleUntil { tab.visibleOrNull<View>(R.id.billBreakdownCompose)?.let(::composedTexts)?.contains("Energy") == true }
    }

    @Test
    fun `the year shows the backend's readings of its months`() {
        val tab = insightsTab()
        // Index 2 is the year, in the day, month, year order of the period tabs.
        tab.period(2)
        tab.header("yyyy", today)
        tab.click(R.id.ivLeftArrow)
        val year = today.year - 1
        tab.header("yyyy", today.minusYears(1))
        val months = readings("elec", "month", LocalDate.of(year, 1, 1), LocalDate.of(year + 1, 1, 1))
        // Exactly twelve monthly values keep the check from passing on a partial year.
        assertEquals(12, months.size)
        tab.awaitBars(months)
    }

    @Test
    fun `the fuel filter switches the month to gas`() {
        val tab = insightsTab()
        val month = YearMonth.from(today).minusMonths(1)
        tab.click(R.id.ivLeftArrow)
        tab.header("LLLL yyyy", month)
        // Index 1 of the fuel spinner is gas, as the check of the selected text confirms.
        tab.visible<Spinner>(R.id.sourceSpinner).setSelection(1)
        val days = readings("gas", "day", month.atDay(1), month.plusMonths(1).atDay(1))
        tab.awaitBars(days)
        assertEquals("Gas", tab.visible<Spinner>(R.id.sourceSpinner).selectedView.let { (it as TextView).text.toString() })
        // For gas, the total is read from tvTotalAmount rather than from valueConsumption.
        tab.assertShown(kWh(days.sum()), R.id.tvTotalAmount)
    }

    @Test
    fun `a notification's month jump opens that month`() {
        val tab = insightsTab()
        tab.header("LLLL yyyy", YearMonth.from(today))
        val month = YearMonth.from(today).minusMonths(3)
        // What the notification inbox sends for a monthly report.
        tabBar.newIntent(
            Intent(context, TabBarActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra(TabBarActivity.KEY_TARGET_MENU_SCREEN, MenuScreen.INSIGHTS).putExtra(TabBarActivity.targetYearMonth, month),
        ).pause().resume()
        tab.header("LLLL yyyy", month)
        tab.awaitBars(readings("elec", "day", month.atDay(1), month.plusMonths(1).atDay(1)))
    }

    @Test
    fun `a month jump whose extras hold another key as well opens that month`() {
        val tab = insightsTab()
        tab.header("LLLL yyyy", YearMonth.from(today))
        val month = YearMonth.from(today).minusMonths(3)
        // A push's forwarded extras: "type" hashes below "month", so it is the Bundle's first key.
        tabBar.newIntent(
            Intent(context, TabBarActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra(TabBarActivity.KEY_TARGET_MENU_SCREEN, MenuScreen.INSIGHTS)
                .putExtra("month", DateTimeFormatter.ofPattern("LLLL yyyy").format(month)).putExtra("type", "report"),
        ).pause().resume()
        // Only the header is checked, since it is what shows that the month was understood.
        tab.header("LLLL yyyy", month)
    }

    @Test
    fun `without the consent the day asks for it, and giving it saves it at the backend and shows the hours`() {
        val tab = insightsTab()
        tab.period(0)
        // The day period without consent shows an Allow button, which is awaited before the
        // prompt's texts are read.
        idleUntil { tab.shownOrNull(R.id.buttonYes) == "Allow" }
        assertEquals("See your use hour by hour", tab.shown(R.id.textHeader))
        tab.click(R.id.buttonLink)
        // The link starts the consent explanation screen, and nextStartedActivity takes that
        // intent from the queue.
        assertEquals(ConsentLearnMoreActivity::class.java.name, nextStartedActivity()!!.component!!.className)

        tab.click(R.id.buttonYes)
        // The consent is polled at the backend until the click's request has been saved.
        idleUntil { highResConsentGiven() }
        // The prompt disappears once the consent is known, which leaves the day page free for
        // bars.
        idleUntil { tab.shownOrNull(R.id.buttonYes) == null }
        // The test steps back to yesterday, because today may not yet have a full day of hours.
        tab.click(R.id.ivLeftArrow)
        tab.awaitBars(readings("elec", "hour", today.minusDays(1), today))
    }

    @Test
    fun `a day without readings shows the empty state`() {
        giveConsent()
        val tab = insightsTab()
        // The seed's outage: the meter sent nothing from 45 to 38 days ago.
        val day = today.minusDays(40)
        // The gap in the seed is confirmed first, so the test cannot pass merely because readings
        // happen to be missing.
        assertTrue(readings("elec", "hour", day, day.plusDays(1)).isEmpty())
        // The targetDay extra opens the day period directly on that date.
        tabBar.newIntent(
            Intent(context, TabBarActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra(TabBarActivity.KEY_TARGET_MENU_SCREEN, MenuScreen.INSIGHTS).putExtra(TabBarActivity.targetDay, day),
        ).pause().resume()
        tab.header("cccc, d MMM yyyy", day)
        idleUntil { tab.visibleOrNull<View>(R.id.llNoData) != null }
    }

    @Test
    fun `the settings row opens the consent settings, whose switch saves the consent at the backend`() {
        val tab = insightsTab()
        // The bottom navigation switches from insights to the account tab, from which the settings
        // row is opened.
        tab.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = MenuScreen.ACCOUNT.menuItemId
        val settings = open<ConsentSettingsActivity>(tab, "Half-hourly data")
        // The view is cast to CompoundButton so that its checked state can be read.
        val switch = settings.findViewById<View>(R.id.switchConsent) as android.widget.CompoundButton
        // The switch starts off, because this test gives no consent beforehand.
        idleUntil { !switch.isChecked }
        switch.performClick()
        idleUntil { highResConsentGiven() }
    }

    // region helpers

    private fun insightsTab(): TabBarActivity {
        // Each activity is built from the intent its predecessor started, so the tab bar receives
        // whatever the flow passed on.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Robolectric.buildActivity(LoginActivity::class.java, started()).setup()
        tabBar = Robolectric.buildActivity(TabBarActivity::class.java, started()).setup()
        val tab = tabBar.get()
        // Selecting the bottom item is what shows the insights tab; the tab bar opens on another
        // screen.
        tab.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = MenuScreen.INSIGHTS.menuItemId
        return tab
    }

    /**
     * Selects the period tab at [index] (day, month, year), once the tab has opened on the month as it does,
     * and waits until its page has settled in view.
     */
    private fun Activity.period(index: Int) {
        // The views are looked up each time: the tab's view may be made again meanwhile.
        idleUntil { visibleOrNull<TabLayout>(R.id.tabLayout)?.selectedTabPosition == 1 }
        // The tab is looked up again here rather than reused from the wait above.
        visibleOrNull<TabLayout>(R.id.tabLayout)!!.getTabAt(index)!!.select()
        // Where the tab's smooth scroll was undone or has not settled, the pager is put on the page at once.
        idleUntil {
            visibleOrNull<ViewPager2>(R.id.vpInsights)?.run {
                // Without smooth scrolling, the pager lands on the page at once; the loop repeats
                // this until both the page and the idle state hold.
                if (currentItem != index || scrollState != ViewPager2.SCROLL_STATE_IDLE) setCurrentItem(index, false)
                currentItem == index && scrollState == ViewPager2.SCROLL_STATE_IDLE
            } == true
        }
    }

    /** The view of [id] that shows on the screen (the page in view of each pager), or null. */
    private inline fun <reified T : View> Activity.visibleOrNull(id: Int): T? = window.decorView.allViews()
        .filter { it.id == id && it.isShown && it.getGlobalVisibleRect(Rect()) }.filterIsInstance<T>().firstOrNull()

    private inline fun <reified T : View> Activity.visible(id: Int): T {
        var view: T? = null
        // The view found by the successful poll is kept, so it is returned without a second
        // lookup.
        idleUntil { visibleOrNull<T>(id).also { view = it } != null }
        return view!!
    }

    /** The texts the composed [view] shows. */
    private fun composedTexts(view: View): List<String> = view.allViews().filterIsInstance<ViewRootForTest>().toList()
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all().toList() }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Walks the semantics tree in preorder, so a node's texts come before those of its children.
     */
    private fun SemanticsNode.all(): Sequence<SemanticsNode> = sequence {
        yield(this@all)
        children.forEach { yieldAll(it.all()) }
    }

    private fun Activity.shownOrNull(id: Int): String? = visibleOrNull<TextView>(id)?.text?.toString()

    private fun Activity.shown(id: Int): String = visible<TextView>(id).text.toString()

    /** The totals follow the bars: waits a while for [text] before comparing. */
    private fun Activity.assertShown(text: String, id: Int) {
        // runCatching swallows a timeout, so that the assertEquals below reports the expected and
        // shown texts instead.
        runCatching { idleUntil(10_000) { shownOrNull(id) == text } }
        assertEquals(text, shown(id))
    }

    private fun Activity.click(id: Int) = visible<View>(id).performClick()

    /** Waits until the header names [date] in the [pattern] the period's header uses. */
    private fun Activity.header(pattern: String, date: java.time.temporal.TemporalAccessor) {
        val text = DateTimeFormatter.ofPattern(pattern).format(date)
        // If idleUntil gives up by throwing IllegalStateException, the assertion reports the
        // expected header against the shown one.
        try {
            idleUntil { shownOrNull(R.id.tvHeaderText) == text }
        } catch (e: IllegalStateException) {
            assertEquals(text, shownOrNull(R.id.tvHeaderText))
        }
    }

    /** The consumption values the chart in view shows, in kWh. */
    private fun Activity.bars(): List<Double> {
        // Month and year draw a bar chart and the day a line chart, so whichever is on screen is
        // used; with neither, the result is an empty list.
        val chart = visibleOrNull<Chart<*>>(R.id.barChart) ?: visibleOrNull<Chart<*>>(R.id.lineChart) ?: return emptyList()
        val sets = (chart.data as? ChartData<*>)?.dataSets.orEmpty().map { it as DataSet<*> }
        // The month and year bars name their consumption; the day's first line is the consumption.
        val consumption = sets.firstOrNull { it.label == "consumption" } ?: sets.firstOrNull() ?: return emptyList()
        // Values are rounded to three decimals, as readings rounds them; for example, 1.23449
        // becomes 1.234, so the lists compare equal.
        return consumption.entries.map { Math.round(it.y * 1000.0) / 1000.0 }
    }

    /** Waits until the chart in view shows [expected]. */
    private fun Activity.awaitBars(expected: List<Double>) {
        // A timeout turns into an assertion that shows both lists, rather than a bare
        // IllegalStateException.
        try {
            idleUntil { bars() == expected }
        } catch (e: IllegalStateException) {
            assertEquals(expected, bars())
        }
    }

    /**
     * NumberFormat uses the default locale and no fraction digits; for example, 1234.6 gives
     * "1,235 kWh" in an English locale.
     */
    private fun kWh(value: Double) = NumberFormat.getInstance().apply { maximumFractionDigits = 0 }.format(value) + " kWh"

    /**
     * This is the token the app itself stored, so the test's requests are signed in as the same
     * user.
     */
    private fun token() = EntryPointAccessors.fromApplication(context, TokenRepositoryEntryPoint::class.java).tokenRepository().getAccessToken()

    /**
     * The body is parsed as JSON whatever the status, so error answers come back as JSON objects
     * too.
     */
    private fun backend(path: String, method: String = "GET", body: String? = null): JsonElement = JsonParser.parseString(
        HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI(server.baseUrl() + path)).header("Authorization", "Bearer ${token()}")
                .header("Content-Type", "application/json")
                .method(method, body?.let(HttpRequest.BodyPublishers::ofString) ?: HttpRequest.BodyPublishers.noBody()).build(),
            HttpResponse.BodyHandlers.ofString(),
        ).body(),
    )

    /** The backend's consumption readings of Anna's home in kWh (or their cost), from [from] to [to], without the steps that have none. */
    private fun readings(fuel: String, resolution: String, from: LocalDate, to: LocalDate, unit: String = "energy"): List<Double> {
        // LocalDateTime prints midnight without seconds, as in "yyyy-MM-ddT00:00", so ":00" is
        // appended to give full seconds.
        val query = "fuel=$fuel&unit=$unit&resolution=$resolution&from=${from.atStartOfDay()}:00&to=${to.atStartOfDay()}:00"
        // Null steps are dropped. Energy is rounded to a whole number and then divided by 1000;
        // for example, 1234.6 becomes 1235 and then 1.235. Cost keeps three decimals, so 1.23456
        // becomes 1.235.
        return (backend("locations/2001/consumption?$query").asJsonObject["consumption"] as JsonArray)
            .filterNot { it.isJsonNull }.map { if (unit == "cost") Math.round(it.asDouble * 1000) / 1000.0 else Math.round(it.asDouble) / 1000.0 }
    }

    /** Anna gives the high-resolution data consent at the backend, as she could in another session. */
    private fun giveConsent() {
        // Saves the high-resolution data consent as given, in the same JSON shape the consent
        // endpoint takes.
        backend("users/consents", "PUT", """[{"version_id":1,"name":"consent_high_res_data","given_consent":"true","language_code":"en"}]""")
    }

    /**
     * first throws if the backend lists no consent of that name, which fails the test.
     */
    private fun highResConsentGiven() = (backend("users/consents?include_versioning=true") as JsonArray)
        .map { it.asJsonObject }.first { it["name"].asString == "consent_high_res_data" }["given_consent"].asBoolean

    // endregion
}
