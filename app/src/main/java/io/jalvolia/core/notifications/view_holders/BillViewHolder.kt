/*
 * Binds a bill notification to its list row: an optional location line, the heading, the due-date
 * text, the formatted amount, the creation date, the divider and the button label. drawView is
 * called on each bind and sets all of these in every branch, so a recycled row keeps no text from
 * its previous item. The app structure repository comes lazily from the application's Hilt entry
 * point and supplies the date format for the due date.
 */
package io.jalvolia.core.notifications.view_holders

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.core.R
import io.jalvolia.core.databinding.NotificationBillItemBinding
import io.jalvolia.core.di.AppStructureRepositoryEntryPoint
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.notifications.Notification

class BillViewHolder(
    private val binding: NotificationBillItemBinding,
    var notification: Notification? = null
) : BaseViewHolder(binding.root) {

    /**
     * Exposed so that callers can attach a click handler; drawView sets only its label.
     */
    val btnNotification: MaterialButton = binding.btnNotification

    /**
     * Resolved on first use, which drawView reaches only when the source has a due date.
     */
    val appStructureRepository: AppStructureRepository by lazy {
        EntryPointAccessors.fromApplication(
            itemView.context,
            AppStructureRepositoryEntryPoint::class.java
        ).appStructureRepository()
    }

    fun drawView(
        item: Notification,
        position: Int,
        locationTitle: String?
    ) {
        // A null title removes tvLocation.
        locationTitle?.let {
            binding.tvLocation.show()
            binding.tvLocation.text = it
            // The location text uses the dark primary text color at alpha 128 of 255, about half
            // opacity.
            binding.tvLocation.setTextColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.darkPrimaryText
                    ), 128
                )
            )
        } ?: binding.tvLocation.remove()
        // The heading is hidden when null or empty, but its text is still assigned.
        binding.tvHeading.visibleIf(!item.header.isNullOrEmpty())
        binding.tvHeading.text = item.header

        // Without a source, the bill date and amount are cleared.
        item.event.source?.let { source ->
            val date = source.due_date
                ?.let { EliqDateTimeFormatter.getShortDate(it, appStructureRepository.dateFormat) }
            // The translated expiry label and the short date are joined by one space; a missing
            // due date gives an empty string rather than a bare label.
            val due = date?.let { "${translation.my_bills.expires} $it" }.orEmpty()
            binding.tvBillDate.text = due
            binding.tvAmount.text = Utilities.getCurrencyFormattedValue(source.amount)
        } ?: run {
            binding.tvBillDate.text = ""
            binding.tvAmount.text = ""
        }
        // The creation date is set on every bind, whether or not there is a source.
        binding.tvDate.text = EliqDateTimeFormatter.getNotificationDate(item.created_date, true)
        // Only the first row, position 0, hides its divider line.
        binding.lineView.line.visibleIf(position != 0)
        btnNotification.text = translation.my_bills.view_bill
    }

}
