/*
 * Renders a horizontal header item holding a contact button and a notifications button with an
 * unread badge. initViewItem must be called before either button responds: it sets which icon is
 * visible and attaches both click handlers. The contact handler asks the settings items use case
 * at click time which contact screen exists. updateUnreadNotifications can be called at any time
 * to refresh the badge.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase
import io.jalvolia.core.databinding.LayoutTopLeftRightBinding
import io.jalvolia.core.main_menu.ui.settings.contact_us.contact.ContactUsActivity
import io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form.ContactFormActivity
import io.jalvolia.core.notifications.NotificationsActivity
import io.jalvolia.core.utilities.extensions.hide
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.dep.NavigationBarType
import javax.inject.Inject

/**
 * This annotation is what fills settingsItemsUseCase; the use case is read only inside the contact
 * click handler.
 */
@AndroidEntryPoint
class TopLeftRightView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var settingsItemsUseCase: GetSettingsItemsUseCase

    private val binding = LayoutTopLeftRightBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // This forces horizontal layout whatever orientation the XML gives.
        orientation = HORIZONTAL
    }

    fun initViewItem(
        type: NavigationBarType
    ) = binding.run {
        // The icon matching type is shown, and NAVIGATION_ITEM_NONE additionally calls hide on the
        // notifications icon.
        ivContact.visibleIf(type == NavigationBarType.CONTACT_ITEM)
        ivNotifications.visibleIf(type == NavigationBarType.NOTIFICATION_ITEM)
        if (type == NavigationBarType.NAVIGATION_ITEM_NONE) {
            ivNotifications.hide()
        }

        // Both listeners are attached whatever the type, so visibility alone decides which one is
        // reachable.
        fabContact.setOnClickListener {
            when {
                // The contact form wins when both settings items exist; with neither, the click is
                // ignored.
                settingsItemsUseCase.getSettingItem(SettingsType.CONTACT_FORM) != null -> {
                    context.startActivity(
                        Intent(
                            context,
                            ContactFormActivity::class.java
                        )
                    )
                }
                settingsItemsUseCase.getSettingItem(SettingsType.CONTACT) != null -> {
                    context.startActivity(
                        Intent(
                            context,
                            ContactUsActivity::class.java
                        )
                    )
                }
                else -> {
                    // Contact unavailable;
                }
            }
        }

        fabNotifications.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    NotificationsActivity::class.java
                )
            )
        }
    }

    /**
     * A count of zero or less hides the badge, but its text is still set; for example, 3 shows a
     * badge reading "3".
     */
    fun updateUnreadNotifications(count: Int) {
        binding.notificationBadge.visibility =
            if (count > 0) View.VISIBLE else View.GONE

        binding.notificationBadge.text = "$count"
    }

}
