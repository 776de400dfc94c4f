/*
 * Supplies fixed, in-memory notification data in place of network calls: every fetch returns a
 * canned result and every write reports success without storing anything. The settings list and
 * the notification list are built once, when the instance is created. They are returned unchanged
 * on every call, whatever user or location id is passed. Notification dates are computed from the
 * device clock at construction time, so the list ages along with the instance.
 */
package io.jalvolia.core.notifications.data

import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.notifications.Event
import io.jalvolia.eliqmodels.notifications.Notification
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import io.jalvolia.eliqmodels.notifications.NotificationCategories.ALL
import io.jalvolia.eliqmodels.notifications.NotificationCategories.BILL_CREATED
import io.jalvolia.eliqmodels.notifications.NotificationCategories.BUDGET
import io.jalvolia.eliqmodels.notifications.NotificationCategories.DAILY_ANOMALY
import io.jalvolia.eliqmodels.notifications.NotificationCategories.MARKET_PRICE_NEXT_DAY_ANOMALY
import io.jalvolia.eliqmodels.notifications.NotificationCategories.MARKET_PRICE_NEXT_DAY_SUMMARY
import io.jalvolia.eliqmodels.notifications.NotificationCategories.MONTHLY_BUDGET
import io.jalvolia.eliqmodels.notifications.NotificationCategories.MONTHLY_INSIGHT
import io.jalvolia.eliqmodels.notifications.NotificationCategories.WEEKLY_BUDGET
import io.jalvolia.eliqmodels.notifications.ReplaceNotification
import io.jalvolia.eliqmodels.notifications.Source
import io.jalvolia.eliqmodels.notifications.SourceStatus
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.remote.notifications.LogoutData
import io.jalvolia.network.service.remote.notifications.NotificationSetting
import io.jalvolia.network.service.remote.notifications.PushTokenData
import io.jalvolia.network.service.remote.notifications.UpdatedNotificationSetting
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class NotificationsDataSourceMockImpl @Inject constructor() : BaseDataSource(), NotificationsDataSource {

    /**
     * Holds one enabled, unmuted setting per category except ALL; nothing in this class writes to
     * it after construction, so posted settings never appear in later fetches.
     */
    private var notificationSettings: List<NotificationSetting> = buildNotificationSettingsList()

    private val notifications = buildNotificationList()

    /**
     * Ignores userId and limit and always returns the full list of ten notifications.
     */
    override suspend fun fetchNotifications(userId: Int, limit: Int): ApiResult.Success<List<Notification>> {
        return ApiResult.Success(notifications)
    }

    /**
     * Always zero, which matches every mock notification having has_unread set to false.
     */
    override suspend fun fetchUnreadNotificationsCount(userId: Int): ApiResult.Success<Int> {
        return ApiResult.Success(0)
    }

    override suspend fun fetchNotificationSettings(locationId: Int): ApiResult.Success<List<NotificationSetting>> {
        return ApiResult.Success(notificationSettings)
    }

    override suspend fun postUserNotificationSettings(
        locationId: Int,
        notificationTypeId: Int,
        data: NotificationSetting,
    ): ApiResult.Success<UpdatedNotificationSetting> {
        // Echoes the posted setting back with type, enabled and type_id unchanged and the three
        // mute flags negated, e.g. mute_push = true arrives as false in the fourth argument.
        return ApiResult.Success(
            UpdatedNotificationSetting(
                data.type,
                data.enabled,
                !data.mute_email,
                !data.mute_push,
                !data.mute_text,
                data.type_id
            )
        )
    }

    /**
     * Token registration, logout and patch calls do nothing and always report success.
     */
    override suspend fun registerPushToken(userId: Int, data: PushTokenData): ApiResult.Success<Boolean> {
        return ApiResult.Success(true)
    }

    override suspend fun registerLogOutPushToken(userId: Int, data: LogoutData): ApiResult.Success<Boolean> {
        return ApiResult.Success(true)
    }

    override suspend fun patchUserNotifications(
        ids: String,
        replaceModel: ReplaceNotification,
        userId: Int,
    ): ApiResult.Success<Boolean> {
        return ApiResult.Success(true)
    }

    /**
     * Builds one setting per enum value except ALL, each enabled, unmuted and with type_id 1, so
     * every category shares the same type id.
     */
    private fun buildNotificationSettingsList(): List<NotificationSetting> {
        return NotificationCategories.values()
            .filterNot { it == ALL }
            .map {
                NotificationSetting(
                    type = it.remoteName,
                    enabled = true,
                    mute_email = false,
                    mute_push = false,
                    mute_text = false,
                    type_id = 1
                )
            }
    }

    /**
     * The Calendar is mutated in place, so each offset below is applied to the previous one rather
     * than to now.
     */
    private fun buildNotificationList() =
        with(Calendar.getInstance()) {

            // Reading time yields a new Date each time, so now keeps its value after the calendar
            // is shifted below.
            val now: Date = time
            val nowText = EliqDateTimeFormatter.getFormattedDateTime(now)

            add(Calendar.DAY_OF_MONTH, -7)
            val weekAgo = time
            val weekAgoText = EliqDateTimeFormatter.getFormattedDateTime(weekAgo)

            // Adds the seven days back before subtracting a month, so monthAgo is one calendar
            // month before now; Calendar clamps the day, e.g. from the 31st into a 30-day previous
            // month it lands on the 30th.
            add(Calendar.DAY_OF_MONTH, 7)
            add(Calendar.MONTH, -1)
            val monthAgo = time
            val monthAgoText = EliqDateTimeFormatter.getFormattedDateTime(monthAgo)

            // Ten entries, including one of type ALL, spread over the three dates so that each age
            // group has several categories; sorting compares the formatted date strings, so the
            // order is newest first only where the formatter's text sorts chronologically.
            listOf(
                createNotification(
                    date = nowText,
                    type = ALL,
                    header = "Info notification"
                ),
                createNotification(
                    date = nowText,
                    type = DAILY_ANOMALY,
                    header = "An anomaly today!"
                ),
                createNotification(
                    date = weekAgoText,
                    type = DAILY_ANOMALY,
                    header = "An anomaly last week"
                ),
                createNotification(
                    date = weekAgoText,
                    type = WEEKLY_BUDGET,
                    header = "Weekly budget notification"
                ),
                createNotification(
                    date = monthAgoText,
                    type = MONTHLY_INSIGHT,
                    header = "Report for month"
                ),
                createNotification(
                    date = monthAgoText,
                    type = BILL_CREATED,
                    header = "Bill created"
                ),
                createNotification(
                    date = monthAgoText,
                    type = MONTHLY_BUDGET,
                    header = "Monthly budget notification"
                ),
                createNotification(
                    date = nowText,
                    type = MARKET_PRICE_NEXT_DAY_SUMMARY,
                    header = "Price summary for tomorrow"
                ),
                createNotification(
                    date = nowText,
                    type = MARKET_PRICE_NEXT_DAY_ANOMALY,
                    header = "Price anomaly tomorrow"
                ),
                createNotification(
                    date = monthAgoText,
                    type = BUDGET,
                    header = "Just a budget"
                ),
            ).sortedByDescending { it.date }
        }

    /**
     * All notifications share the same body text, type 1, read state and a fixed electricity
     * source whose alert, start and end dates all equal the given date; only date, category and
     * header vary.
     */
    private fun createNotification(
        date: String, type: NotificationCategories, header: String,
    ) = Notification(
        text = "Some content text.",
        date = date,
        event = Event(
            alert_date = date,
            type = type,
            source = Source(
                id = 99,
                name = "",
                price = 4321.0,
                type = FuelType.ELECTRICITY,
                owner = "",
                locationid = 0,
                resource = "",
                quantity = 13.0,
                start_date = date,
                end_date = date,
                external_id = "",
                status = SourceStatus("", false, "")
            )
        ),
        subject = header,
        type = 1,
        has_unread = false
    )
}
