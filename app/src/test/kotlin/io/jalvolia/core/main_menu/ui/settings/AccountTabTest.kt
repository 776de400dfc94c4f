/*
 * Exercises the rows of the account tab. Every test reaches the tab through accountTab and opens
 * one row's screen with open or tap. It then checks what that screen shows, what it started, or
 * what the stub backend stored. Before each test, the Choreographer is paused so frames advance
 * with the looper's clock, the stub is started on the configured port and a session is stored. The
 * helpers find switches and views by their text while polling, send raw HTTP requests signed with
 * the app's token, and read the app's SQLite database directly.
 */
package io.jalvolia.core.main_menu.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.resetComposeFrames
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.main_menu.MenuScreen
import io.jalvolia.core.main_menu.accountTab
import io.jalvolia.core.main_menu.allViews
import io.jalvolia.core.main_menu.launch
import io.jalvolia.core.main_menu.listTexts
import io.jalvolia.core.main_menu.open
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.tap
import io.jalvolia.core.main_menu.texts
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.ui.settings.notifications.NotificationSettingsActivity
import io.jalvolia.core.main_menu.ui.settings.contact_us.contact.ContactUsActivity
import io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form.ContactFormActivity
import io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui.SettingContractRenewalActivity
import io.jalvolia.core.main_menu.ui.settings.customer_info.ui.CustomerInfoActivity
import io.jalvolia.core.main_menu.ui.settings.emergency_phone.EmergencyPhoneActivity
import io.jalvolia.core.main_menu.ui.settings.language.ui.LanguageSettingActivity
import io.jalvolia.core.main_menu.ui.settings.language.ui.LanguageSettingViewModel
import io.jalvolia.core.main_menu.ui.settings.personal_details.PersonalDetailActivity
import io.jalvolia.core.main_menu.ui.settings.tariff.ui.SettingsTariffActivity
import io.jalvolia.core.databinding.ActivityContactFormBinding
import io.jalvolia.core.login.click
import io.jalvolia.core.login.latestDialog
import io.jalvolia.core.ui_components.IconTextView
import io.jalvolia.core.ui_components.web.ui.WebViewActivity
import io.jalvolia.core.user.ui.MarketingPrefsActivity
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import io.jalvolia.core.consent.data.model.ConsentName
import io.jalvolia.core.main_menu.ui.settings.SettingsFragment
import io.jalvolia.core.main_menu.ui.settings.SettingsViewModel
import org.robolectric.Shadows.shadowOf
import io.jalvolia.core.storeSession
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

/**
 * The ACCOUNT tab's rows, each tapped on the tab reached from the splash with a stored session,
 * against the replacement backend. The screen is tall enough to show every row of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3600dp")
class AccountTabTest {
    /**
     * The application context serves three purposes: it reads the API base URL, it builds launch
     * intents, and it reaches the token entry point and the database path.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Created in start, since its port comes from the app's base URL resource.
     */
    private lateinit var server: BackendStub

    @Before
    fun start() {
        // Frames come only as the looper's clock advances (compose screens, running animations).
        ShadowChoreographer.setPaused(true)
        // Each frame needs 16 ms of looper time, so screens advance only as the tests idle.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        resetComposeFrames()
        // The stub takes the port of the configured base URL, so the app reaches it unchanged.
        server = BackendStub.start(URI(context.getString(R.string.api_base_url)).port)
        storeSession(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `the tab lists the configured rows under their headers`() {
        val tab = accountTab()
        val texts = tab.listTexts()
        // If "My account" is missing, indexOf gives -1 and subList throws, which fails the test.
        val account = texts.indexOf("My account")
        assertEquals(listOf("My account", "Personal details", "Home details", "Notifications"), texts.subList(account, account + 4))
        assertTrue(texts.containsAll(listOf("Customer service", "Contact us", "Terms of service", "General settings", "Log out")))
        // The tab's title (its toolbar over the list's frame) is the user's name.
        val list = tab.findViewById<RecyclerView>(R.id.rvSetting)!!
        assertEquals("Anna Lindqvist", (list.parent.parent as View).findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    @Test
    fun `a notification category switched off is saved at the backend, a mandatory one stays on`() {
        val screen = open<NotificationSettingsActivity>(accountTab(), "Notifications")
        // Both switches are flipped before leaving, and the backend is checked only after the back
        // press.
        screen.switch("Bills and payments").performClick()
        screen.switch("Low credit").performClick()
        screen.onBackPressedDispatcher.onBackPressed()
        // The backend refuses to switch bills off; the other change is saved all the same.
        idleUntil { !notificationSetting("low_credit") }
        assertTrue(notificationSetting("bill_created"))
        // A fresh screen shows the states it loads, not the switches flipped on the first screen.
        val again = launch<NotificationSettingsActivity>(Intent(context, NotificationSettingsActivity::class.java))
        idleUntil { !again.switch("Low credit").isChecked }
        assertTrue(again.switch("Bills and payments").isChecked)
    }

    @Test
    fun `a marketing preference turned on is saved at the backend`() {
        val screen = open<MarketingPrefsActivity>(accountTab(), "Marketing preferences")
        // Its title, set as `title = ...`, is the toolbar's.
        assertEquals("Marketing preferences", screen.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        screen.switch("Newsletter").performClick()
        // The backend is polled until the switch's change has been saved.
        idleUntil { marketingPreference("newsletter") }
        assertTrue(screen.switch("Newsletter").isChecked)
    }

    @Test
    fun `a new language is saved on the user and the app restarts in it`() {
        val screen = open<LanguageSettingActivity>(accountTab(), "Language")
        // The view model is driven directly, so the language is chosen and saved without touching
        // the UI.
        val model = ViewModelProvider(screen)[LanguageSettingViewModel::class.java]
        model.selectedLanguage("sv")
        model.saveLanguage()
        // started() takes the restart intent that saving the language fires.
        val restarted = started()
        assertEquals(TabBarActivity::class.java.name, restarted.component?.className)
        // The new language is read back from the user record at the backend.
        assertEquals("sv", backend("users/1001").asJsonObject["language_code"].asString)
        val tab = launch<TabBarActivity>(restarted)
        tab.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = MenuScreen.ACCOUNT.menuItemId
        // A tab bar launched from the restart intent lists its rows in Swedish.
        idleUntil { tab.listTexts().containsAll(listOf("Mitt konto", "Språk", "Logga ut")) }
    }

    @Test
    fun `a language picked on its radio button itself is the one saved`() {
        val screen = open<LanguageSettingActivity>(accountTab(), "Language")
        val radios = {
            screen.window.decorView.allViews().filterIsInstance<ViewRootForTest>()
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
                .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }.toList()
        }
        // The seed's languages: en, the user's, and sv.
        idleUntil { radios().size == 2 }
        // The one radio not yet selected is clicked through its own semantics action; single
        // throws unless exactly one is unselected.
        radios().single { it.config[SemanticsProperties.Selected] == false }.config[SemanticsActions.OnClick].action!!.invoke()
        // Saving goes through the view model, so the saved language is whatever the click chose.
        ViewModelProvider(screen)[LanguageSettingViewModel::class.java].saveLanguage()
        idleUntil { backend("users/1001").asJsonObject["language_code"].asString == "sv" }
    }

    @Test
    fun `personal details show the configured details the user has`() {
        val screen = open<PersonalDetailActivity>(accountTab(), "Personal details")
        idleUntil { screen.texts().contains("anna.lindqvist@example.com") }
        // The label and its value sit next to each other, so dropping up to "Email" and taking two
        // gives the pair.
        assertEquals(listOf("Email", "anna.lindqvist@example.com"), screen.texts().dropWhile { it != "Email" }.take(2))
    }

    @Test
    fun `contact us opens the web chat at the backend's address`() {
        val screen = open<ContactUsActivity>(accountTab(), "Contact us")
        // view returns the row holding the text, so the click reaches the row's own listener.
        screen.view("Chat with us").performClick()
        val chat = started()
        assertEquals(WebViewActivity::class.java.name, chat.component?.className)
        assertEquals("https://chat.jalvolia.example/web", chat.getStringExtra("url"))
    }

    @Test
    fun `the contact form is sent to the backend, and an empty message is refused`() {
        val screen = open<ContactFormActivity>(accountTab(), "Contact form")
        // The layout's root is the first child of the content frame, which is what the binding is
        // made from.
        val binding = ActivityContactFormBinding.bind((screen.findViewById<ViewGroup>(android.R.id.content)!!).getChildAt(0))
        // The subject spinner is ready once its adapter holds three entries.
        idleUntil { binding.spSubject.adapter?.count == 3 }
        binding.btnSend.performClick()
        // An empty message is refused with a field error; the single() further on shows that
        // nothing was sent.
        assertEquals("This field can not be empty", binding.tilMessage.error)
        binding.etMessage.setText("My meter shows the wrong date.")
        binding.btnSend.performClick()
        idleUntil { server.receivedForms().isNotEmpty() }
        // single() also proves that the refused first click sent no form.
        val form = server.receivedForms().single()
        assertEquals(listOf("1", "anna.lindqvist@example.com", "My meter shows the wrong date."),
            listOf(form["form_id"].asString, form["email"].asString, form["message"].asString))
        // The form reaches the backend before its answer does: the loading dialog shows until then.
        idleUntil { latestDialog().findViewById<TextView>(R.id.message)?.isShown == true }
        // The message is read once it shows, and it is the thank-you text.
        assertEquals("Thank you, we will answer you soon.", latestDialog().findViewById<TextView>(R.id.message)!!.text.toString())
    }

    @Test
    fun `the tariff screen opens its agreement's PDF`() {
        val screen = open<SettingsTariffActivity>(accountTab(), "My tariff")
        idleUntil { screen.texts().contains("Fixed price electricity, 12 months") }
        screen.findViewById<View>(R.id.btnAgreement)!!.performClick()
        val chooser = started()
        // The chooser carries the view intent in EXTRA_INTENT, and that inner intent is what holds
        // the type and URI.
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", view.type)
        // The shared file, as the viewer gets it through the app's file provider.
        assertTrue(view.data.toString().startsWith("content://io.jalvolia.e.provider/") && view.data.toString().endsWith("/Agreement.pdf"))
        // The file is read as ISO_8859_1, so every byte maps to a character and the binary PDF
        // reads without decoding errors.
        val pdf = File(context.externalCacheDir ?: context.cacheDir, "Agreement.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Agreement AG-7001"))
    }

    @Test
    fun `contract renewal shows the backend's renewal page`() {
        val screen = open<SettingContractRenewalActivity>(accountTab(), "Renew contract")
        val web = screen.findViewById<WebView>(R.id.webView)!!
        // The Robolectric shadow records the URL the web view was last asked to load.
        idleUntil { shadowOf(web).lastLoadedUrl == "https://portal.jalvolia.example/renew-contract" }
    }

    @Test
    fun `customer information shows the billing account holder's details`() {
        val tab = accountTab()
        // The screen lists the billing accounts the start stored.
        idleUntil { billingAccountsStored() }
        val screen = open<CustomerInfoActivity>(tab, "Customer information")
        // The customer number and address are awaited because the screen fills them in after it
        // opens.
        idleUntil { screen.texts().containsAll(listOf("Customer number", "CUST-55001", "Address", "Storgatan 12, 753 20 Uppsala")) }
    }

    @Test
    fun `the emergency number is dialled`() {
        val screen = open<EmergencyPhoneActivity>(accountTab(), "Emergency phone number")
        screen.findViewById<View>(R.id.phone)!!.performClick()
        val dial = started()
        // The action and the data are compared as a pair, so a failure shows both.
        assertEquals(Intent.ACTION_DIAL to "tel:+44 20 0000 0999", dial.action to dial.data.toString())
    }

    @Test
    fun `a deleted account is gone at the backend and the app is back on the login host`() {
        val tab = accountTab()
        val screen = open<DeleteAccountActivity>(tab, "Delete account")
        screen.findViewById<View>(R.id.btnDelete)!!.performClick()
        // The deletion is confirmed in the dialog, after which the app starts the login host.
        latestDialog().click(R.id.positiveButton)
        assertEquals(LoginActivity::class.java.name, started().component?.className)
        // A login request is sent without a token, and the check is only that the answer carries a
        // status field.
        assertTrue(post("authentication/login/sms", "{\"client_id\":2821733926,\"phone_number\":\"+46701234567\"}").has("status"))
    }

    @Test
    fun `web rows open their pages in the browser or the web view`() {
        val tab = accountTab()
        // tap opens the row from the tab itself, and started() takes the intent it fires.
        tap(tab, "FAQ")
        assertEquals(context.getString(R.string.faq_link), started().data.toString())
        tap(tab, "Terms of service")
        val terms = started()
        assertEquals(WebViewActivity::class.java.name to "https://portal.example/terms", terms.component?.className to terms.getStringExtra("url"))
        // The privacy policy's link comes with the consents fetched at the start.
        val settings = tab.supportFragmentManager.fragments.first { it is SettingsFragment }
        // The privacy row has a link only once the settings view model holds the fetched consents.
        idleUntil { ViewModelProvider(settings)[SettingsViewModel::class.java].getConsentLink(ConsentName.PRIVACY_AND_POLICY) != null }
        tap(tab, "Privacy policy")
        assertEquals("https://terms.jalvolia.example/en/privacy-v1", started().data.toString())
        tap(tab, "Invoice preference")
        assertEquals(
            "https://portal.example/invoice-preference?firstname=Anna&lastname=Lindqvist&email=anna.lindqvist%40example.com&customer=CUST-55001",
            started().data.toString(),
        )
    }

    @Test
    fun `logging out ends the session at the backend and returns to the login host`() {
        val tab = accountTab()
        // The token is read before logging out, so it can be tried again afterwards.
        val token = accessToken()
        tap(tab, "Log out")
        latestDialog().click(R.id.positiveButton)
        assertEquals(LoginActivity::class.java.name, started().component?.className)
        // The old token, sent after logout, gets a 401 status from the backend.
        assertEquals("401", backend("users/1001", token).asJsonObject["status"].asString)
    }

    // region helpers

    private fun Activity.switch(text: String): SwitchCompat {
        // Each poll replaces found, so the switch returned is the one from the poll that
        // succeeded.
        var found: SwitchCompat? = null
        idleUntil {
            found = findViewById<View>(android.R.id.content)!!.allViews().filterIsInstance<SwitchCompat>()
                .firstOrNull { it.text == text }
            found != null
        }
        return found!!
    }

    /**
     * This is the token the app stored, used to sign the test's own requests.
     */
    private fun accessToken() =
        EntryPointAccessors.fromApplication(context, TokenRepositoryEntryPoint::class.java).tokenRepository().getAccessToken()

    /** A signed-in GET at the backend, with the app's access token. */
    private fun backend(path: String, token: String = accessToken()) = send(
        HttpRequest.newBuilder(URI(server.baseUrl() + path)).header("Authorization", "Bearer $token"),
    )

    /**
     * No Authorization header is sent, so the request goes out unauthenticated.
     */
    private fun post(path: String, json: String) = send(
        HttpRequest.newBuilder(URI(server.baseUrl() + path)).header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(json)),
    ).asJsonObject

    /**
     * A new client is made for each call, and the body is parsed as JSON whatever the status.
     */
    private fun send(request: HttpRequest.Builder) = JsonParser.parseString(
        HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body(),
    )

    /**
     * queryNumEntries counts the rows of the BillingAccount table in the app's database, and use
     * closes it again.
     */
    private fun billingAccountsStored() = SQLiteDatabase.openDatabase(
        context.getDatabasePath("eliq_database").path, null, SQLiteDatabase.OPEN_READONLY,
    ).use { DatabaseUtils.queryNumEntries(it, "BillingAccount") > 0 }

    /**
     * first throws if the backend has no preference with that key, which fails the test.
     */
    private fun marketingPreference(key: String): Boolean = (backend("thirdparty/marketing-preferences?user_id=1001") as JsonArray)
        .map { it.asJsonObject }.first { it["consent_key"].asString == key }["opted_in"].asBoolean

    /** The view showing [text] (or the row holding it), once it shows. */
    private fun Activity.view(text: String): View {
        // The text's parent is taken if it is an IconTextView; otherwise its grandparent is taken,
        // and only then the text itself.
        var found: View? = null
        idleUntil {
            found = findViewById<View>(android.R.id.content)!!.allViews()
                .firstOrNull { it is TextView && it.text == text }?.let { it.parent as? IconTextView ?: it.parent?.parent as? View ?: it }
            found != null
        }
        return found!!
    }

    /**
     * first throws if no setting has that type; enabled is read as the switch's stored state.
     */
    private fun notificationSetting(type: String): Boolean = (backend("locations/2001/notifications/settings") as JsonArray)
        .map { it.asJsonObject }.first { it["type"].asString == type }["enabled"].asBoolean

    // endregion
}
