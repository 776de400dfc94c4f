/*
 * Runs each login path of the app's login host under Robolectric against a BackendStub bound to
 * the port of api_base_url, with the login types given through the LoginTypesConfig shadow. Each
 * test starts through launch, which sets the types, runs the splash and builds the LoginActivity
 * that it asks for. The steps type, click or call fragment listeners, and play the user's part by
 * reading the codes and links the server records as sent and calling them over plain HTTP.
 * Successful logins end in expectTabHost, which waits for the tab bar's intent and then checks the
 * stored token, the user and the encrypted prefs. After each test the config is cleared and the
 * server stopped.
 */
package io.jalvolia.core.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.di.LoginRepositoryEntryPoint
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.login.domain.Credentials
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.login.ui.multiple.DynamicLoginFragment
import io.jalvolia.core.login.ui.multiple.DynamicLoginFragmentDirections
import io.jalvolia.core.login.ui.sign_up.SignUpVerificationWebFragment
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.top_up.TopUpActivity
import io.jalvolia.eliqmodels.dep.LoginScreenType.EmailSignupLink.ConfirmMethod
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Every login job of the native app, started from the login host (LoginActivity) against the
 * replacement backend: each login ends with the session stored and the tab host started. The
 * compose buttons of the multi-method screen are pressed through the listener they call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoginTypesConfig::class])
class LoginFlowsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: BackendStub
    /**
     * One HttpClient serves every browse call in a test.
     */
    private val http = HttpClient.newHttpClient()

    @Before
    fun start() {
        // Frames come only as the looper's clock advances, so running animations (the BankID
        // button's spinner) don't run frames without end.
        ShadowChoreographer.setPaused(true)
        // 16 ms per frame is about 62 frames a second of the looper's clock, with each frame drawn
        // only when that clock passes it.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The app's base URL names the port; other test runs on this machine may hold it a while.
        val deadline = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                server = BackendStub.start(URI(context.getString(R.string.api_base_url)).port)
                return
            } catch (busy: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw busy
                Thread.sleep(500)
            }
        }
    }

    @After
    fun stop() {
        // The types are static, so they are reset here or a later launch without an argument would
        // still get this test's types.
        LoginTypesConfig.loginTypes = null
        server.stop()
    }

    /** Opens the login host with the config's login types (JSON array elements), or the shipped ones. */
    private fun launch(loginTypes: String? = null): LoginActivity {
        LoginTypesConfig.loginTypes = loginTypes
        // As the app starts: the splash (which fetches the translations) opens the login host.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var login: Intent? = null
        // Intents for other activities are skipped until the LoginActivity intent appears, and the
        // host is built from that exact intent.
        idleUntil { nextStartedActivity()?.takeIf { it.component?.className == LoginActivity::class.java.name }?.also { login = it } != null }
        val activity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        // Waits until the nav host shows its first screen, so callers can use the start screen at
        // once.
        idleUntil { activity.currentScreen() != null }
        return activity
    }

    /**
     * Throws ClassCastException when the current screen is another fragment, as with a single
     * login type.
     */
    private fun LoginActivity.dynamicLogin() = currentScreen() as DynamicLoginFragment

    /** The last message the server "sent" on [channel] (email, sms). */
    private fun sent(channel: String) = run {
        // Waits for at least one message on the channel; last then takes the newest, so a resend
        // gives the newer secret.
        idleUntil { server.sentMessages().any { it.channel() == channel } }
        server.sentMessages().last { it.channel() == channel }
    }

    /** What the user does in a browser or web view: a GET, or a form posted. */
    private fun browse(url: String, form: Map<String, String>? = null): Int {
        val request = HttpRequest.newBuilder(URI.create(url))
        if (form != null) {
            // Only the values are URL-encoded as UTF-8; keys are sent as they stand, so
            // mapOf("result" to "approve") becomes result=approve.
            val body = form.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, Charsets.UTF_8) }
            request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body))
        }
        // Only the status code is returned; the tests compare it with 200.
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString()).statusCode()
    }

    /**
     * The session is stored: a login token and the user, in the encrypted_*.xml prefs where the web
     * app's LegacyAuth plugin reads it (keys token, user_id).
     */
    private fun assertSessionStored() {
        assertTrue(EntryPointAccessors.fromApplication(context, TokenRepositoryEntryPoint::class.java).tokenRepository().hasValidLoginToken())
        assertNotNull(EntryPointAccessors.fromApplication(context, LoginRepositoryEntryPoint::class.java).loginRepository().getUser())
        // The file name and the key and value schemes must match how the app wrote these prefs, or
        // the values can't be read.
        val legacy = EncryptedSharedPreferences.create(
            context, "encrypted_eliq_preferences",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        // 0 and an empty string are the defaults when a key is absent, so both keys must hold real
        // values.
        assertTrue(legacy.getInt("user_id", 0) != 0 && legacy.getString("token", "")!!.isNotEmpty())
    }

    private fun expectTabHost() {
        // Polls until an intent names TabBarActivity; the session is checked only once it has been
        // started.
        idleUntil { nextStartedActivity()?.component?.className == TabBarActivity::class.java.name }
        assertSessionStored()
    }

    /** Anna has not accepted the current terms: the consent dialog comes before the tab host. */
    private fun acceptConsentsAndExpectTabHost() {
        // Presses the positive button of the latest dialog; the tab host is awaited only after
        // that.
        latestDialog().click(R.id.positiveButton)
        expectTabHost()
    }

    @Test
    fun `email magic link`() {
        val activity = launch()
        activity.dynamicLogin().onClickMagicLink()
        idleUntil { activity.currentDestination() == R.id.loginMagicLink }
        activity.type(R.id.username, "anna.lindqvist@example.com")
        activity.click(R.id.login)
        idleUntil { activity.currentDestination() == R.id.loginEmailVerification }
        // The emailed secret is the link itself; a GET on it stands for the user opening it, and
        // the app's wait then ends.
        assertEquals(200, browse(sent("email").secret()))
        acceptConsentsAndExpectTabHost()
    }

    @Test
    fun `phone SMS code`() {
        val activity = launch()
        // Calling onLoginClick with the phone credentials stands for entering the number and
        // pressing login.
        activity.dynamicLogin().onLoginClick(Credentials.Phone("+46701234567"))
        idleUntil { activity.currentDestination() == R.id.loginSmsCode }
        // The code typed is the secret the server recorded in the SMS it sent.
        activity.type(R.id.code, sent("sms").secret())
        activity.click(R.id.verify)
        expectTabHost()
    }

    @Test
    fun `BankID order signed in the BankID app`() {
        val activity = launch()
        activity.dynamicLogin().onClickBankId()
        // The BankID app opens; the simulated one signs after the order has been polled twice.
        idleUntil { nextStartedActivity()?.dataString?.startsWith("https://app.bankid.com/?autostarttoken=") == true }
        acceptConsentsAndExpectTabHost()
    }

    @Test
    fun `sign-up in a web view`() {
        val activity = launch()
        activity.dynamicLogin().onClickSignUp(ConfirmMethod.Ticket)
        idleUntil { activity.currentDestination() == R.id.signUpVerification }
        // Instead of filling the web view, the form is posted straight to the URL it last loaded.
        val page = shadowOf(activity.view(R.id.webView) as WebView).lastLoadedUrl
        assertEquals(200, browse(page, mapOf("forname" to "Nils", "surname" to "Ek", "email" to "nils.ek@example.com")))
        // The completed sign-up ticket takes the user to the email login.
        idleUntil { activity.currentDestination() == R.id.loginMagicLink }
    }

    @Test
    fun `registration finished leads to the email login`() {
        // The argument is a JSON string value with its quotes, here a single login type.
        val activity = launch("\"LOGIN_REGISTER_WEB\"")
        activity.dynamicLogin().onClickSignUp(ConfirmMethod.Redirect)
        idleUntil { activity.currentScreen() is SignUpVerificationWebFragment }
        (activity.currentScreen() as SignUpVerificationWebFragment).handleRedirect("https://portal.example/registration-is-successful/")
        idleUntil { activity.currentDestination() == R.id.registerFinished }
        idleUntil { activity.currentDestination() == R.id.loginMagicLink }
    }

    @Test
    fun `magic link wait offers the mail app and contact support, which sends the link again`() {
        val activity = launch()
        activity.dynamicLogin().onLoginClick(Credentials.Email("anna.lindqvist@example.com"))
        idleUntil { activity.currentDestination() == R.id.loginEmailVerification }
        activity.click(R.id.btnEmailApp)
        // The mail app button starts a chooser, not one particular app.
        assertEquals(Intent.ACTION_CHOOSER, nextStartedActivity()!!.action)
        activity.click(R.id.contactSupport)
        idleUntil { activity.currentDestination() == R.id.loginContactSupport }
        activity.click(R.id.btnEmail)
        // Two emails: the first from the login, the second sent again by the contact support email
        // button.
        idleUntil { server.sentMessages().count { it.channel() == "email" } == 2 }
        idleUntil { activity.currentDestination() == R.id.loginEmailVerification }
    }

    @Test
    fun `email and account number`() {
        val activity = launch("\"LOGIN_EMAIL_ACCOUNT\"")
        activity.type(R.id.userEmail, "anna.lindqvist@example.com")
        activity.type(R.id.userAccount, "5500123456")
        activity.click(R.id.login)
        idleUntil { activity.currentDestination() == R.id.loginEmailVerification }
        assertEquals(200, browse(sent("email").secret()))
        acceptConsentsAndExpectTabHost()
    }

    @Test
    fun `Keycloak web login`() {
        val activity = launch("\"LOGIN_KEYCLOAK_WEB\"")
        // With only this type the host starts on the web login screen, so no navigation comes
        // first.
        assertEquals(R.id.loginKeyCloak, activity.currentDestination())
        val web = activity.view(R.id.webView) as WebView
        // Waits until the web view has a URL before the form is posted to it.
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        val form = mapOf("username" to "anna.lindqvist@example.com", "password" to "anna-demo-password")
        assertEquals(200, browse(shadowOf(web).lastLoadedUrl, form))
        acceptConsentsAndExpectTabHost()
    }

    // The branches the logins rest on.

    @Test
    fun `a wrong SMS code is refused`() {
        val activity = launch()
        activity.dynamicLogin().onLoginClick(Credentials.Phone("+46701234567"))
        idleUntil { activity.currentDestination() == R.id.loginSmsCode }
        // Picks a code sure to differ from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        activity.type(R.id.code, if (sent("sms").secret() == "000000") "111111" else "000000")
        activity.click(R.id.verify)
        assertEquals("The code is not correct.", latestDialogMessage())
        // After a refused code no activity is started.
        assertEquals(null, nextStartedActivity())
    }

    @Test
    fun `an unknown ticket fails the SMS check`() {
        val activity = launch()
        // Goes straight to the SMS code screen with a ticket the server never issued, so only the
        // verify call can fail.
        activity.navHost().navController.navigate(DynamicLoginFragmentDirections.toSmsCode("no-such-ticket"))
        idleUntil { activity.currentDestination() == R.id.loginSmsCode }
        activity.type(R.id.code, "123456")
        activity.click(R.id.verify)
        assertEquals("Something went wrong. Please try again.", latestDialogMessage())
        assertEquals(null, nextStartedActivity())
    }

    @Test
    fun `a malformed email and an empty account number are refused before any request`() {
        val activity = launch("\"LOGIN_EMAIL_ACCOUNT\"")
        activity.type(R.id.userEmail, "anna@")
        activity.click(R.id.login)
        // The check runs on the click, so the errors appear without any request being sent, as the
        // last assertion shows.
        idleUntil { (activity.view(R.id.userEmailLayout) as TextInputLayout).error != null }
        assertEquals("Please enter a valid email address", (activity.view(R.id.userEmailLayout) as TextInputLayout).error.toString())
        // The account layout only has to show some error, while the email one is compared word for
        // word.
        assertNotNull((activity.view(R.id.userAccountLayout) as TextInputLayout).error)
        assertTrue(server.sentMessages().isEmpty())
    }

    @Test
    fun `the login host, recreated, goes on from its screen`() {
        // A second host is built from the first one's intent so its controller can be taken
        // through save and destroy.
        val host = Robolectric.buildActivity(LoginActivity::class.java, launch().intent).setup()
        // Saves the state, then takes the host down as the system does before recreating it.
        val state = Bundle().also { host.saveInstanceState(it).pause().stop().destroy() }
        // setup(state) passes the bundle into creation, so the new host must restore loginDynamic
        // and still navigate on from it.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, host.intent).setup(state).get()
        idleUntil { activity.currentDestination() == R.id.loginDynamic }
        activity.dynamicLogin().onClickMagicLink()
        idleUntil { activity.currentDestination() == R.id.loginMagicLink }
    }

    @Test
    fun `a single login type starts on its own screen`() {
        // The shipped config's several types start on loginDynamic (every test above).
        assertEquals(R.id.loginEmailAccount, launch("\"LOGIN_EMAIL_ACCOUNT\"").currentDestination())
    }

    /**
     * From the MySmartE welcome screen (the config's PAYG login type) into TopUpActivity as a
     * guest: fuel, top-up card and email, an amount, a new payment card, the summary; then the
     * ticket check. Ends on the summary's top-up button.
     */
    private fun startGuestTopUp(topUpCard: String): TopUpActivity {
        val welcome = launch("\"LOGIN_PAYG\"")
        // The PAYG type starts the host on loginMySmartE.
        assertEquals(R.id.loginMySmartE, welcome.currentDestination())
        welcome.click(R.id.guestTopUp)
        var intent: Intent? = null
        // The same wait as in launch, this time for the TopUpActivity intent.
        idleUntil { nextStartedActivity()?.takeIf { it.component?.className == TopUpActivity::class.java.name }?.also { intent = it } != null }
        val topUp = Robolectric.buildActivity(TopUpActivity::class.java, intent).setup().get()
        topUp.click(R.id.fuelElectricity)
        topUp.type(R.id.cardNumber, topUpCard)
        topUp.type(R.id.email, "guest@example.com")
        topUp.click(R.id.next)
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_amount }
        topUp.click(R.id.amount15)
        topUp.click(R.id.action)
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_payment }
        (topUp.view(R.id.cardType) as Spinner).setSelection(1)
        topUp.type(R.id.cardNumber, "4111111111111111")
        topUp.type(R.id.expiryDate, "12/39")
        topUp.type(R.id.name, "Sam Guest")
        topUp.type(R.id.securityNumber, "123")
        topUp.click(R.id.action)
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_summary }
        // Returns right after the click; whatever follows, the issuer page or an error screen, is
        // awaited by the caller.
        topUp.click(R.id.topUp)
        return topUp
    }

    @Test
    fun `MySmartE welcome - guest top-up through the card issuer's page`() {
        // This top-up card goes through, while the refusal test uses one that no meter has.
        val topUp = startGuestTopUp("6300810200012345678")
        // The card issuer's 3-D Secure page opens in a browser; the card holder approves there.
        var page: Intent? = null
        // Waits for an ACTION_VIEW intent, whose data is the issuer page's URL.
        idleUntil { nextStartedActivity()?.takeIf { it.action == Intent.ACTION_VIEW }?.also { page = it } != null }
        // Posting result=approve stands for the card holder's approval on that page.
        assertEquals(200, browse(page!!.dataString!!, mapOf("result" to "approve")))
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_success }
        // single() fails unless exactly one top-up was recorded.
        val recorded = server.topUps().single()
        // The recorded meter is the top-up card number, and 15.0 is the amount chosen with
        // amount15.
        assertEquals("6300810200012345678" to 15.0, recorded.meter() to recorded.amount())
        assertEquals("Electricity", recorded.fuel())
        // The code on the success screen must equal the utrn the server recorded.
        assertEquals(recorded.utrn(), (topUp.view(R.id.topUpCode) as TextView).text.toString())
    }

    @Test
    fun `a guest top-up of a top-up card that no meter has is refused`() {
        val topUp = startGuestTopUp("6300810299999999999")
        idleUntil { topUp.currentDestination() == R.id.fragment_top_up_error }
        // The error message names the refused card number, and the server records no top-up.
        assertTrue((topUp.view(R.id.message) as TextView).text.contains("6300810299999999999"))
        assertTrue(server.topUps().isEmpty())
    }
}
