/*
 * Turns the parsed app-structure config into the lists and flags the app reads: the raw JSON is
 * parsed once, then split lazily into menu, blocks and formats views that all getters share. List
 * getters map config entries onto app enums and keep the configured order, dropping names that
 * match no constant instead of failing. Flag and block getters pass values from the views straight
 * through. Getters that map lists rebuild them on each call, so callers get fresh lists but repeat
 * the mapping work.
 */
package io.jalvolia.appstructure.data

import android.content.res.AssetManager
import io.jalvolia.appstructure.domain.model.AccountBalanceCardFeatures
import io.jalvolia.appstructure.domain.model.BillsTabFeatures
import io.jalvolia.appstructure.domain.model.BrowserType
import io.jalvolia.appstructure.domain.model.CardFeature
import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.model.InsightsCard
import io.jalvolia.appstructure.domain.model.InsightsFeature
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.model.InsightsTabConfig
import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.appstructure.domain.model.MainTabScreen
import io.jalvolia.appstructure.domain.model.PVCard
import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.appstructure.domain.model.SettingsItem
import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.model.SupportedCustomMessage
import io.jalvolia.appstructure.domain.model.WebUrl
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.eliqdepparser.EliqParser
import io.jalvolia.eliqdepparser.findItem
import io.jalvolia.eliqdepparser.toBlocks
import io.jalvolia.eliqdepparser.toFormats
import io.jalvolia.eliqdepparser.toInfoCard
import io.jalvolia.eliqdepparser.toMenu
import io.jalvolia.eliqmodels.connect_meter.ConnectWebType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.dep.ChatType
import io.jalvolia.eliqmodels.dep.InfoCard
import io.jalvolia.eliqmodels.dep.Item
import io.jalvolia.eliqmodels.dep.LoginEmailScreen
import io.jalvolia.eliqmodels.dep.LoginScreenType
import io.jalvolia.eliqmodels.dep.TopView
import io.jalvolia.eliqmodels.dep.WelcomeScreen
import io.jalvolia.eliqmodels.fuel.FuelType
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Reads the app structure from the asset [CONFIG_ASSET], parsed by [EliqParser] on first use.
 *
 * List entries name their enum constant in their value ("HOME"); names the app does not know are
 * left out. Named children give an entry's settings: "label", "browser", "url" and "endpoint" for
 * a tab; "title", "icon", "url" and "content" for a settings row, whose section header lists the
 * rows as its entries; "features", "cards", "filters" and "defaultFuel" for an insights tab.
 */
class AppStructureRepositoryImpl(
    private val assets: AssetManager,
    private val parser: EliqParser
) : AppStructureRepository {

    /**
     * Nothing is read until a getter first needs it. A missing asset, or a parser that throws,
     * fails that getter; because lazy keeps no failed result, the next access tries again.
     */
    private val root by lazy {
        parser.parse(assets.open(CONFIG_ASSET).bufferedReader().use { it.readText() })
    }
    /**
     * Each view is derived from root once and then reused by every later getter.
     */
    private val menu by lazy { root.toMenu() }
    private val blocks by lazy { root.toBlocks() }
    private val formats by lazy { root.toFormats() }

    /**
     * Entries whose value names no MainTab are skipped. A missing label becomes "", and browser
     * must match a BrowserType name exactly, so "webview" gives null.
     */
    override fun getMainTabs(): List<MainTabScreen> = menu.tabBarPage.mapNotNull { item ->
        val type = item.toEnum<MainTab>() ?: return@mapNotNull null
        MainTabScreen(
            type = type,
            customLabel = item.setting("label")?.toString() ?: "",
            browserType = item.setting("browser")?.let { browser -> BrowserType.entries.find { it.name == browser } },
            link = item.toWebUrl()
        )
    }

    override fun getHomeCards(): List<HomeCard> = menu.homeCards.toEnums()

    /**
     * Only the first INFO_CARD entry is read, and only its unnamed children count as cards; with
     * no INFO_CARD entry the result is empty.
     */
    override fun getInfoLinkCards(): List<InfoCard> =
        menu.homeCards.find { it.toEnum<HomeCard>() == HomeCard.INFO_CARD }
            ?.items
            ?.filter { it.name.isEmpty() }
            ?.map { it.toInfoCard() }
            .orEmpty()

    /**
     * Each section gives its header (when its own value names a SettingsType) followed by its
     * known rows. For a section MY_ACCOUNT with rows PERSONAL_DETAILS and an unknown FOO, the
     * output is MY_ACCOUNT as header, then PERSONAL_DETAILS. A section with an unknown name still
     * adds its rows.
     */
    override fun getSettingsItems(): List<SettingsItem> = menu.settingsPage.flatMap { section ->
        val header = section.toEnum<SettingsType>()?.let { section.toSettingsItem(it, isHeader = true) }
        val rows = section.items.filter { it.name.isEmpty() }.mapNotNull { row ->
            row.toEnum<SettingsType>()?.let { row.toSettingsItem(it, isHeader = false) }
        }
        listOfNotNull(header) + rows
    }

    override fun getInsightsTabs(): List<InsightsPeriod> = menu.insightsPage.toEnums()

    override fun getInsightsTabConfig(period: InsightsPeriod): InsightsTabConfig {
        // Null when the period is not configured; the config then has no features, cards or
        // filters and starts on electricity.
        val tab = menu.insightsPage.find { it.toEnum<InsightsPeriod>() == period }
        // The when covers every InsightsPeriod, so a new period needs its own default unit here
        // before this compiles.
        val defaultUnit = when (period) {
            InsightsPeriod.DAY -> menu.dayDefaultUnit
            InsightsPeriod.MONTH -> menu.monthDefaultUnit
            InsightsPeriod.YEAR -> menu.yearDefaultUnit
        }
        return InsightsTabConfig(
            features = tab?.findItem("features")?.items?.toEnums<InsightsFeature>().orEmpty(),
            cards = tab?.findItem("cards")?.items?.toEnums<InsightsCard>().orEmpty(),
            filters = tab?.findItem("filters")?.items?.toEnums<SelectableGraph>().orEmpty(),
            defaultFilter = SelectableGraph.entries.find { it.name == menu.insightsDefaultFilter },
            defaultFuel = tab?.setting("defaultFuel")?.let { FuelType.fromRemote(it.toString()) } ?: FuelType.ELECTRICITY,
            defaultUnit = ConsumptionUnit.fromRemote(defaultUnit)
        )
    }

    /**
     * Builds the whole tab config on each call only to read its filters.
     */
    override fun getInsightsSelectableGraphs(period: InsightsPeriod): List<SelectableGraph> =
        getInsightsTabConfig(period).filters

    override val pVCards: List<PVCard>
        get() = menu.pvCards.toEnums()

    override fun getWelcomeScreens(): List<WelcomeScreen> = menu.welcomeScreens

    override fun getLoginScreenTypes(): List<LoginScreenType> = menu.loginScreenType

    override fun getLoginEmailScreen(): LoginEmailScreen = blocks.loginEmailScreen

    /**
     * Exhaustive over SupportedCustomMessage, so a new kind must be mapped here.
     */
    override fun isCustomMessageEnabled(message: SupportedCustomMessage): Boolean = when (message) {
        SupportedCustomMessage.PRE_LOGIN -> menu.customMessages.preLogin
        SupportedCustomMessage.POST_LOGIN -> menu.customMessages.postLogin
    }

    override val chatType: ChatType
        get() = blocks.chatType

    override val connectWebType: ConnectWebType
        get() = blocks.connectWebType

    override fun getAccountBalanceCardFeaturesStructure(): AccountBalanceCardFeatures =
        AccountBalanceCardFeatures(blocks.accountBalanceCard.features.toEnums())

    override fun getBillsTabFeatures(): BillsTabFeatures = blocks.billsCard.let {
        BillsTabFeatures(
            headerFeatures = it.headerFeatures.toEnums(),
            transactionFeatures = it.transactionFeatures.toEnums(),
            sharedPdfNamePrefix = it.sharedPdfNamePrefix
        )
    }

    override val homeTopView: TopView
        get() = blocks.topView

    override val dateFormat: String?
        get() = formats.dateFormat

    override val showPersonalisedImages: Boolean
        get() = blocks.showPersonalisedImages

    override val showBreakdownInfo: Boolean
        get() = blocks.showBreakdownInfo

    override val showMultipleLocationIcon: Boolean
        get() = blocks.showMultipleLocationIcon

    /**
     * A missing title or url stays null, a missing icon becomes "", and a missing content child
     * gives an empty list.
     */
    private fun Item.toSettingsItem(type: SettingsType, isHeader: Boolean) = SettingsItem(
        type = type,
        title = setting("title")?.toString(),
        resourceName = setting("icon")?.toString() ?: "",
        isHeader = isHeader,
        url = setting("url")?.toString(),
        content = findItem("content")?.items.orEmpty()
    )

    /**
     * "endpoint" gives an [WebUrl.Indirect] link; a "url" with placeholders a [WebUrl.Raw] one,
     * any other URL a [WebUrl.Parsed] one. No link is an empty raw one.
     */
    private fun Item.toWebUrl(): WebUrl {
        // An endpoint wins even when a url is also set.
        setting("endpoint")?.let { return WebUrl.Indirect(it.toString()) }
        val url = setting("url")?.toString() ?: return WebUrl.Raw("")
        // A url holding a placeholder such as {LOCATION-ID} stays raw even if it would parse. So
        // does one OkHttp cannot parse, for example one without an http or https scheme.
        return if (!url.contains('{') && url.toHttpUrlOrNull() != null) WebUrl.Parsed(url) else WebUrl.Raw(url)
    }

    /**
     * Null both when the child is absent and when it has no value.
     */
    private fun Item.setting(name: String): Any? = findItem(name)?.value

    /**
     * Matches the value against constant names exactly and case-sensitively; a non-string or
     * absent value matches nothing.
     */
    private inline fun <reified E : Enum<E>> Item.toEnum(): E? = enumValues<E>().find { it.name == value }

    /**
     * Keeps the configured order and any duplicates, and drops entries that name no constant of E.
     */
    private inline fun <reified E : Enum<E>> List<Item>.toEnums(): List<E> = mapNotNull { it.toEnum<E>() }

    companion object {
        /** The app-structure config, under app/src/main/assets. */
        const val CONFIG_ASSET = "app_structure.json"
    }
}
