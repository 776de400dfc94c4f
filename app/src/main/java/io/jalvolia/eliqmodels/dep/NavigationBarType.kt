package io.jalvolia.eliqmodels.dep

/**
 * What one side of the top bar shows. The config names them in lower case ("contact_item").
 */
enum class NavigationBarType {
    NAVIGATION_ITEM_NONE,
    CONTACT_ITEM,
    NOTIFICATION_ITEM
}
