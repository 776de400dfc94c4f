/*
 * Receives Firebase Cloud Messaging events: new tokens are stored in AppData and registered with
 * the server, and each incoming message first goes through the balance-refresh handler. Messages
 * with a notification payload are posted to the system tray when permission allows, with tap and
 * dismiss intents that carry the message's "obj" data. Data-only messages are stored in the debug
 * tool's NotificationsHolder instead. The channel and manager are set up in onCreate before any
 * message is shown, and the unread count is refreshed after every message.
 */
package io.jalvolia.core.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import io.jalvolia.core.R
import io.jalvolia.core.chat.ChatRepository
import io.jalvolia.core.notifications.NotificationsActivity
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.core.utilities.constants.AppData
import io.jalvolia.debugtool.analytics.NotificationsHolder

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint(FirebaseMessagingService::class)
class CustomFirebaseMessagingService : Hilt_CustomFirebaseMessagingService() {

  /**
   * Both are filled in onCreate; getBuilder reads channelId, so it is only valid after onCreate
   * has run.
   */
  private lateinit var channelId: String
  private lateinit var channelName: String
  private var notificationManager: NotificationManagerCompat? = null

  @Inject lateinit var notificationsRepository: NotificationsRepository
  @Inject lateinit var chatRepository: ChatRepository

  @Inject lateinit var handleRefreshBalanceNotification: HandleRefreshBalanceNotificationUseCase

  companion object {
    const val TAG = "FCM"
    /**
     * Extra key for the tracking JSON; it matches the "obj" key read from the message data in
     * onMessageReceived.
     */
    const val objIntentKey = "obj"
    /**
     * Extra holding the class name of the deep-link target activity.
     */
    const val deepLinkIntentKey = "intent_navigate_to"
  }

  override fun onCreate() {
    super.onCreate()
    notificationManager = NotificationManagerCompat.from(this)
    channelId = getString(R.string.android_app_id)
    channelName = getString(R.string.app_name)
    // Channels exist only from Android 8 (O); below that the notification is built without one,
    // see getBuilder.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      val notificationChannel =
        NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
      notificationManager?.createNotificationChannel(notificationChannel)
    }
  }

  /** Called when a new registration token is issued; the token is stored and sent to the server. */
  override fun onNewToken(token: String) {
    Timber.tag(TAG).d("onNewToken token: $token")
    sendRegistrationToServer(token)
  }

  private fun sendRegistrationToServer(token: String) {
    AppData.fcmToken = token
    // registerPushToken is a suspend call, so it is launched in a new Main-dispatcher scope that
    // is not tied to the service's lifecycle.
    CoroutineScope(Dispatchers.Main).launch { notificationsRepository.registerPushToken() }
  }

  /**
   * Called when message is received.
   *
   * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
   */
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)

    Timber.tag(TAG).d("From: ${remoteMessage.from}, ${remoteMessage.notification?.title}")

    // side effects
    handleRefreshBalanceNotification(remoteMessage)

    remoteMessage.notification?.let {
      if (hasNotificationPermission()) {
        // The id is the current time in milliseconds cut to Int, so each notification normally
        // gets its own id; two posted in the same millisecond share it and the later one replaces
        // the earlier.
        notificationManager?.notify(
          System.currentTimeMillis().toInt(),
          createNotification(it, trackingJson = remoteMessage.data["obj"])
        )
      }
    }
      ?: kotlin.run {
        // Data-only messages are recorded in the debug tool instead of being shown
        saveToDebugTool(remoteMessage)
      }
    // Runs for every message, whether it was shown, stored in the debug tool or dropped for lack
    // of permission.
    notificationsRepository.refreshUnreadCount()
  }

  private fun saveToDebugTool(remoteMessage: RemoteMessage) {
    // Each map entry becomes a key=value line, for example entries a to 1 and b to 2 give the two
    // lines a=1 and b=2.
    val data = remoteMessage.data.entries.joinToString("\n")

    val extra =
      when {
        // The note is only appended when isBalanceUpdated returns true for this message.
        remoteMessage.isBalanceUpdated() -> "\n\nTaken action: Balance fetched"
        else -> ""
      }

    // messageId may be null, in which case toString yields the text null as the entry key.
    NotificationsHolder.storeEntry(remoteMessage.messageId.toString(), "Data:\n$data$extra")
  }

  private fun createNotification(
    notification: RemoteMessage.Notification,
    trackingJson: String? = null
  ): Notification =
    getBuilder()
      .setSmallIcon(R.drawable.ic_notification)
      .setContentTitle(notification.title)
      .setContentText(notification.body)
      .setColor(ContextCompat.getColor(this, R.color.secondaryButtonText))
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setContentIntent(createPendingIntent(trackingJson))
      .setDeleteIntent(createDeleteIntent(trackingJson))
      .setAutoCancel(true)
      .build()

  /**
   * The tap always opens SplashActivity in a cleared task, with NotificationsActivity as the
   * deep-link target and trackingJson passed along when present.
   */
  private fun createPendingIntent(trackingJson: String? = null): PendingIntent {
    val intent =
      Intent(this, SplashActivity::class.java).apply {
        this.putExtra(deepLinkIntentKey, NotificationsActivity::class.java.name)
        trackingJson?.let { this.putExtra(objIntentKey, trackingJson) }
        // NEW_TASK combined with CLEAR_TASK drops any existing task of the app before
        // SplashActivity starts.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      }

    return TaskStackBuilder.create(this).run {
      addNextIntentWithParentStack(intent)
      // A time-based request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does
      // not overwrite the extras of an earlier notification's intent; FLAG_IMMUTABLE stops the
      // sender's extras from being altered.
      getPendingIntent(
        System.currentTimeMillis().toInt(),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )
    }
  }

  /**
   * Carries the same trackingJson as the tap intent, so dismissal can be matched to the notification.
   */
  private fun createDeleteIntent(trackingJson: String? = null): PendingIntent {
    val intent =
      Intent(this, NotificationDismissedReceiver::class.java).apply {
        trackingJson?.let { this.putExtra(objIntentKey, trackingJson) }
      }

    // Uses the same time-based request code as the tap intent, so each dismissal broadcast keeps
    // its own extras.
    return PendingIntent.getBroadcast(
      this,
      System.currentTimeMillis().toInt(),
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }

  /**
   * Before Android O the channel-less builder is used, since channels do not exist there.
   */
  private fun getBuilder(): NotificationCompat.Builder =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      NotificationCompat.Builder(this, channelId)
    } else NotificationCompat.Builder(this)
}
