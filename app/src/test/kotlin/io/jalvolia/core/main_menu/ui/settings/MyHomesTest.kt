/*
 * Checks, against the backend stub, that My homes lists each of the user's homes by name and
 * street, and that tapping the last one opens its address details. Each test starts with a second
 * home added and a session stored, and the stub is stopped after it. Screens started by a click
 * are launched by hand from the recorded intent with launch and started.
 */
package io.jalvolia.core.main_menu.ui.settings

import android.view.ViewGroup
import androidx.core.view.children
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.main_menu.accountTab
import io.jalvolia.core.main_menu.launch
import io.jalvolia.core.main_menu.open
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.texts
import io.jalvolia.core.main_menu.ui.settings.home_details.HomeDetailsActivity
import io.jalvolia.core.main_menu.ui.settings.my_homes.MyHomesActivity
import io.jalvolia.core.storeSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * My homes and a home's address, from the ACCOUNT tab's rows HOME_DETAILS and ADDRESS, for Anna
 * with her second home. The screen is tall enough to show every row of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3600dp")
class MyHomesTest {
    private val server = BackendStub.start(8040)

    @Before
    fun session() {
        // Gives user 1001 the second home 2003, which the screens show as Torpet.
        server.addHome(1001, 2003)
        storeSession(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun myHomesListsBothHomesAndOpensOnesAddress() {
        val tab = accountTab()
        val homes = open<MyHomesActivity>(tab, "Home details")
        idleUntil { homes.texts().containsAll(listOf("Torpet", "Backvägen 7")) }
        // dropWhile skips any text above the first home's name, so the list reads name, then
        // street, for each home in list order.
        assertEquals(listOf("Home", "Storgatan 12", "Torpet", "Backvägen 7"), homes.texts().dropWhile { it != "Home" })

        // The last child of llData is Torpet's row; Robolectric only records the activity its
        // click starts, so started() fetches that intent for launch.
        homes.findViewById<ViewGroup>(R.id.llData)!!.children.last().performClick()
        val details = launch<HomeDetailsActivity>(started())
        // Only the label and value pairs from Address on are compared.
        assertEquals(listOf("Address", "Backvägen 7", "Postal code", "741 91", "City", "Knivsta"), details.texts().dropWhile { it != "Address" })
    }
}
