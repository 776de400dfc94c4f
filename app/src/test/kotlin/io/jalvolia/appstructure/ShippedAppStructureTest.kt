/*
 * Reads the shipped app structure through the real repository and parser, then checks what the use
 * cases build from it: main tabs, home cards, settings rows, insights tabs and the login screens.
 * Each test pins values of that asset, so an edit to app_structure.json means updating the
 * expected lists here. Robolectric provides the application's AssetManager that the repository
 * reads from.
 */
package io.jalvolia.appstructure

import io.jalvolia.appstructure.data.AppStructureRepositoryImpl
import io.jalvolia.appstructure.domain.model.CardFeature
import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.model.InsightsCard
import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.model.WebUrl
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.appstructure.domain.usecase.GetInfoLinkCardsUseCase
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabsUseCase
import io.jalvolia.appstructure.domain.usecase.GetLoginScreenTypeUseCase
import io.jalvolia.appstructure.domain.usecase.GetMainTabsUseCase
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase
import io.jalvolia.eliqdepparser.EliqParser
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.dep.ChatType
import io.jalvolia.eliqmodels.dep.LoginScreenType
import io.jalvolia.eliqmodels.dep.WelcomeFont
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shipped asset app_structure.json, read as the app reads it. */
@RunWith(RobolectricTestRunner::class)
class ShippedAppStructureTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own repository and no
     * parsed state is shared.
     */
    private val repository = AppStructureRepositoryImpl(RuntimeEnvironment.getApplication().assets, EliqParser())

    @Test
    fun `tabs fit the bottom navigation and the web tab asks the backend for its page`() {
        val tabs = GetMainTabsUseCase(repository)()

        // BottomNavigationView holds at most five items.
        assertEquals(listOf(MainTab.HOME, MainTab.INSIGHTS, MainTab.TOP_UP, MainTab.WEB, MainTab.ACCOUNT), tabs.map { it.type })
        // The link comes back with both placeholders still in it.
        assertEquals(WebUrl.Indirect("{APIV3URL}/v3/locations/{{location_id}}/link"), tabs.single { it.type == MainTab.WEB }.link)
    }

    @Test
    fun `every home card is on once, PV cards coming through the consumption slot`() {
        val cards = GetHomeCardsUseCase(repository)()

        // Every HomeCard entry except PV_CARD and PV_DISAGG must be listed; those two are expected
        // to come through the consumption slot, not as cards of their own.
        assertEquals(HomeCard.entries.toSet() - HomeCard.PV_CARD - HomeCard.PV_DISAGG, cards.toSet())
        // Equal sizes mean no card is listed twice.
        assertEquals(cards.size, cards.toSet().size)
        // Without an info link card the INFO_CARD is dropped from the home screen.
        assertEquals("Read more", GetInfoLinkCardsUseCase(repository)().single().linkText)
        // The account balance card's features, in the order the asset lists them.
        assertEquals(
            listOf(CardFeature.ACCOUNT_BALANCE, CardFeature.BALANCE_DATE, CardFeature.LATEST_BILL, CardFeature.PAYMENT_BUTTON,
                CardFeature.BILL_INFO, CardFeature.VIEW_BILL, CardFeature.INFO_BUTTON),
            repository.getAccountBalanceCardFeaturesStructure().cardFeatures
        )
    }

    @Test
    fun `every settings row is on, under its section, and the flags hide rows`() {
        val useCase = GetSettingsItemsUseCase(repository)
        val headers = listOf(SettingsType.MY_ACCOUNT, SettingsType.MY_HOME, SettingsType.BILLING, SettingsType.SETTINGS,
            SettingsType.GENERAL_SETTINGS, SettingsType.CUSTOMER_SERVICE, SettingsType.PAYMENTS, SettingsType.METER_READS,
            SettingsType.DIGITAL_METER, SettingsType.PREPAYMENT)
        // Every SettingsType that is not a section header or BUILD_ID must yield a row.
        val rows = SettingsType.entries - headers - SettingsType.BUILD_ID
        rows.forEach { assertNotNull("$it row", useCase.getSettingItem(it)) }
        // The full list opens with a header row.
        assertTrue(useCase().first().isHeader)

        val contact = useCase.getSettingItem(SettingsType.CONTACT)!!.content
        // The contact row's entries by value, in order; the last one groups four social media
        // links.
        assertEquals(listOf("mail", "phone", "chat", "web_link", "social_media_links"), contact.map { it.value })
        assertEquals(4, contact.last().items.size)
        // The terms link is taken from the asset as it stands.
        assertEquals("https://portal.example/terms", useCase.getSettingItem(SettingsType.LINK)!!.url)

        val hidden = listOf(SettingsType.METER_READS_HISTORY, SettingsType.HOURLY_TARIFF, SettingsType.LANGUAGE, SettingsType.VIEW_UPDATE_TARIFF)
        // Each hide flag must remove exactly its own row and leave the rest in order.
        val shown = useCase(hideMeterReadDate = true, hideHourlyTariff = true, hideLanguage = true, hideViewUpdateTariff = true)
        assertEquals(useCase().filterNot { it.type in hidden }, shown)

        val myHome = listOf(SettingsType.MY_HOME, SettingsType.ADDRESS, SettingsType.HOME_PROFILE, SettingsType.PV_SYSTEM, SettingsType.METER_CONNECTION)
        // getMyHomeItems returns the My Home header and its four rows, in this order.
        assertEquals(myHome, useCase.getMyHomeItems().map { it.type })
        // hideMultipleUserHeader drops the whole My Home block, header included.
        assertEquals(useCase().filterNot { it.type in myHome }, useCase(hideMultipleUserHeader = true))
    }

    @Test
    fun `insights tabs offer their cards, overlays and units`() {
        val config = GetInsightsTabConfigUseCase(repository)

        // Only day, month and year tabs are shipped, in that order.
        assertEquals(listOf(InsightsPeriod.DAY, InsightsPeriod.MONTH, InsightsPeriod.YEAR), GetInsightsTabsUseCase(repository)())
        assertEquals(listOf(InsightsCard.GRID, InsightsCard.ELECTRICITY_PRICE_CARD), config(InsightsPeriod.DAY).cards)
        // Only membership is checked for month, so its other cards may change without failing this
        // test.
        assertTrue(InsightsCard.SIMILAR_HOMES in config(InsightsPeriod.MONTH).cards)
        // The year graphs are read straight from the repository, not through the config use case.
        assertEquals(listOf(SelectableGraph.ELECTRICITY_PRICE, SelectableGraph.TEMPERATURE), repository.getInsightsSelectableGraphs(InsightsPeriod.YEAR))
        assertEquals(ConsumptionUnit.ENERGY, config(InsightsPeriod.MONTH).defaultUnit)
        // No default filter is set for the month tab.
        assertEquals(null, config(InsightsPeriod.MONTH).defaultFilter)
    }

    @Test
    fun `login offers BankID, magic link and sign-up, under a bold welcome page, with web chat`() {
        // The login methods in screen order; sign-up confirms by ticket.
        assertEquals(
            listOf(LoginScreenType.BankId, LoginScreenType.Email, LoginScreenType.EmailSignupLink(LoginScreenType.EmailSignupLink.ConfirmMethod.Ticket)),
            GetLoginScreenTypeUseCase(repository)()
        )
        // The asset must hold exactly one welcome screen.
        val welcome = repository.getWelcomeScreens().single()
        assertEquals("Welcome", welcome.header)
        assertEquals(WelcomeFont.BOLD, welcome.backgroundFont)
        assertEquals("logo", repository.getLoginEmailScreen().icon)
        assertEquals(ChatType.WEB_BASED, repository.chatType)
    }
}
