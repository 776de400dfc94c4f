/*
 * Converts parsed configuration item trees into domain models for the welcome screen, info card,
 * top view, navigation bar, chat provider and login screens. Each converter reads values from
 * named children of its receiver, either direct children or children at any depth below. Missing
 * or mistyped entries mostly fall back to an empty string, false or a NONE constant, but some
 * casts and enum lookups throw instead. No state is kept, so the converters can be called in any
 * order.
 */
package io.jalvolia.eliqdepparser

import io.jalvolia.eliqmodels.connect_meter.ConnectWebType
import io.jalvolia.eliqmodels.dep.ChatType
import io.jalvolia.eliqmodels.dep.InfoCard
import io.jalvolia.eliqmodels.dep.Item
import io.jalvolia.eliqmodels.dep.LoginScreenType
import io.jalvolia.eliqmodels.dep.NavigationBar
import io.jalvolia.eliqmodels.dep.NavigationBarType
import io.jalvolia.eliqmodels.dep.TopView
import io.jalvolia.eliqmodels.dep.WelcomeFont
import io.jalvolia.eliqmodels.dep.WelcomeScreen

/**
 * Returns one result per item, in the same order.
 */
fun List<Item>.toLoginScreenType(): List<LoginScreenType> = map { LoginScreenType.fromDep(it) }

/**
 * Only direct children are read. Any absent text field becomes an empty string, and an absent font
 * resolves to bold.
 */
fun Item.toWelcomeScreen(): WelcomeScreen {
    val header = findItem("header")?.value?.toString() ?: ""
    val body = findItem("body")?.value?.toString() ?: ""
    val imageResource = findItem("imageResource")?.value?.toString() ?: ""
    val backgroundResource = findItem("backgroundResource")?.value?.toString() ?: ""
    val font = findItem("fontResource")?.value?.toString().toWelcomeFont()
    val textColor = findItem("textColor")?.value?.toString() ?: ""
    return WelcomeScreen(header, body, imageResource, backgroundResource, font, textColor)
}

/**
 * Matching ignores case, so "SemiBold" maps to SEMI_BOLD. Null gives BOLD, and any unrecognised
 * name gives OTHER.
 */
fun String?.toWelcomeFont(): WelcomeFont {
    return when (this?.lowercase()) {
        "normal" -> WelcomeFont.NORMAL
        "semi-bold", "semi_bold", "semibold" -> WelcomeFont.SEMI_BOLD
        "bold", null -> WelcomeFont.BOLD
        else -> WelcomeFont.OTHER
    }
}


/**
 * Settings are found at any depth. The gradient colours, link text and image resources must be
 * present strings, or the cast throws. Title and description are read as flags that default to
 * false.
 */
fun Item.toInfoCard(): InfoCard {
    val gradientStartColor = subModuleItem("gradientStartColor").value as String
    val gradientEndColor = subModuleItem("gradientEndColor").value as String
    val title = subModuleItem("title").value as? Boolean ?: false
    val description = subModuleItem("description").value as? Boolean ?: false
    val linkText = subModuleItem("link_text").value as String
    val imageResources = subModuleItem("imageResources").value as String
    val linkColor = subModuleItem("linkColor").value as? String ?: ""
    val infoText = subModuleItem("infoText").value as? String ?: ""
    return InfoCard(
        gradientStartColor, gradientEndColor, title, description, linkText,
        imageResources, linkColor, infoText
    )
}

fun Item.toTopView(): TopView {
    val temperature = findItem("temperature")?.value as? Boolean ?: false
    val weatherIcons = findItem("weather_icons")?.value as? Boolean ?: false
    return TopView(temperature, weatherIcons)
}

/**
 * A side with no entry resolves to NAVIGATION_ITEM_NONE. Otherwise the value of its first child is
 * upper-cased before valueOf, so "navigation_item_none" also matches, and a name with no matching
 * constant throws.
 */
fun Item.toNavigationBarItem(): NavigationBar {
    val leftItem = subRootItem("left_item").items.firstOrNull()
    val rightItem = subRootItem("right_item").items.firstOrNull()
    val left = leftItem?.run { NavigationBarType.valueOf(value.toString().uppercase()) }
        ?: NavigationBarType.NAVIGATION_ITEM_NONE
    val right = rightItem?.run { NavigationBarType.valueOf(value.toString().uppercase()) }
        ?: NavigationBarType.NAVIGATION_ITEM_NONE
    return NavigationBar(left, right)
}

/**
 * A non-string or blank value gives NONE. So does a name that is not an exact, case-sensitive
 * constant name, because the IllegalArgumentException from valueOf is caught.
 */
fun Item.toChatType(): ChatType {
    val chatTypeString = subModuleItem("chat_provider_type").value.getStringOrNull() ?: return ChatType.NONE
    return try {
        ChatType.valueOf(chatTypeString)
    } catch (e: IllegalArgumentException) {
        ChatType.NONE
    }
}

fun String?.toConnectWebType(): ConnectWebType {
    return ConnectWebType.fromRemote(this)
}

// Private extension functions
private fun Any?.getStringOrNull() = (this as? String)?.takeIf { it.isNotBlank() }

// Shared with DepSections.kt

/** The first child of this name, or null. */
internal fun Item.findItem(name: String): Item? = items.firstOrNull { it.name == name }

/** The first child of this name; an empty item of that name when there is none. */
internal fun Item.subRootItem(name: String): Item = findItem(name) ?: Item(name = name)

/**
 * The first item of this name at any depth below this one (depth first), so a card's settings may
 * sit in groups; an empty item of that name when there is none.
 */
internal fun Item.subModuleItem(name: String): Item = findModuleItem(name) ?: Item(name = name)

/**
 * The search is pre-order: each child is checked, then its whole subtree, before the next sibling.
 * So for children [group containing "title", "title"], the nested one is returned.
 */
private fun Item.findModuleItem(name: String): Item? {
    for (child in items) {
        if (child.name == name) return child
        child.findModuleItem(name)?.let { return it }
    }
    return null
}
