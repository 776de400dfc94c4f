package io.jalvolia.core.main_menu.ui.settings.contact_us.contact

import androidx.annotation.DrawableRes

/** A way to reach customer service: its icon, its text and what a tap does. */
data class ContactUsItem(
    @DrawableRes val icon: Int,
    val text: String,
    val key: ContactUsKey,
)

/** The contact screen's rows and its row of social-media icons. */
data class ContactUsItems(
    val contactItems: List<ContactUsItem>,
    val socialMediaItems: List<ContactUsItem>,
)
