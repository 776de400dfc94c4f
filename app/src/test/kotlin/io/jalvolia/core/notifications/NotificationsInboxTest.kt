package io.jalvolia.core.notifications

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.login.click
import io.jalvolia.core.login.forgetFileProviderRoots
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.launch
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit.SubmitMeterReadActivity
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.storeSession
import io.jalvolia.debugtool.interceptor.DebugInterceptor
import java.io.File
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The notification inbox as a tapped push notification opens it (splash, login host, tab host),
 * with Anna's stored session against the replacement backend; the screen is tall enough to show
 * every notification she has.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3600dp")
class NotificationsInboxTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendStub.start(8040)

    @Before
    fun logIn() {
        forgetFileProviderRoots()
        storeSession(server)
    }

    @After
    fun stop() {
        forgetFileProviderRoots()
        server.stop()
    }

    @Test
    fun `the inbox lists the user's notifications, newest first, and opening them marks them read at the backend`() {
        val rows = rows(inbox(), 4)
        assertEquals(
            listOf("Time to read your meter", "Low credit on your electricity meter", "Your monthly insight", "Your bill is ready"),
            rows.map { it.text(R.id.tvHeading) },
        )
        assertEquals(listOf("Submit read", null, "View insights", "View bill"), rows.map { it.text(R.id.btnNotification) })
        // The unread ones shown are reported read after a second: the backend then counts none.
        idleUntil { unreadAtBackend() == 0 }

        // The bill's button opens its invoice's PDF.
        while (nextStartedActivity() != null) Unit
        rows.last().findViewById<View>(R.id.btnNotification)!!.performClick()
        val view = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", view.type)
        assertTrue(File(app.externalCacheDir ?: app.cacheDir, "invoice.pdf").readText(Charsets.ISO_8859_1).contains("Invoice INV-2024-12"))
    }

    @Test
    fun `a meter-read notification for an account with no meters left to read opens the submit screen, which shows the error and closes`() {
        server.removeMeterReadMeters("BA-5500123456")
        DebugInterceptor.create().clearLogs()
        val inbox = inbox()
        // The home fetched the account's meters: none.
        idleUntil { responses().any { (url, body) -> url.endsWith("billingaccounts/BA-5500123456/smr/meters") && body == "[]" } }

        while (nextStartedActivity() != null) Unit
        rows(inbox, 4).first().findViewById<View>(R.id.btnNotification)!!.performClick()
        val intent = started()
        assertEquals("SMR-71001", intent.getStringExtra("meterId"))
        val submit = launch<SubmitMeterReadActivity>(intent)
        idleUntil { ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.findViewById<View>(R.id.positiveButton) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Something went wrong.", dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        dialog.click(R.id.positiveButton)
        idleUntil { submit.isFinishing }
        // The empty list closed it: no meter's submittable reads were asked for.
        assertTrue(responses().none { (url, _) -> url.contains("/smr/meters/") })
    }

    @Test
    fun `a category shows only its own notifications, and all shows every one`() {
        // The filters are the categories of the home's notification settings, which the tab host fetches.
        val first = inbox()
        idleUntil { first.notificationsRepo.getNotificationTypes().isNotEmpty() }
        val inbox = launch<NotificationsActivity>(Intent(app, NotificationsActivity::class.java))
        inbox.category("Low credit").performClick()
        assertEquals(listOf("Low credit on your electricity meter"), rows(inbox, 1).map { it.text(R.id.tvHeading) })
        inbox.category("All").performClick()
        rows(inbox, 4)
    }

    /** The inbox as the tab host opens it for a tapped push notification. */
    private fun inbox(): NotificationsActivity {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("google.message_id", "0:1")).setup()
        Robolectric.buildActivity(LoginActivity::class.java, started()).setup()
        launch<TabBarActivity>(started())
        return launch(started())
    }

    /** The inbox's rows in the list's order, once [count] show. */
    private fun rows(inbox: NotificationsActivity, count: Int): List<View> {
        val list = inbox.findViewById<RecyclerView>(R.id.rvNotifications)!!
        idleUntil { list.adapter!!.itemCount == count && (0 until count).all { list.findViewHolderForAdapterPosition(it) != null } }
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun NotificationsActivity.category(label: String): View =
        findViewById<RadioGroup>(R.id.rgCategory)!!.children.first { (it as RadioButton).text == label }

    private fun View.text(id: Int): String? = findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    /** The URL and the body of each answer the app received, oldest first. */
    private fun responses() = DebugInterceptor.create().logs.value.map { it.request.url.toString() to it.response.responseBody }

    /** Anna's unread count as the backend answers it. */
    private fun unreadAtBackend(): Int {
        val token = EntryPointAccessors.fromApplication(app, TokenRepositoryEntryPoint::class.java).tokenRepository().getAccessToken()
        val request = HttpRequest.newBuilder(URI(server.baseUrl() + "users/1001/notifications/unread")).header("Authorization", "Bearer $token").build()
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject["unread"].asInt
    }
}
