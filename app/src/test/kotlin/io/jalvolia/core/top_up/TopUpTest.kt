/*
 * Drives the TOP_UP tab, the top-up flow and the payment cards screens through their views against
 * a BackendStub, then checks what the screens show and what the stub recorded. Before each test,
 * start runs the stub on the port of the app's base URL, sets up the startup provider and stores a
 * session. topUpTab reaches the tab host, startTopUp opens TopUpActivity, and launchStarted builds
 * whatever activity the app started last. Each payment ends on the card issuer's page: issuerPage
 * takes its URL from the browser intent, and browse posts the answer to it over HTTP. Waits go
 * through idleUntil, and each wait names the destination or text expected next.
 */
package io.jalvolia.core.top_up

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.gms.pay.PayClient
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
import io.jalvolia.core.main_menu.accountTab
import io.jalvolia.core.main_menu.open
import io.jalvolia.core.payment_cards.PaymentCardView
import io.jalvolia.core.payment_cards.PaymentCardsActivity
import io.jalvolia.core.main_menu.allViews
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.tabBarFromSplash
import io.jalvolia.core.main_menu.tap
import io.jalvolia.core.main_menu.texts
import io.jalvolia.core.storeSession
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TOP_UP tab (the shipped config lists it) and the signed-in top-up, reached from the splash
 * with Anna's stored session, against the replacement backend. Anna's home has an electricity prepayment meter (£12.40, two earlier top-ups) and one saved Visa card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3600dp")
class TopUpTest {
    /**
     * Application context, used for the base URL resource and the package manager.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * lateinit because the port is read from a resource only once the test has started.
     */
    private lateinit var server: BackendStub

    @Before
    fun start() {
        // URI.port takes the port from the configured base URL, so the app's requests reach the
        // stub without any change to its configuration.
        server = BackendStub.start(URI(context.getString(R.string.api_base_url)).port)
        // The balance follows the process lifecycle, which androidx.startup's provider starts on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Runs after the stub is up, since the session is stored against this server.
        storeSession(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `the TOP_UP tab shows the meter's balance and its top-ups, and a top-up's details`() {
        val tab = topUpTab()
        // Both the two rows and the balance header are waited for, so the amounts below are not
        // read from a half-loaded page.
        idleUntil { tab.payments().size == 2 && tab.pageTexts().contains("£12.40") }
        // Amounts in the order the list shows them.
        assertEquals(listOf("£15.00", "£20.00"), tab.payments().map { it.text(R.id.tvAmount) })
        tab.payments().first().performClick()
        // The row's click only starts the details activity; launchStarted builds it from that
        // intent.
        val details = launchStarted()
        assertTrue(details.texts().containsAll(listOf("£15.00", "PP4410023877", "7331 0582 2651 0943 8821")))
        // Under the toolbar's title, whose back arrow closes the screen.
        assertEquals("Payment details", details.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // isShown is checked before the click, so a hidden back arrow fails the test instead of
        // being clicked blindly.
        details.findViewById<View>(R.id.llBackArrow)!!.run { assertTrue(isShown); performClick() }
        assertTrue(details.isFinishing)
    }

    @Test
    fun `a top-up with the saved card raises the balance the tab shows`() {
        val tab = topUpTab()
        idleUntil { tab.pageTexts().contains("£12.40") }
        val topUp = startTopUp(tab)
        // The £15 preset with the saved card's security number; action moves on to the summary.
        topUp.click(R.id.amount15)
        topUp.securityNumber().setText("123")
        topUp.click(R.id.action)
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_summary }
        // Tapping top up opens the issuer's page in a browser; browse answers it as the card
        // holder and expects HTTP 200 from the stub.
        topUp.click(R.id.topUp)
        assertEquals(200, browse(issuerPage(), "approve"))
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_success }
        // single() also checks that exactly one top-up was recorded.
        val recorded = server.topUps().single()
        // The three values are compared as one list, so a failure shows all of them at once.
        assertEquals(listOf("6300810200012345678", "Electricity", 15.0), listOf(recorded.meter(), recorded.fuel(), recorded.amount()))
        // The receipt has the meter's balance read again, and the tab shows it.
        idleUntil { tab.pageTexts().contains("£27.40") }
    }

    @Test
    fun `an amount of nothing is refused as IsValidAmount says, and no top-up starts`() {
        val topUp = startTopUp(topUpTab())
        // amountOther enables free entry; "0" is then refused at the amount screen.
        topUp.click(R.id.amountOther)
        topUp.type(R.id.amount, "0")
        topUp.securityNumber().setText("123")
        topUp.click(R.id.action)
        assertEquals("Enter a whole amount in pounds.", (topUp.view(R.id.amountLayout) as TextInputLayout).error.toString())
        // The flow stays on the amount screen, so the summary is never reached.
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
        // The status of the decline answer is not checked here; the error screen and the empty
        // record are.
        browse(issuerPage(), "decline")
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_error }
        assertTrue((topUp.view(R.id.message) as TextView).text.contains("declined"))
        assertTrue(server.topUps().isEmpty())
    }

    @Test
    fun `a top-up with a new card takes the home's billing address, saves the card and pays with it`() {
        val topUp = startTopUp(topUpTab())
        topUp.click(R.id.amount15)
        topUp.click(R.id.useAnotherCard)
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_payment }
        (topUp.view(R.id.cardType) as Spinner).setSelection(1)
        topUp.type(R.id.cardNumber, "4012888888881881")
        topUp.type(R.id.expiryDate, "12/39")
        topUp.type(R.id.name, "Anna Lindqvist")
        topUp.type(R.id.securityNumber, "123")
        // saveCard is ticked before the card name is typed, and the name is what the card list
        // later shows.
        topUp.click(R.id.saveCard)
        topUp.type(R.id.cardName, "Travel card")
        topUp.click(R.id.action)
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_address }
        // The address screen fills itself from the home's address; the test waits for it before
        // continuing.
        idleUntil { (topUp.view(R.id.address1) as TextView).text.toString() == "Storgatan 12" }
        topUp.click(R.id.action)
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_summary }
        topUp.click(R.id.topUp)
        assertEquals(200, browse(issuerPage(), "approve"))
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_success }
        // takeLast(4) compares the last four digits whatever length of card ending the stub
        // records.
        assertEquals(listOf(15.0, "1881"), server.topUps().single().let { listOf(it.amount(), it.cardEnding().takeLast(4)) })
        // Drains the intents left from the top-up, such as the browser's, so open sees the intent
        // it starts.
        while (nextStartedActivity() != null) Unit
        val cards = open<PaymentCardsActivity>(accountTab(), "Payment cards")
        // Title and masked number are one text, joined by a newline.
        idleUntil { cards.texts().contains("Travel card\nVisa Debit **** 1881") }
    }

    @Test
    fun `pay in store shows the meter's barcode, and "add to Google Wallet" hands the Wallet the backend's pass`() {
        // The Pay API is available when an installed app answers its save action (the stand-in's).
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(PayClient.SAVE_PASSES_ACTION), ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "wallet"; name = "Save" } },
        )
        // The pay-in-store path starts from the home screen of a tab host reached from the splash,
        // not from the TOP_UP tab.
        val tab = tabBarFromSplash()
        while (nextStartedActivity() != null) Unit
        var card: View? = null
        // The button is found by its text among all views of the content, since the test gives it
        // no id.
        idleUntil { tab.findViewById<View>(android.R.id.content)!!.allViews().firstOrNull { it is Button && it.text == "Show my top-up cards" }.also { card = it } != null }
        card!!.performClick()
        val cards = launchStarted() as TopUpCardsActivity
        idleUntil { cards.texts().containsAll(listOf("6300810200012345678", "9826027201000123456")) }
        // Clicks the parent of the account number's text, the row that holds it.
        cards.findViewById<View>(android.R.id.content)!!.allViews().first { it is TextView && it.text == "6300810200012345678" }.let { it.parent as View }.performClick()
        // Both shown and with a drawable, so a barcode still loading is not counted.
        idleUntil { cards.findViewById<ImageView?>(R.id.barcode)?.let { it.isShown && it.drawable != null } == true }
        assertTrue(cards.texts().contains("Show this barcode at the till to top up your Electricity meter, account 6300810200012345678."))
        idleUntil { cards.findViewById<View>(R.id.addToWallet)!!.isShown }
        cards.findViewById<View>(R.id.addToWallet)!!.performClick()
        val save = started()
        assertEquals(PayClient.SAVE_PASSES_ACTION, save.action)
        // A JWT is three dot-separated base64url parts; the second, the claims, is decoded and
        // searched for the meter's account number as pan.
        val claims = String(Base64.getUrlDecoder().decode(save.getStringExtra(PayClient.EXTRA_JWT)!!.split(".")[1]))
        assertTrue(claims.contains("\"pan\":\"6300810200012345678\""))
    }

    @Test
    fun `a new payment card is added after the issuer's check and listed, made default, and the old one removed`() {
        // Unlike a top-up, adding a card here opens no issuer page; confirming the address brings
        // the list back with the new card.
        val cards = open<PaymentCardsActivity>(accountTab(), "Payment cards")
        idleUntil { cards.texts().contains("Everyday card\nVisa Debit **** 1111") }
        cards.click(R.id.addCard)
        idleUntil { cards.currentDestination() == R.id.fragment_add_payment_card }
        (cards.view(R.id.cardType) as Spinner).setSelection(1)
        cards.type(R.id.cardNumber, "4012888888881881")
        cards.type(R.id.expiryDate, "12/39")
        cards.type(R.id.name, "Anna Lindqvist")
        cards.type(R.id.securityNumber, "123")
        cards.type(R.id.cardName, "Travel card")
        cards.click(R.id.next)
        // The billing address is the home's; the card issuer checks the card before it is saved.
        idleUntil { cards.currentDestination() == R.id.fragment_confirm_address }
        idleUntil { (cards.view(R.id.address1) as TextView).text.toString() == "Storgatan 12" }
        cards.click(R.id.confirm)
        // Waiting on the destination and the text together avoids reading the list before the new
        // card is in it.
        idleUntil { cards.currentDestination() == R.id.fragment_payment_cards && cards.texts().contains("Travel card\nVisa Debit **** 1881") }

        cards.cardTitled("Travel card\nVisa Debit **** 1881").performClick()
        idleUntil { cards.currentDestination() == R.id.fragment_payment_card_details }
        // makeDefault returns to the list, where the new card then carries the "Default card"
        // label.
        cards.click(R.id.makeDefault)
        idleUntil { cards.currentDestination() == R.id.fragment_payment_cards }
        idleUntil { cards.cardTitled("Travel card\nVisa Debit **** 1881").allViews().any { it is TextView && it.text == "Default card" && it.isShown } }

        cards.cardTitled("Everyday card\nVisa Debit **** 1111").performClick()
        idleUntil { cards.currentDestination() == R.id.fragment_payment_card_details }
        // Removes the old card; the wait checks it has gone from the list while the new card
        // stays.
        cards.click(R.id.delete)
        idleUntil { cards.currentDestination() == R.id.fragment_payment_cards && !cards.texts().contains("Everyday card\nVisa Debit **** 1111") }
        assertTrue(cards.texts().contains("Travel card\nVisa Debit **** 1881"))
    }

    @Test
    fun `a billing address edited for a new payment card survives the screen's recreation`() {
        // tap rather than open, so the test builds the activity with its own controller, which it
        // needs in order to recreate it.
        tap(accountTab(), "Payment cards")
        val controller = Robolectric.buildActivity(PaymentCardsActivity::class.java, started()).setup()
        val cards = controller.get()
        cards.click(R.id.addCard)
        idleUntil { cards.currentDestination() == R.id.fragment_add_payment_card }
        (cards.view(R.id.cardType) as Spinner).setSelection(1)
        cards.type(R.id.cardNumber, "4012888888881881")
        cards.type(R.id.expiryDate, "12/39")
        cards.type(R.id.name, "Anna Lindqvist")
        cards.type(R.id.securityNumber, "123")
        cards.type(R.id.cardName, "Travel card")
        cards.click(R.id.next)
        idleUntil { cards.currentDestination() == R.id.fragment_confirm_address }
        idleUntil { (cards.view(R.id.address1) as TextView).text.toString() == "Storgatan 12" }
        cards.type(R.id.address1, "Kungsgatan 1")
        // recreate destroys the activity and builds it again from its saved state.
        val again = controller.recreate().get()
        // The stored address, were it read again, would be back within the wait.
        runCatching { idleUntil(3_000) { (again.view(R.id.address1) as TextView).text.toString() != "Kungsgatan 1" } }
        assertEquals("Kungsgatan 1", (again.view(R.id.address1) as TextView).text.toString())
    }

    // region helpers

    /** The saved card whose title is [title]. */
    private fun Activity.cardTitled(title: String): View {
        var card: View? = null
        // Matches only PaymentCardView views that hold a TextView with exactly this title.
        idleUntil { findViewById<View>(android.R.id.content)!!.allViews().firstOrNull { it is PaymentCardView && it.allViews().any { v -> v is TextView && v.text == title } }.also { card = it } != null }
        return card!!
    }

    /** The tab host reached from the splash, on its TOP_UP tab. */
    private fun topUpTab(): TabBarActivity {
        val tab = tabBarFromSplash()
        // Setting selectedItemId selects the TOP_UP item as a tap would.
        tab.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = MenuScreen.TOP_UP.menuItemId
        return tab
    }

    /** The electricity page of the TOP_UP tab, once it shows. */
    private fun Activity.page(): RecyclerView {
        // The list appears only once the page is built, so it is waited for rather than looked up
        // once.
        idleUntil { findViewById<RecyclerView?>(R.id.paymentList) != null }
        return findViewById(R.id.paymentList)!!
    }

    /** The top-ups the page lists. */
    private fun Activity.payments(): List<View> = page().children.filter { it.findViewById<View?>(R.id.tvAmount) != null }.toList()

    /** The texts the page shows: its balance header and its top-ups. */
    private fun Activity.pageTexts(): List<String> =
        page().allViews().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * Throws if the row has no such TextView.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Taps "Top up" on the tab's balance and opens TopUpActivity on the amount. */
    private fun startTopUp(tab: Activity): TopUpActivity {
        // Drains intents started earlier, so launchStarted builds TopUpActivity and not a stale
        // one.
        while (nextStartedActivity() != null) Unit
        // The button may exist before it shows; only a shown button is clicked.
        idleUntil { tab.page().findViewById<View?>(R.id.topUp)?.isShown == true }
        tab.page().findViewById<View>(R.id.topUp)!!.performClick()
        val topUp = launchStarted() as TopUpActivity
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_amount }
        return topUp
    }

    /** The security number of the chosen saved card, once the cards show. */
    private fun TopUpActivity.securityNumber(): TextInputEditText {
        // Waits until the saved cards show; single() then fails if there is not exactly one
        // editable field among them.
        idleUntil { view(R.id.chooseCard).allViews().any { it is TextInputEditText } }
        return view(R.id.chooseCard).allViews().filterIsInstance<TextInputEditText>().single()
    }

    /** The card issuer's 3-D Secure page, which the app opens in a browser. */
    private fun issuerPage(): String {
        var page: Intent? = null
        // Each intent taken from the queue is consumed, including those that are not ACTION_VIEW.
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
        // started() gives the intent the app started last; its component names the class to build.
        val intent = started()
        // Class.forName returns an unchecked Class, cast here to an Activity class.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    // endregion
}
