/*
 * Lists the actions a contact item can trigger and maps them to and from lowercase remote strings.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact

enum class ContactUsKey {
    MAIL,
    PHONE,
    WEB_LINK,
    CHAT,
    FACEBOOK,
    INSTAGRAM,
    TWITTER,
    LINKEDIN,
    SOCIAL_MEDIA_LINKS,
    NOT_IMPLEMENTED;

    companion object {
        /**
         * Gives the lowercase name, e.g. WEB_LINK becomes web_link.
         */
        fun ContactUsKey.toRemote(): String = name.lowercase()

        /**
         * Uppercases before lookup, so web_link maps to WEB_LINK; any unknown string yields
         * NOT_IMPLEMENTED instead of throwing.
         */
        fun fromRemote(key: String): ContactUsKey = try {
            ContactUsKey.valueOf(key.uppercase())
        } catch (e: Exception) {
            ContactUsKey.NOT_IMPLEMENTED
        }
    }
}
