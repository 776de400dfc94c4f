package io.jalvolia.core.notifications.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.jalvolia.core.database.location.LocationDAO
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.di.DefaultDispatcher
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.TokenRepository
import io.jalvolia.network.service.remote.notifications.LogoutData
import io.jalvolia.network.service.remote.notifications.NotificationSetting
import io.jalvolia.network.service.remote.notifications.PushTokenData
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * The user's notification state: the unread count (refreshed on demand), the notification settings
 * of the current location, and this device's push token at the API (registered on login, removed on
 * logout). Calls that outlive a screen run in [externalScope].
 */
class NotificationsRepositoryImpl @Inject constructor(
    private val notificationsDataSource: NotificationsDataSource,
    private val userDAO: UserDAO,
    private val locationDAO: LocationDAO,
    private val tokenRepo: TokenRepository,
    private val packageName: String,
    @DefaultDispatcher private val externalScope: CoroutineScope,
) : NotificationsRepository {

    private val unreadCount = MutableStateFlow(0)

    private val notificationSettings = MutableLiveData<List<NotificationSetting>>(emptyList())

    override fun getUnreadNotificationCount(): Flow<Int> = unreadCount

    override fun refreshUnreadCount() {
        externalScope.launch {
            val userId = userDAO.getUser()?.id ?: return@launch
            val result = notificationsDataSource.fetchUnreadNotificationsCount(userId)
            if (result is ApiResult.Success) unreadCount.value = result.data
        }
    }

    /** The categories the user has settings for, in the order the API gave them. */
    override fun getNotificationTypes(): List<String> = getNotificationSettings().map { it.type }.distinct()

    override suspend fun fetchNotificationSettings(locationId: Int) {
        val result = notificationsDataSource.fetchNotificationSettings(locationId)
        if (result is ApiResult.Success) notificationSettings.postValue(result.data)
    }

    override fun getNotificationSettingsLiveData(): LiveData<List<NotificationSetting>> = notificationSettings

    override fun getNotificationSettings(): List<NotificationSetting> = notificationSettings.value.orEmpty()

    /** Sends each setting that differs from the stored one, and stores what the API answers. */
    override suspend fun postNotificationSettings(newNotificationSettings: List<NotificationSetting>) {
        val locationId = locationDAO.getCurrentLocationId() ?: return
        val current = getNotificationSettings()
        val updated = current.toMutableList()
        newNotificationSettings.filterNot { it in current }.forEach { setting ->
            val result = notificationsDataSource.postUserNotificationSettings(locationId, setting.type_id, setting)
            if (result is ApiResult.Success) {
                val stored = with(result.data) {
                    NotificationSetting(type, enabled, mute_email, mute_push, mute_text, type_id)
                }
                val index = updated.indexOfFirst { it.type_id == stored.type_id }
                if (index >= 0) updated[index] = stored else updated.add(stored)
            }
        }
        notificationSettings.postValue(updated)
    }

    override fun registerPushToken() {
        externalScope.launch {
            if (!tokenRepo.hasValidToken()) return@launch
            val userId = userDAO.getUser()?.id ?: return@launch
            try {
                val pushToken = FirebaseMessaging.getInstance().token.await()
                val deviceUuid = FirebaseInstallations.getInstance().id.await()
                notificationsDataSource.registerPushToken(userId, PushTokenData(pushToken, deviceUuid, packageName))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag("FCM").d("push token not registered: ${e.message}")
            }
        }
    }

    override fun logOutPushToken() {
        externalScope.launch {
            val userId = userDAO.getUser()?.id ?: return@launch
            try {
                val deviceUuid = FirebaseInstallations.getInstance().id.await()
                notificationsDataSource.registerLogOutPushToken(userId, LogoutData(deviceUuid))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag("FCM").d("push token not removed: ${e.message}")
            }
        }
    }

    override fun clearData() {
        unreadCount.value = 0
        notificationSettings.postValue(emptyList())
    }
}
