/*
 * A paging RecyclerView adapter that lists notifications, picks a layout for each row, binds it
 * and sends action-button taps to the listener. getItemViewType turns each notification into a
 * NotificationCategories ordinal through toViewType. onCreateViewHolder turns that ordinal back
 * into a category to choose a standard, bill or empty holder and its button text. onBindViewHolder
 * stores the notification in the holder and wires clicks to buttonListener. onViewAttachedToWindow
 * reads that stored notification to report unread items through onDisplayed, so it depends on bind
 * having run first.
 */
package io.jalvolia.core.notifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.databinding.NotificationBillItemBinding
import io.jalvolia.core.databinding.NotificationStandardItemBinding
import io.jalvolia.core.listener.NotificationAdapterListener
import io.jalvolia.core.notifications.view_holders.BillViewHolder
import io.jalvolia.core.notifications.view_holders.StandardNotificationViewHolder
import io.jalvolia.core.ui_components.EmptyViewHolder
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.extensions.multipleNotNull
import io.jalvolia.eliqmodels.notifications.Notification
import io.jalvolia.eliqmodels.notifications.NotificationCategories
import io.jalvolia.eliqmodels.translation.Translation
import java.time.YearMonth
import java.util.Date

/**
 * onDisplayed receives the notification id of each unread row that becomes visible, and
 * getLocationUseCase supplies the locations used for row nicknames.
 */
class NotificationsAdapter(
    private val listener: NotificationAdapterListener,
    private val getLocationUseCase: GetLocationUseCase,
    private val translation: Translation,
    private val onDisplayed: (id: Int) -> Unit
) : PagingDataAdapter<Notification, RecyclerView.ViewHolder>(ItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(val viewType = viewType.toNotificationCategory()) {
            NotificationCategories.MONTHLY_INSIGHT ->
                buildStandardVH(parent, translation.notifications_view.view_insights)
            NotificationCategories.DAILY_ANOMALY, NotificationCategories.MONTHLY_ANOMALY ->
                buildStandardVH(parent, translation.notifications_view.view_insights)
            NotificationCategories.WEEKLY_BUDGET ->
                buildStandardVH(parent, translation.notifications_view.view_budget)
            NotificationCategories.MONTHLY_BUDGET ->
                buildStandardVH(parent, translation.notifications_view.view_budget)
            NotificationCategories.BUDGET ->
                buildStandardVH(parent, translation.notifications_view.view_budget)
            NotificationCategories.METER_READ_REQUIRED ->
                buildStandardVH(parent, translation.notifications_view.submit_read)
            NotificationCategories.MARKET_PRICE_NEXT_DAY_ANOMALY,
            NotificationCategories.MARKET_PRICE_NEXT_DAY_AVG_PRICE_ALERT,
            NotificationCategories.MARKET_PRICE_NEXT_DAY_HOUR_PRICE_ALERT,
            NotificationCategories.MARKET_PRICE_NEXT_DAY_SUMMARY ->
                buildStandardVH(parent, translation.notifications_view.viewElectricityPrice)
            NotificationCategories.BILL_CREATED ->
                BillViewHolder(NotificationBillItemBinding.inflate(inflate(parent), parent,false))
            // Calling buildStandardVH without text leaves buttonText null for these categories.
            NotificationCategories.LOW_CREDIT, NotificationCategories.CUSTOM,
            NotificationCategories.OFF_SUPPLY_WARNING -> buildStandardVH(parent)
            // onBindViewHolder matches neither holder type for EmptyViewHolder, so these rows are
            // never bound and never reported through onDisplayed.
            NotificationCategories.LIMIT_TRIGGERED, NotificationCategories.ADVICES_AVAILABLE -> EmptyViewHolder(parent.context)
            NotificationCategories.ALL -> buildStandardVH(parent)
        }

    private fun buildStandardVH(parent: ViewGroup, buttonText: String? = null)
        : StandardNotificationViewHolder =
        StandardNotificationViewHolder(NotificationStandardItemBinding.inflate(inflate(parent), parent,false),
            buttonText)

    private fun inflate(parent: ViewGroup) = LayoutInflater.from(parent.context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This assumes the page item is loaded; a null from getItem throws here.
        val item = getItem(position)!!

        when(holder) {
            is StandardNotificationViewHolder -> {
                // onViewAttachedToWindow reads this field, so it must be set before the view is
                // attached.
                holder.notification = item
                // Clicks are routed by the item's own event type, not by the view type. An item
                // that was downgraded to ALL therefore still dispatches by its original category.
                holder.drawView(
                    item,
                    position,
                    getLocationNickName(item),
                    getActionButtonLabel(item)
                ) { buttonListener(item.event.type, item) }
            }
            is BillViewHolder -> {
                holder.notification = item
                holder.drawView(item, position, getLocationNickName(item))
                holder.btnNotification.setOnClickListener {
                    // Only the BILL_CREATED view type creates a BillViewHolder, so this resolves
                    // to BILL_CREATED.
                    buttonListener(holder.itemViewType.toNotificationCategory(), item)
                }
            }
        }
    }

    /**
     * This runs on every attach, including when a row scrolls back into view. onDisplayed can
     * therefore fire again for the same id while the item still reads as unread.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val notification = when (holder) {
            is StandardNotificationViewHolder -> holder.notification
            is BillViewHolder -> holder.notification
            else -> null
        }
        if (notification != null && !notification.read) onDisplayed(notification.id)
    }

    /**
     * The label is returned only when action, label and payload target are all non-null. For
     * example, a label with a null target yields null.
     */
    private fun getActionButtonLabel(item: Notification): String? {
        val source = item.event.source
        val action = source?.action
        val buttonLabel = source?.action_button_label
        val target = source?.action_payload?.target

        return if (multipleNotNull(action, buttonLabel, target))
            source?.action_button_label
        else
            null
    }

    private fun buttonListener(notificationType: NotificationCategories, item: Notification) {
        // This value replaces a null header as the notification id in every listener call below.
        val emptyString = ""
        when (notificationType) {
            NotificationCategories.MONTHLY_INSIGHT -> {
                // The source's created date takes priority over the event's. If parsing fails, the
                // current date is used for the month-year report id.
                val createdDate = item.event.source?.created_date ?: item.event.created_date
                val date = EliqDateTimeFormatter.getFormattedDateObject(createdDate)
                val formattedDate = EliqDateTimeFormatter.getMonthYearName(date ?: Date())
                listener.onReportClicked(
                    reportId = formattedDate,
                    notificationId = item.header ?: emptyString,
                    notificationType = item.event.type.remoteName
                )
            }
            NotificationCategories.DAILY_ANOMALY -> {
                val date = item.event.source?.periodStart?.toLocalDate()
                listener.onDailyAnomalyClicked(
                    periodStart = date,
                    notificationId = item.header ?: emptyString,
                    notificationType = item.event.type.remoteName,
                    item.event.source?.fuel?.toUi()
                )
            }
            NotificationCategories.MONTHLY_ANOMALY -> {
                // The month that contains periodStart; it stays null when there is no source or no
                // periodStart.
                val date = item.event.source?.periodStart?.let { YearMonth.from(it) }
                listener.onMonthlyAnomalyClicked(
                    yearMonth = date,
                    notificationId = item.header ?: emptyString,
                    notificationType = item.event.type.remoteName,
                    item.event.source?.fuel?.toUi()
                )
            }
            NotificationCategories.METER_READ_REQUIRED -> {
                listener.onSubmitReadClicked(
                    fuelType = item.event.source?.meters?.firstOrNull(),
                    notificationId = item.header ?: emptyString,
                    notificationType = item.event.type.remoteName
                )
            }
            NotificationCategories.WEEKLY_BUDGET,
            NotificationCategories.MONTHLY_BUDGET,
            NotificationCategories.BUDGET -> {
                // The budget category itself is passed on, so the listener can tell the weekly,
                // monthly and plain budget variants apart.
                listener.onBudgetClicked(
                    notificationType,
                    item.header ?: emptyString,
                    item.event.type.remoteName
                )
            }
            // This is reached for both holder types, since the bill holder also dispatches
            // BILL_CREATED.
            NotificationCategories.BILL_CREATED -> listener.onDownloadBillClicked(item)
            // This case and MARKET_PRICE_NEXT_DAY_SUMMARY below call onAnomalyClicked with the
            // same arguments.
            NotificationCategories.MARKET_PRICE_NEXT_DAY_ANOMALY ->
                listener.onAnomalyClicked(
                    createdDate = EliqDateTimeFormatter.getFormattedDayMonthYear(
                        item.event.source?.created_date ?: item.event.created_date
                    ),
                    notificationId = item.header ?: emptyString,
                    notificationType = item.event.type.remoteName
                )
            NotificationCategories.MARKET_PRICE_NEXT_DAY_SUMMARY ->
                listener.onAnomalyClicked(
                    createdDate = EliqDateTimeFormatter.getFormattedDayMonthYear(
                        item.event.source?.created_date ?: item.event.created_date
                    ),
                    notificationId = item.header ?: emptyString,
                    notificationType = item.event.type.remoteName
                )
            // Price alerts open the day after the event was created. For example, an event created
            // on day 10 opens day 11.
            NotificationCategories.MARKET_PRICE_NEXT_DAY_AVG_PRICE_ALERT,
            NotificationCategories.MARKET_PRICE_NEXT_DAY_HOUR_PRICE_ALERT ->
                listener.onPriceAlertClicked(
                    item.event.createdDate.toLocalDate().plusDays(1)
                )
            NotificationCategories.CUSTOM -> {
                // Without an action payload the click does nothing.
                item.event.source?.action_payload?.let {
                    listener.onCustomNotificationClicked(
                        it,
                        notificationId = item.header ?: emptyString,
                        notificationType = item.event.type.remoteName
                    )
                } ?: return
            }
            // These categories have no click action.
            NotificationCategories.ALL -> Unit
            NotificationCategories.LOW_CREDIT -> Unit
            NotificationCategories.OFF_SUPPLY_WARNING -> Unit
            NotificationCategories.LIMIT_TRIGGERED,
            NotificationCategories.ADVICES_AVAILABLE -> Unit
        }
    }

    /**
     * The use case is queried on every bind. A nickname is returned only when there is more than
     * one location. With zero or one location, or with no location matching the source's
     * location_id, the result is null.
     */
    private fun getLocationNickName(notification: Notification): String? {
        with(getLocationUseCase.getAllLocations()) {
            if(size > 1) {
                val location = firstOrNull {
                    it.id == notification.event.source?.location_id
                }
                return location?.name
            }
            return null
        }
    }

    /**
     * Rows keep their identity across pages by id, while any change found by equals triggers a
     * rebind.
     */
    object ItemCallback : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Notification,
            newItem: Notification
        ): Boolean =
            oldItem == newItem
    }

    /**
     * The view type is the category ordinal, which toNotificationCategory decodes back through
     * entries. For example, ordinal 3 maps to entries[3].
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)!!.toViewType()

    // Unknown view types fall back to ALL.
    private fun Int.toNotificationCategory(): NotificationCategories =
        NotificationCategories.entries.getOrNull(this) ?: NotificationCategories.ALL
}
