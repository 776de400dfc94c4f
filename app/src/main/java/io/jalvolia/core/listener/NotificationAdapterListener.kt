/*
 * Defines how a notification list reports a tapped item to its host, with one callback for each
 * kind of notification. Each callback carries only the values its handler needs, except
 * onDownloadBillClicked, which receives the whole Notification.
 */
package io.jalvolia.core.listener

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.notifications.ActionPayload
import io.jalvolia.eliqmodels.notifications.Notification
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import java.time.LocalDate
import java.time.YearMonth

/**
 * Callbacks for taps on notification items, one per notification kind. Most receive the header (as
 * notificationId) and the event type; onDownloadBillClicked and onPriceAlertClicked do not.
 */
interface NotificationAdapterListener {
    /**
     * periodStart and fuel are nullable, so an implementer must handle a tap that has no day or
     * fuel attached; the same holds for yearMonth in the monthly variant.
     */
    fun onDailyAnomalyClicked(periodStart: LocalDate?, notificationId: String, notificationType: String, fuel: FuelType?)
    fun onMonthlyAnomalyClicked(yearMonth: YearMonth?, notificationId: String, notificationType: String, fuel: FuelType?)
    fun onDownloadBillClicked(item: Notification)
    fun onAnomalyClicked(createdDate: String, notificationId: String, notificationType: String)
    fun onSubmitReadClicked(fuelType: String?, notificationId: String, notificationType: String)
    fun onBudgetClicked(category: NotificationCategories, header: String, eventType: String)
    fun onPriceAlertClicked(date: LocalDate)
    fun onReportClicked(reportId: String, notificationId: String, notificationType: String)
    /**
     * The action payload is handed over unchanged, and the implementer decides what it triggers.
     */
    fun onCustomNotificationClicked(actionPayload: ActionPayload, notificationId: String, notificationType: String)
}
