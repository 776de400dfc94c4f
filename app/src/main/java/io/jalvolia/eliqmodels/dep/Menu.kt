/*
 * Holds a screen and navigation configuration as immutable values, pairing each day, month, year
 * and month-plus toggle list with its own default unit string.
 */
package io.jalvolia.eliqmodels.dep

/**
 * All eighteen properties are non-null and have no defaults, so every one must be supplied;
 * equality and copy() cover all of them.
 */
data class Menu(
    val tabBarPage: List<Item>,
    val homeCards: List<Item>,
    val settingsPage: List<Item>,
    val insightsDefaultFilter: String,
    val insightsPage: List<Item>,
    val dayToggles: List<Item>,
    val dayDefaultUnit: String,
    val monthToggles: List<Item>,
    val monthDefaultUnit: String,
    val yearToggles: List<Item>,
    val yearDefaultUnit: String,
    val monthPlusToggles: List<Item>,
    val monthPlusDefaultUnit: String,
    val pvCards: List<Item>,
    val welcomeScreens: List<WelcomeScreen>,
    val loginScreenType: List<LoginScreenType>,
    val customMessages: CustomMessage,
    val navigationBar: NavigationBar
)
