/*
 * Tests the bills screen, its delivery setting and the billing details against a stub backend. The
 * stub listens on the port of the app's own base URL. The tall screen qualifier lets the bills
 * list lay out every row, because rows() only sees RecyclerView children that exist. The
 * LoginTypesConfig shadow lets a test swap the tab bar in the app structure. start() and stop()
 * wrap each test: they clear FileProvider's cached roots, pause the Choreographer, start the stub
 * and store the session, then undo the shared state. rows(), dialogText(), openedPdf() and
 * backend() read results back from the screens, the files and the backend.
 */
package io.jalvolia.core.main_menu.ui.bills

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.base.FragmentActivity
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.login.LoginTypesConfig
import io.jalvolia.core.login.forgetFileProviderRoots
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.main_menu.MenuScreen
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.accountTab
import io.jalvolia.core.main_menu.allViews
import io.jalvolia.core.main_menu.launch
import io.jalvolia.core.main_menu.open
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.tabBarFromSplash
import io.jalvolia.core.main_menu.texts
import io.jalvolia.core.main_menu.ui.bills.ui.BillSettingsActivity
import io.jalvolia.core.main_menu.ui.settings.billing_detail.BillingDetailActivity
import io.jalvolia.core.storeSession
import io.jalvolia.core.utilities.constants.AppData
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The bills screen (from the settings row BILLS_AND_PAYMENTS and as the BILLS tab), the bill
 * delivery setting and billing details, reached from the splash with a stored session of Anna,
 * against the replacement backend. Anna's first billing account has three invoices (two of them
 * paid), her second none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3600dp", shadows = [LoginTypesConfig::class])
class BillsTest {
    /**
     * Used for the base URL resource, explicit intents, the cache folder and the Hilt entry point.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * lateinit because the port is only known once the base URL resource is read in start().
     */
    private lateinit var server: BackendStub

    @Before
    fun start() {
        // FileProvider's roots live for the whole JVM, so they are cleared before each test in
        // case an earlier test's roots refuse this test's PDFs.
        forgetFileProviderRoots()
        // With the Choreographer paused, frames come only as the clock advances: 16 ms each, so
        // each 100 ms idleFor step in idleUntil yields about six frames.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Taking the port from api_base_url makes the app's requests reach this stub.
        server = BackendStub.start(URI(context.getString(R.string.api_base_url)).port)
        storeSession(server)
    }

    @After
    fun stop() {
        // tabs is a static companion field that outlives the test, so it is reset for the next
        // test to get the shipped tabs.
        LoginTypesConfig.tabs = null
        forgetFileProviderRoots()
        server.stop()
    }

    @Test
    fun `the bills and payments row lists the backend's invoices with their amounts, paid or not`() {
        val screen = billsScreen()
        // Each row is compared as its title, amount and status, in list order.
        assertEquals(
            listOf(
                listOf("Invoice", "£120.50", "Not paid"),
                listOf("Invoice", "£107.40", "Paid"),
                listOf("Invoice", "£96.70", "Paid"),
            ),
            screen.rows().map { row -> listOf(R.id.tvTitle, R.id.tvAmount, R.id.tvStatus).map { row.text(it) } },
        )
        // Only the unpaid invoice can be paid.
        assertEquals(listOf(true, false, false), screen.rows().map { it.findViewById<View>(R.id.btnPayment)!!.isShown })
    }

    @Test
    fun `an invoice's PDF and the PDF of one of its parts open`() {
        val screen = billsScreen()
        // Starts the invoice's download; openedPdf() waits for the viewer intent and reads the
        // saved file.
        screen.rows().first().findViewById<View>(R.id.clDownload)!!.performClick()
        // The file is read as ISO-8859-1, which maps every byte to one char, so contains() can
        // find plain text inside the PDF.
        assertTrue(openedPdf().contains("Invoice INV-2024-12, billing account 5500123456"))
        // The parts unfold under the invoice; the electricity part has its own PDF.
        screen.rows().first().findViewById<View>(R.id.rlSeparator)!!.performClick()
        // The click goes to the view that holds the "Electricity" label.
        screen.rows().first().allViews().first { it is TextView && it.text == "Electricity" }.let { it.parent as View }.performClick()
        assertTrue(openedPdf().contains("electricity: 84.20"))
    }

    @Test
    fun `the pay link opens the payment page for what the account owes`() {
        val screen = billsScreen()
        screen.rows().first().findViewById<View>(R.id.btnPayment)!!.performClick()
        // The payment URL carries the unpaid invoice's account and amount, 120.50 as listed above.
        assertEquals("https://pay.jalvolia.example/invoices?account=5500123456&amount=120.50", started().data.toString())
    }

    @Test
    fun `a change to digital bills is saved at the backend`() {
        val screen = billsScreen()
        // The checkbox starts BillSettingsActivity, which started() picks up.
        screen.findViewById<View>(R.id.cbChangeToDigital)!!.performClick()
        val settings = launch<BillSettingsActivity>(started())
        settings.findViewById<View>(R.id.radio_button_digital)!!.performClick()
        // Save turns on only after the digital option is chosen.
        idleUntil { settings.findViewById<View>(R.id.button_save)!!.isEnabled }
        assertEquals("anna.lindqvist@example.com", settings.findViewById<TextView>(R.id.text_email)!!.text.toString())
        settings.findViewById<View>(R.id.button_save)!!.performClick()
        // dialogText waits past the loading dialog for the success dialog's title.
        assertEquals("Bill delivery changed", dialogText(R.id.title))
        // The backend's account id is the reference with a "BA-" prefix.
        val status = backend("clients/cge/billdeliverystatus?account_id=BA-5500123456")
        // The backend must hold email delivery to the address the settings screen showed.
        assertEquals("email" to "anna.lindqvist@example.com", status["bill_delivery_type"].asString to status["email_address"].asString)
    }

    @Test
    fun `billing details show the account's payment methods`() {
        // open() taps the ACCOUNT tab's "Billing details" row and builds the activity the tap
        // started.
        val screen = open<BillingDetailActivity>(accountTab(), "Billing details")
        // Payment methods load asynchronously; "Direct debit" shows once they have arrived.
        idleUntil { screen.texts().contains("Direct debit") }
        assertTrue(screen.texts().containsAll(listOf("Payment method", "SE45 5000 0000 0583 9825 7466", "Visa", "**** 4242")))
    }

    @Test
    fun `with a config listing the BILLS tab, the tab and the Invoices shortcut show the bills`() {
        // Array elements without brackets; LoginTypesConfig splices them into the tab bar list of
        // the app structure before the splash reads it.
        LoginTypesConfig.tabs = "\"HOME\", \"BILLS\", \"ACCOUNT\""
        val tab = tabBarFromSplash()
        tab.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = MenuScreen.BILLS.menuItemId
        // Three rows are the three invoices of the first billing account.
        idleUntil { tab.rows().size == 3 }
        assertEquals(listOf("£120.50", "£107.40", "£96.70"), tab.rows().map { it.text(R.id.tvAmount) })
        // The shortcut opens the tab host on the BILLS tab (TabBarActivity.setupShortcut's intent).
        val shortcut = launch<TabBarActivity>(
            Intent(Intent.ACTION_VIEW, null, context, TabBarActivity::class.java)
                .putExtra(TabBarActivity.KEY_TARGET_MENU_SCREEN, MenuScreen.BILLS.menuItemId),
        )
        // The extra chooses the BILLS tab in the shortcut's own tab host instance.
        idleUntil { shortcut.rows().size == 3 }
        assertEquals(MenuScreen.BILLS.menuItemId, shortcut.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId)
    }

    @Test
    fun `an account with no invoices shows that there are no bills yet`() {
        val screen = billsScreen()
        // The picker holds one entry per billing account, in the backend's order.
        val picker = screen.findViewById<android.widget.Spinner>(R.id.eliqSpinner)!!
        // Each account is labelled by its own reference.
        assertEquals(listOf("Account 5500123456", "Account 5500654321"), (0 until picker.count).map(picker::getItemAtPosition))
        // The second account has no invoices.
        picker.setSelection(1)
        // rows() skips children without an amount, so the empty-state view doesn't count as a row.
        idleUntil { screen.rows().isEmpty() }
        assertTrue(screen.texts().contains("You have no bills yet."))
    }

    @Test
    fun `a PDF that can't be downloaded shows the error`() {
        val screen = billsScreen()
        // Stopping the stub after the list has loaded makes the PDF fetch fail.
        server.stop()
        screen.rows().first().findViewById<View>(R.id.clDownload)!!.performClick()
        assertEquals("Something went wrong.", dialogText(R.id.message))
    }

    @Test
    fun `bill settings opened before the delivery status is known show their options`() {
        // As a fresh start leaves it, before the bills screen has fetched the status.
        AppData.Invoices.billingType.value = null
        // Built directly from an explicit intent, not through the bills screen, so no status fetch
        // precedes it.
        val settings = launch<BillSettingsActivity>(Intent(context, BillSettingsActivity::class.java))
        assertTrue(settings.findViewById<View>(R.id.radio_button_digital)!!.isShown)
        assertTrue(settings.findViewById<View>(R.id.radio_button_paper)!!.isShown)
    }

    // region helpers

    /** The bills screen the settings row opens, once it lists the bills. */
    private fun billsScreen(): FragmentActivity {
        // open() taps the settings row and builds the app's own FragmentActivity that it started.
        val screen = open<FragmentActivity>(accountTab(), "Bills and payments")
        // The list loads asynchronously; callers may index rows() right away.
        idleUntil { screen.rows().isNotEmpty() }
        return screen
    }

    /** The transactions the bills list shows. */
    private fun Activity.rows(): List<View> = findViewById<RecyclerView?>(R.id.rvBills)?.children
        ?.filter { it.findViewById<View?>(R.id.tvAmount) != null }?.toList().orEmpty()

    /**
     * Throws if the view has no TextView with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The text of view [id] of the dialog on top, once one shows it (the loading dialog goes first). */
    private fun dialogText(id: Int): String {
        // Only a shown view of that id counts, so a loading dialog without it is passed over.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.isShown == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.text.toString()
    }

    /** The text of the PDF the app hands the viewer. */
    private fun openedPdf(): String {
        // The started intent wraps the viewer intent in EXTRA_INTENT; its type must be PDF.
        val view = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", view.type)
        // The app saves the PDF as invoice.pdf in the external cache, or in the internal cache
        // when there is no external one.
        return File(context.externalCacheDir ?: context.cacheDir, "invoice.pdf").readText(Charsets.ISO_8859_1)
    }

    /** A signed-in GET at the backend, with the app's access token. */
    private fun backend(path: String): JsonObject {
        // The app's own token, so the backend answers as the signed-in user.
        val token = EntryPointAccessors.fromApplication(context, TokenRepositoryEntryPoint::class.java).tokenRepository().getAccessToken()
        val request = HttpRequest.newBuilder(URI(server.baseUrl() + path)).header("Authorization", "Bearer $token").build()
        // The body must be a JSON object, or parsing fails the test.
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    }

    // endregion
}
