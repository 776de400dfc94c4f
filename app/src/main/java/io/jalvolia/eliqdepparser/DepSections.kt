/*
 * Maps the Item tree of a parsed config onto the dep models, with one public function per
 * top-level section. Each function first selects its section with subRootItem. It then reads
 * nested groups with subRootItem, using their items lists as they are, and single values with
 * findItem. Every findItem read has a fallback for a missing item or value. Private helpers build
 * the smaller nested models.
 */
package io.jalvolia.eliqdepparser

import io.jalvolia.eliqmodels.dep.AccountBalanceCard
import io.jalvolia.eliqmodels.dep.BillingDetailItem
import io.jalvolia.eliqmodels.dep.BillsTab
import io.jalvolia.eliqmodels.dep.Blocks
import io.jalvolia.eliqmodels.dep.CO2Card
import io.jalvolia.eliqmodels.dep.CustomMessage
import io.jalvolia.eliqmodels.dep.Formats
import io.jalvolia.eliqmodels.dep.HomePVCard
import io.jalvolia.eliqmodels.dep.Item
import io.jalvolia.eliqmodels.dep.LoginEmailScreen
import io.jalvolia.eliqmodels.dep.Menu
import io.jalvolia.eliqmodels.dep.TermsConditionPrompt

// The sections of a parsed config (see EliqParser): "menu", "blocks" and "formats".

/**
 * The "menu" section of a parsed config (see [EliqParser]). A missing list is empty, a missing
 * default unit or filter is "".
 */
fun Item.toMenu(): Menu = subRootItem("menu").run {
    // Text settings go through toString, so a number value that EliqParser produced becomes its
    // text, for example 5 becomes "5".
    Menu(
        tabBarPage = subRootItem("tabBarPage").items,
        homeCards = subRootItem("homeCards").items,
        settingsPage = subRootItem("settingsPage").items,
        insightsDefaultFilter = findItem("insightsDefaultFilter")?.value?.toString() ?: "",
        insightsPage = subRootItem("insightsPage").items,
        dayToggles = subRootItem("dayToggles").items,
        dayDefaultUnit = findItem("dayDefaultUnit")?.value?.toString() ?: "",
        monthToggles = subRootItem("monthToggles").items,
        monthDefaultUnit = findItem("monthDefaultUnit")?.value?.toString() ?: "",
        yearToggles = subRootItem("yearToggles").items,
        yearDefaultUnit = findItem("yearDefaultUnit")?.value?.toString() ?: "",
        monthPlusToggles = subRootItem("monthPlusToggles").items,
        monthPlusDefaultUnit = findItem("monthPlusDefaultUnit")?.value?.toString() ?: "",
        pvCards = subRootItem("pvCards").items,
        welcomeScreens = subRootItem("welcomeScreens").items.map { it.toWelcomeScreen() },
        loginScreenType = subRootItem("loginScreenType").items.toLoginScreenType(),
        customMessages = subRootItem("customMessages").toCustomMessage(),
        navigationBar = subRootItem("navigationBar").toNavigationBarItem()
    )
}

/**
 * The "blocks" section of a parsed config. Its "infoCard" must hold the four String settings
 * that [toInfoCard] casts; a missing flag is false.
 */
fun Item.toBlocks(): Blocks = subRootItem("blocks").run {
    // Flags are read with as? Boolean, so a value that is not a Boolean, such as the string
    // "true", counts as false. loginEmailScreen reads "icon" two levels down with findItem.
    // accountBalanceCard takes the "features" group inside its own group.
    Blocks(
        billsCard = subRootItem("billsCard").toBillsTab(),
        accountBalanceCard = AccountBalanceCard(subRootItem("accountBalanceCard").subRootItem("features").items),
        topView = subRootItem("topView").toTopView(),
        infoCard = subRootItem("infoCard").toInfoCard(),
        co2Card = CO2Card(subRootItem("co2Card").items),
        pvCard = HomePVCard(subRootItem("pvCard").items),
        termsConditionPrompt = TermsConditionPrompt(subRootItem("termsConditionPrompt").items),
        billingDetailItem = BillingDetailItem(subRootItem("billingDetailItem").items),
        chatType = subRootItem("chatType").toChatType(),
        loginEmailScreen = LoginEmailScreen(findItem("loginEmailScreen")?.findItem("icon")?.value?.toString() ?: ""),
        showPersonalisedImages = findItem("showPersonalisedImages")?.value as? Boolean ?: false,
        showBreakdownInfo = findItem("showBreakdownInfo")?.value as? Boolean ?: false,
        showMultipleLocationIcon = findItem("showMultipleLocationIcon")?.value as? Boolean ?: false,
        connectWebType = findItem("connectWebType")?.value?.toString().toConnectWebType()
    )
}

/** The "formats" section of a parsed config; a missing or blank date format is null. */
fun Item.toFormats(): Formats =
    Formats(dateFormat = (subRootItem("formats").findItem("dateFormat")?.value as? String)?.takeIf { it.isNotBlank() })

/**
 * Both flags follow the same Boolean rule, so an empty group gives false and false.
 */
private fun Item.toCustomMessage(): CustomMessage = CustomMessage(
    preLogin = findItem("preLogin")?.value as? Boolean ?: false,
    postLogin = findItem("postLogin")?.value as? Boolean ?: false
)

/**
 * A number value for the prefix is kept as its text, for example 12 becomes "12".
 */
private fun Item.toBillsTab(): BillsTab = BillsTab(
    headerFeatures = subRootItem("headerFeatures").items,
    transactionFeatures = subRootItem("transactionFeatures").items,
    sharedPdfNamePrefix = findItem("sharedPdfNamePrefix")?.value?.toString() ?: ""
)
