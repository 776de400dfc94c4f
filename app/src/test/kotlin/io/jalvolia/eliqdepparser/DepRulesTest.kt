/*
 * Pins the rules that turn config read by EliqParser into the app's model values: login screen
 * types, welcome fonts and pages, navigation bar items and chat types. parse turns JSON text into
 * a node, and the to... extension functions read that node. Each test feeds several inputs at once
 * and compares the whole result list, so each output lines up with the input at the same position.
 */
package io.jalvolia.eliqdepparser

import io.jalvolia.eliqmodels.dep.ChatType
import io.jalvolia.eliqmodels.dep.LoginScreenType
import io.jalvolia.eliqmodels.dep.LoginScreenType.EmailSignupLink.ConfirmMethod
import io.jalvolia.eliqmodels.dep.NavigationBar
import io.jalvolia.eliqmodels.dep.NavigationBarType
import io.jalvolia.eliqmodels.dep.WelcomeFont
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules by which config entries become login types, fonts, navigation icons and chat types. */
class DepRulesTest {

    private val parser = EliqParser()

    @Test
    fun `login types come from the entry value, PAYG allowing the phone only when SMS login is enabled`() {
        // Unknown values such as LOGIN_SOMETHING_ELSE fall back to Email. For LOGIN_PAYG only the
        // object whose "SMS login" enabled is the boolean true, with no items list, allows the
        // phone. A string "true", an added items array or a bare string all give false.
        val types = parser.parse(
            """[
              "LOGIN_EMAIL", "LOGIN_EMAIL_ACCOUNT", "LOGIN_KEYCLOAK_WEB", "LOGIN_EMAIL_SIGNUP_LINK", "LOGIN_REGISTER_WEB",
              "LOGIN_BANKID", "LOGIN_SOMETHING_ELSE",
              {"value": "LOGIN_PAYG", "SMS login": {"enabled": true}},
              {"value": "LOGIN_PAYG", "SMS login": {"enabled": "true"}},
              {"value": "LOGIN_PAYG", "SMS login": {"enabled": true}, "items": [{"name": "SMS login", "enabled": true}]},
              "LOGIN_PAYG"
            ]"""
        ).items.toLoginScreenType()

        // Both signup-link values give EmailSignupLink: LOGIN_EMAIL_SIGNUP_LINK confirms by
        // Ticket, LOGIN_REGISTER_WEB by Redirect.
        assertEquals(
            listOf(
                LoginScreenType.Email, LoginScreenType.EmailAccount, LoginScreenType.KeycloakWeb,
                LoginScreenType.EmailSignupLink(ConfirmMethod.Ticket), LoginScreenType.EmailSignupLink(ConfirmMethod.Redirect),
                LoginScreenType.BankId, LoginScreenType.Email,
                LoginScreenType.MySmartE(allowPhone = true),
                LoginScreenType.MySmartE(allowPhone = false),
                LoginScreenType.MySmartE(allowPhone = false),
                LoginScreenType.MySmartE(allowPhone = false)
            ),
            types
        )
    }

    @Test
    fun `welcome fonts match their names ignoring case, bold when missing`() {
        // The three spellings of semi bold match SEMI_BOLD, so case and the hyphen or underscore
        // are ignored; null gives BOLD, and an unknown name such as italic gives OTHER.
        val fonts = listOf("normal", "Semi-Bold", "semi_bold", "SEMIBOLD", "Bold", null, "italic").map { it.toWelcomeFont() }

        assertEquals(
            listOf(WelcomeFont.NORMAL, WelcomeFont.SEMI_BOLD, WelcomeFont.SEMI_BOLD, WelcomeFont.SEMI_BOLD, WelcomeFont.BOLD, WelcomeFont.BOLD, WelcomeFont.OTHER),
            fonts
        )
        // With no font key the page's backgroundFont is BOLD, the same as for a null name;
        // imageResource is read into imageResourceName.
        val page = parser.parse("""{"header": "Hi", "body": "Text", "imageResource": "logo"}""").toWelcomeScreen()
        assertEquals(listOf("Hi", "Text", "logo", WelcomeFont.BOLD), listOf(page.header, page.body, page.imageResourceName, page.backgroundFont))
    }

    @Test
    fun `navigation bar reads the first entry of each side, none when a side is missing`() {
        // Only the first left item counts, so contact_item is dropped; with no right_item the
        // second slot is NAVIGATION_ITEM_NONE.
        val bar = parser.parse("""{"left_item": ["notification_item", "contact_item"]}""").toNavigationBarItem()

        assertEquals(NavigationBar(NavigationBarType.NOTIFICATION_ITEM, NavigationBarType.NAVIGATION_ITEM_NONE), bar)
    }

    @Test
    fun `chat type is the exact provider name, none when missing, blank or unknown`() {
        // The key is found at the top level or under settings; the lower-case name, a blank string
        // and a missing key all give NONE.
        val types = listOf(
            """{"chat_provider_type": "WEB_BASED"}""",
            """{"settings": {"chat_provider_type": "WEB_BASED"}}""",
            """{"chat_provider_type": "web_based"}""",
            """{"chat_provider_type": " "}""",
            """{}"""
        ).map { parser.parse(it).toChatType() }

        assertEquals(listOf(ChatType.WEB_BASED, ChatType.WEB_BASED, ChatType.NONE, ChatType.NONE, ChatType.NONE), types)
    }
}
