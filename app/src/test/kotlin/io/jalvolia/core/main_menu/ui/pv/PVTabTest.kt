/*
 * Checks the PV tab against savings the stub backend computes. The bottom tabs come from the
 * LoginTypesConfig shadow's tabs string, which is set before the session is stored and cleared
 * after each test. One test compares the month, year and lifetime texts with pvSavings, formatted
 * by the app's currency formatter. The other removes the panels and checks that the PV item goes
 * away.
 */
package io.jalvolia.core.main_menu.ui.pv

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.login.LoginTypesConfig
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.main_menu.MenuScreen
import io.jalvolia.core.main_menu.listTexts
import io.jalvolia.core.main_menu.tabBarFromSplash
import io.jalvolia.core.storeSession
import io.jalvolia.core.utilities.Utilities
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The PV tab of a config whose tab bar lists PV shows the savings of Anna's PV system as the backend computes them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3600dp", shadows = [LoginTypesConfig::class])
class PVTabTest {
    private val server = BackendStub.start(8040)

    @Before
    fun session() {
        // The tabs are given as a string of quoted screen names, which puts PV between home and
        // account.
        LoginTypesConfig.tabs = "\"HOME\", \"PV\", \"ACCOUNT\""
        storeSession(server)
    }

    @After
    fun stop() {
        // The shadow's tabs are reset to null, so that later tests see the config without this
        // override.
        LoginTypesConfig.tabs = null
        server.stop()
    }

    @Test
    fun pvTabShowsTheBackendsSavings() {
        val tab = tabBarFromSplash()
        tab.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = MenuScreen.PV.menuItemId
        val today = LocalDate.now()
        // Using the start of tomorrow as the end lets today count in full.
        val tomorrow = today.plusDays(1).atStartOfDay()
        val expected = listOf(
            today.withDayOfMonth(1).atStartOfDay(),
            today.withDayOfYear(1).atStartOfDay(),
            LocalDateTime.parse("2023-05-04T00:00:00"),
        ).map { Utilities.getCurrencyFormattedValue(server.pvSavings(2001, it, tomorrow), false) }
        val shown = { listOf(R.id.tvThisMonth, R.id.tvThisYear, R.id.tvLifetime).map { tab.findViewById<TextView?>(it)?.text?.toString() } }
        // A timeout is swallowed, so that the assertEquals below shows both lists.
        runCatching { idleUntil { shown() == expected } }
        assertEquals(expected, shown())
    }

    @Test
    fun aHomeWithoutPanelsHasNoPvTab() {
        server.removeSolarPanels(2001)
        val tab = tabBarFromSplash()
        val navigation = tab.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        // The item can vanish only after the tab bar is built, so its removal is polled for.
        runCatching { idleUntil { navigation.menu.findItem(MenuScreen.PV.menuItemId) == null } }
        assertNull(navigation.menu.findItem(MenuScreen.PV.menuItemId))
        // The tab after it now has PV's place and shows its own screen.
        navigation.selectedItemId = MenuScreen.ACCOUNT.menuItemId
        idleUntil { tab.listTexts().contains("Log out") }
    }
}
