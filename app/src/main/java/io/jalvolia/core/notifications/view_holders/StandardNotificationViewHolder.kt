/*
 * Binds a standard notification to its list row: location, heading, message, creation date,
 * divider and an optional action button. The button label prefers the remote text passed on each
 * bind and falls back to the text fixed when the holder was built.
 */
package io.jalvolia.core.notifications.view_holders

import android.view.View
import io.jalvolia.core.databinding.NotificationStandardItemBinding
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.extensions.isNotNull
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.notifications.Notification

class StandardNotificationViewHolder(
    private val binding: NotificationStandardItemBinding,
    private val buttonText: String?,
    var notification: Notification? = null
) : BaseViewHolder(binding.root) {

    fun drawView(
        item: Notification,
        position: Int,
        locationTitle: String?,
        remoteButtonText: String?,
        buttonListener: ((View) -> Unit)? = null
    ) {
        binding.tvLocation.text = locationTitle
        binding.tvHeading.text = item.header
        binding.tvMessage.text = item.content
        binding.tvDate.text = EliqDateTimeFormatter.getNotificationDate(item.created_date, true)
        // If both texts are null the label is empty, and the button is hidden further down.
        binding.btnNotification.text = remoteButtonText ?: buttonText.orEmpty()
        // Passing null clears any listener left over from a recycled row; otherwise the lambda is
        // wrapped as an OnClickListener.
        binding.btnNotification.setOnClickListener(buttonListener?.let { listener -> View.OnClickListener { listener(it) } })
        // Only null hides the location, so an empty title still leaves the view visible.
        binding.tvLocation.visibleIf(locationTitle != null)
        binding.lineView.line.visibleIf(position != 0)
        binding.tvHeading.visibleIf(!item.header.isNullOrEmpty())
        // Visibility follows the same two texts that chose the label.
        binding.btnNotification.visibleIf(remoteButtonText.isNotNull() || buttonText.isNotNull())
    }
}
