package io.jalvolia.appstructure.domain.repository

import io.jalvolia.appstructure.domain.model.AccountBalanceCardFeatures
import io.jalvolia.appstructure.domain.model.BillsTabFeatures
import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.model.InsightsTabConfig
import io.jalvolia.appstructure.domain.model.MainTabScreen
import io.jalvolia.appstructure.domain.model.PVCard
import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.appstructure.domain.model.SettingsItem
import io.jalvolia.appstructure.domain.model.SupportedCustomMessage
import io.jalvolia.eliqmodels.connect_meter.ConnectWebType
import io.jalvolia.eliqmodels.dep.ChatType
import io.jalvolia.eliqmodels.dep.InfoCard
import io.jalvolia.eliqmodels.dep.LoginEmailScreen
import io.jalvolia.eliqmodels.dep.LoginScreenType
import io.jalvolia.eliqmodels.dep.TopView
import io.jalvolia.eliqmodels.dep.WelcomeScreen

/**
 * The app structure: which tabs, home cards, settings rows, insights tabs and login types the app
 * shows, and how, as configured in the app-structure ("DEP") config.
 */
interface AppStructureRepository {

    /** The bottom-navigation tabs, in order. */
    fun getMainTabs(): List<MainTabScreen>

    /** The home cards, in order. */
    fun getHomeCards(): List<HomeCard>

    /** The info link cards configured under the INFO_CARD home card. */
    fun getInfoLinkCards(): List<InfoCard>

    /** The settings rows, in order, each section's header before its rows. */
    fun getSettingsItems(): List<SettingsItem>

    /** The insights tabs, in order. */
    fun getInsightsTabs(): List<InsightsPeriod>

    fun getInsightsTabConfig(period: InsightsPeriod): InsightsTabConfig

    fun getInsightsSelectableGraphs(period: InsightsPeriod): List<SelectableGraph>

    /** The PV tab cards and PV card options. */
    val pVCards: List<PVCard>

    fun getWelcomeScreens(): List<WelcomeScreen>

    fun getLoginScreenTypes(): List<LoginScreenType>

    fun getLoginEmailScreen(): LoginEmailScreen

    fun isCustomMessageEnabled(message: SupportedCustomMessage): Boolean

    val chatType: ChatType

    val connectWebType: ConnectWebType

    fun getAccountBalanceCardFeaturesStructure(): AccountBalanceCardFeatures

    fun getBillsTabFeatures(): BillsTabFeatures

    val homeTopView: TopView

    /** The date pattern of short dates; null for the locale's own. */
    val dateFormat: String?

    val showPersonalisedImages: Boolean

    val showBreakdownInfo: Boolean

    val showMultipleLocationIcon: Boolean
}
