/*
 * Collects setting edits in memory, one per type, and persists them through the notifications
 * repository when saveChanges runs. It then reports which types differ from the settings read when
 * the view model was created. Its only state is the edit list, filled by saveSetting, and that
 * startup snapshot.
 */
package io.jalvolia.core.main_menu.ui.settings.notifications

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.events.NotificationSettingSaved
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.network.service.remote.notifications.NotificationSetting
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val translationRepository: TranslationRepository,
    private val analyticsRepository: AnalyticsRepository,
) : ViewModel() {

    /**
     * Holds at most one entry per setting type, the latest edit, because saveSetting removes any
     * earlier entry before adding the new one.
     */
    private val saveSettingList = mutableListOf<NotificationSetting>()
    /**
     * Read once at construction and used as the baseline for change tracking.
     */
    private val oldSettings = notificationsRepository.getNotificationSettings()

    fun saveChanges() {
        // GlobalScope with NonCancellable keeps the write and the tracking from being cut short
        // when the activity finishes and this view model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            withContext(NonCancellable) {
                notificationsRepository.persistChanges(saveSettingList)
                trackSettingChanges()
            }
        }
    }

    private fun trackSettingChanges() {
        // Example: A starts enabled, and the user turns A off and then on again. The list holds A
        // as enabled, so A is persisted but not reported. An empty list still sends an event with
        // no types.
        val changedSettings = saveSettingList.filter { setting ->
            // Settings missing from the old list, or with a different enabled status, count as changed
            oldSettings.find { it.type == setting.type }?.enabled != setting.enabled
        }.map { it.type }
        analyticsRepository.track(NotificationSettingSaved(changedSettings))
    }

    fun getSettingsLiveData(): LiveData<List<NotificationSetting>> = notificationsRepository.getNotificationSettingsLiveData()

    val settings : List<NotificationSetting>
        get() = notificationsRepository.getNotificationSettings()

    fun getTranslatedText(name: String?): String {
        // A null name is looked up as an empty key.
        return translationRepository.translation.settings_notifications.getOrKey(name ?: "")
    }

    fun saveSetting(notificationSetting: NotificationSetting) {
        saveSettingList.removeAll { it.type == notificationSetting.type }
        saveSettingList.add(notificationSetting)
    }
}
