/*
 * Holds notification state in memory and syncs it with the backend through
 * NotificationsDataSource: a StateFlow for the unread count, a LiveData for the current location's
 * settings, and push token calls that return nothing to the caller. The unread refresh and the
 * push token calls run in the injected externalScope, so they return at once and the work outlives
 * the caller. fetchNotificationSettings and persistChanges instead suspend the caller until they
 * finish. A failed API result leaves the held values as they were, and clearData resets both.
 */
package io.jalvolia.core.notifications.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.jalvolia.core.database.location.LocationDAO
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.di.DefaultDispatcher
import io.jalvolia.core.utilities.constants.AppData
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.TokenRepository
import io.jalvolia.network.service.remote.notifications.LogoutData
import io.jalvolia.network.service.remote.notifications.NotificationSetting
import io.jalvolia.network.service.remote.notifications.PushTokenData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The user's notifications: the unread count (the bell), the notification settings of the current
 * location, and this device's push token registration.
 */
@Singleton
class NotificationsRepositoryImpl @Inject constructor(
    private val notificationsDataSource: NotificationsDataSource,
    private val userDAO: UserDAO,
    private val locationDAO: LocationDAO,
    private val tokenRepo: TokenRepository,
    private val packageName: String,
    @DefaultDispatcher private val externalScope: CoroutineScope,
) : NotificationsRepository {

    /**
     * Starts at 0, so collectors see zero until the first successful refresh.
     */
    private val unreadCount = MutableStateFlow(0)
    private val settings = MutableLiveData<List<NotificationSetting>>(emptyList())

    override fun getUnreadNotificationCount(): Flow<Int> = unreadCount

    override fun refreshUnreadCount() {
        externalScope.launch {
            // Without a stored user nothing is fetched and the count keeps its last value.
            val userId = userDAO.getUser()?.id ?: return@launch
            val result = notificationsDataSource.fetchUnreadNotificationsCount(userId)
            if (result is ApiResult.Success) unreadCount.value = result.data
        }
    }

    /** The categories the user has settings for: the filters of the notification list. */
    override fun getNotificationTypes(): List<String> = getNotificationSettings().map { it.type }.distinct()

    /**
     * Only a Success replaces the settings; on failure the previous list stays. With postValue
     * this may run off the main thread, and the new list reaches value and observers once the main
     * thread dispatches it.
     */
    override suspend fun fetchNotificationSettings(locationId: Int) {
        val result = notificationsDataSource.fetchNotificationSettings(locationId)
        if (result is ApiResult.Success) settings.postValue(result.data)
    }

    override fun getNotificationSettingsLiveData(): LiveData<List<NotificationSetting>> = settings

    /**
     * Empty before the first successful fetch and after clearData. getNotificationTypes builds on
     * this: settings of types a, b, a give the filters a, b.
     */
    override fun getNotificationSettings(): List<NotificationSetting> = settings.value.orEmpty()

    /**
     * Saves each changed setting at the current location, then reads the settings back.
     */
    override suspend fun persistChanges(newNotificationSettings: List<NotificationSetting>) {
        val locationId = locationDAO.getCurrentLocationId() ?: return
        // The posts run one after another and their results are not checked. The settings are
        // fetched again even if a post failed.
        newNotificationSettings.forEach { setting ->
            notificationsDataSource.postUserNotificationSettings(locationId, setting.type_id, setting)
        }
        fetchNotificationSettings(locationId)
    }

    /** Registers the Firebase token, once there is a logged-in user and a token. */
    override fun registerPushToken() {
        val token = AppData.fcmToken ?: return
        // Both checks run on the caller's thread before anything is launched. With no token or no
        // valid login, the call does no work.
        if (!tokenRepo.hasValidLoginToken()) return
        externalScope.launch {
            val userId = userDAO.getUser()?.id ?: return@launch
            notificationsDataSource.registerPushToken(
                userId,
                PushTokenData(pushToken = token, deviceUuid = AppData.instanceId.orEmpty(), appId = packageName),
            )
        }
    }

    /** Tells the backend that this device no longer receives the user's pushes. */
    override fun logOutPushToken() {
        // The user is read on the caller's thread before launching, whereas registerPushToken
        // reads it inside the coroutine.
        val userId = userDAO.getUser()?.id ?: return
        externalScope.launch {
            notificationsDataSource.registerLogOutPushToken(userId, LogoutData(AppData.instanceId.orEmpty()))
        }
    }

    override fun clearData() {
        unreadCount.value = 0
        settings.postValue(emptyList())
    }
}
