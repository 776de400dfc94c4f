package io.jalvolia.core.listener

import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.eliqmodels.notifications.ActionPayload
import io.jalvolia.eliqmodels.notifications.Notification
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import java.time.LocalDate
import java.time.YearMonth

/**
 * Callbacks for taps on notification items, one per notification kind. Most receive the header and
 * event type; onDownloadBillClicked and onPriceAlertClicked do not.
 */
interface NotificationAdapterListener {
    fun onDailyAnomalyClicked(date: LocalDate, header: String, eventType: String, fuel: FuelType)
    fun onMonthlyAnomalyClicked(month: YearMonth, header: String, eventType: String, fuel: FuelType)
    fun onDownloadBillClicked(item: Notification)
    fun onAnomalyClicked(date: String, header: String, eventType: String)
    fun onSubmitReadClicked(meterId: String, header: String, eventType: String)
    fun onBudgetClicked(category: NotificationCategories?, header: String, eventType: String)
    /**
     * The date may be null, so implementations must handle a price alert without one.
     */
    fun onPriceAlertClicked(date: LocalDate?)
    fun onReportClicked(monthYearName: String, header: String, eventType: String)
    fun onCustomNotificationClicked(actionPayload: ActionPayload?, header: String, eventType: String)
}
