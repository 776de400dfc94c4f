/*
 * Opens the Solar panels screen from the account tab with a stored session, and checks the system
 * number and its start date as the backend stub serves them. The stub is started for each test
 * instance and stopped after each test.
 */
package io.jalvolia.core.main_menu.ui.settings

import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.main_menu.accountTab
import io.jalvolia.core.main_menu.open
import io.jalvolia.core.main_menu.texts
import io.jalvolia.core.main_menu.ui.settings.pv_system.PVSystemActivity
import io.jalvolia.core.storeSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ACCOUNT tab's row PV_SYSTEM shows the PV system of Anna's home as the backend has it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3600dp")
class PVSystemTest {
    private val server = BackendStub.start(8040)

    @Before
    fun session() = storeSession(server)

    @After
    fun stop() = server.stop()

    @Test
    fun pvSystemRowShowsTheHomesPvSystem() {
        val screen = open<PVSystemActivity>(accountTab(), "Solar panels")
        // The figures arrive only once the backend answers, so this waits for the system number
        // before the whole list is compared.
        idleUntil { screen.texts().contains("5001") }
        assertEquals(listOf("System number", "5001", "Data since", "2023-05-04"), screen.texts().dropWhile { it != "System number" })
    }
}
