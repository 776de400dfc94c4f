package io.jalvolia.core.services

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.notifications.NotificationsActivity
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.storeSession
import io.jalvolia.debugtool.R
import io.jalvolia.debugtool.ui.AnalyticsActivity
import io.jalvolia.debugtool.ui.LogsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import io.jalvolia.debugtool.ui.NotificationsActivity as DataMessagesActivity

/**
 * FCM's messages to the app, handed to CustomFirebaseMessagingService as the system hands them,
 * with a stored session against the replacement backend; what they leave is looked up where the
 * user (or the debug tool's user) would see it.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendStub.start(8040)
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun logIn() = storeSession(server)

    @After
    fun stopServer() = server.stop()

    private fun service() = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()

    /** A message as FCM delivers it: the extras of its intent (notification keys, then data). */
    private fun message(id: String, vararg extras: Pair<String, String>) =
        RemoteMessage(bundleOf("google.message_id" to id, *extras))

    private fun notificationMessage(id: String) = message(
        id,
        "gcm.n.e" to "1",
        "gcm.n.title" to "Low credit",
        "gcm.n.body" to "Top up your electricity meter",
        "obj" to """{"event_type":"low_credit","title":"Low credit","created_date":"2025-01-02"}""",
    )

    @Test
    fun `a notification message shows a notification that opens the inbox, and the unread count is fetched`() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val service = service()
        service.onMessageReceived(notificationMessage("0:1"))

        val shown = notifications.single()
        assertEquals("Low credit", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Top up your electricity meter", shown.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals(NotificationsActivity::class.java.name, tap.getStringExtra("intent_navigate_to"))
        // Anna has three unread notifications at the backend: the bell's count.
        idleUntil { runBlocking { service.notificationsRepository.getUnreadNotificationCount().first() } == 3 }
    }

    @Test
    fun `without the notification permission a notification message shows nothing`() {
        shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
        service().onMessageReceived(notificationMessage("0:2"))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun `a dismissed notification is tracked, as the debug tool's analytics list shows`() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        service().onMessageReceived(notificationMessage("0:3"))
        notifications.single().deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = debugList(R.id.actionOpenAnalytics, AnalyticsActivity::class.java)
        assertTrue(rows.toString(), rows.any { it.startsWith("eliq_notification_dismissed") })
    }

    @Test
    fun `a data-only message is listed in the debug tool`() {
        service().onMessageReceived(message("0:4", "campaign" to "winter"))

        val rows = debugList(R.id.actionOpenNotifications, DataMessagesActivity::class.java)
        assertTrue(rows.toString(), "Id: 0:4\nData:\ncampaign=winter" in rows)
    }

    @Test
    fun `a balance-updated message fetches the balance again`() {
        startTabHost()
        // The tab host has stored the user's location, whose balance the message is about.
        idleUntil { query("SELECT id FROM Location WHERE current = 1") == "2001" }

        service().onMessageReceived(message("0:5", "message" to """{"header":"Balance updated","text":"elec"}"""))

        idleUntil { query("SELECT amount FROM BalanceEntity WHERE location = 2001") == "12.4" }
        // The TOP_UP tab's page asks for the day's first balance itself; the message asks again.
        idleUntil { server.balanceRequests("6300810200012345678").contains("notification") }
    }

    @Test
    fun `a new token is registered at the backend`() {
        service().onNewToken("fcm-token-2")
        idleUntil { "fcm-token-2" in server.pushTokens(1001) }
    }

    /** The app as a stored session leaves it: splash, login host, tab host. */
    private fun startTabHost() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        idleUntil { nextStartedActivity()?.also { next = it } != null }
        Robolectric.buildActivity(LoginActivity::class.java, next).setup()
        idleUntil { nextStartedActivity()?.also { next = it } != null }
        Robolectric.buildActivity(TabBarActivity::class.java, next).setup()
    }

    /** The first column of the first row of [sql] in the app's database, or null. */
    private fun query(sql: String): String? =
        SQLiteDatabase.openDatabase(app.getDatabasePath("eliq_database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { if (it.moveToFirst()) it.getString(0) else null }
        }

    /** The rows (title, then payload) of the debug list the log screen's menu item opens. */
    private fun debugList(menuItem: Int, screen: Class<out Activity>): List<String> {
        val logs = Robolectric.buildActivity(LogsActivity::class.java).setup().get()
        shadowOf(logs).clickMenuItem(menuItem)
        val intent = shadowOf(logs).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        val list = Robolectric.buildActivity(screen, intent).setup().get().findViewById<RecyclerView>(R.id.list)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1_000_000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            listOf(R.id.fullTitle, R.id.payload).joinToString("\n") { id -> it.findViewById<TextView>(id)!!.text }
        }
    }
}
