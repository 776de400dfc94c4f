package io.jalvolia.core.main_menu.ui.home.cards.meter_reads

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.login.click
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.main_menu.launch
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.tabBarFromSplash
import io.jalvolia.core.main_menu.texts
import io.jalvolia.core.main_menu.ui.home.HomeAdapter.Item.Card
import io.jalvolia.core.main_menu.ui.home.HomeFragment
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history.MeterReadHistoryActivity
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit.SubmitMeterReadActivity
import io.jalvolia.core.storeSession
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Meter reads from the home METER_READ_CARD, reached from the splash with Anna's stored session, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class MeterReadsTest {
    private val server = BackendStub.start(8040)
    private lateinit var home: HomeFragment

    @Before
    fun openHome() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        storeSession(server)
        home = tabBarFromSplash().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        idleUntil { card()?.findViewById<View>(R.id.dataView)?.isShown == true }
    }

    @After
    fun stopServer() = server.stop()

    /** The dialog on top once it shows the view [id]. */
    private fun dialogWith(id: Int): Dialog {
        idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) != null }
        return ShadowDialog.getLatestDialog()
    }

    private fun card(): View? = home.binding.cardsLayout.children.firstOrNull { it.tag == Card.MeterRead::class }

    @Test
    fun `a read of both registers submitted from the home card appears in the history`() {
        while (nextStartedActivity() != null) continue
        // The meter's row (the item view's inflated layout) opens the submit screen.
        (card()!!.findViewById<ViewGroup>(R.id.llData)!!.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val submit = launch<SubmitMeterReadActivity>(started())
        val registers = submit.findViewById<ViewGroup>(R.id.llRegister)!!
        idleUntil { registers.childCount == 2 }
        fun read(register: Int) = registers.getChildAt(register).findViewById<EditText>(R.id.etRead)!!
        val button = submit.findViewById<View>(R.id.btnSubmit)!!

        // A read longer than the register's six digits is refused: the button goes off until it is mended.
        read(0).setText("10900")
        read(1).setText("4400")
        idleUntil { button.isEnabled }
        read(0).setText("1090000")
        idleUntil { !button.isEnabled }
        read(0).setText("10900")
        idleUntil { button.isEnabled }

        button.performClick()
        dialogWith(R.id.btnConfirm).click(R.id.btnConfirm)
        dialogWith(R.id.positiveButton).click(R.id.positiveButton)
        idleUntil { submit.isFinishing }

        // The history, from the backend's record: the new read first, the user's, pending, on the first day the screen offered.
        val history = launch<MeterReadHistoryActivity>(started())
        val read = listOf(LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), "You", "1", "10,900", "Pending", "2", "4,400", "Pending")
        idleUntil { Collections.indexOfSubList(history.texts(), read) >= 0 }
        // The seed's oldest read, given by the customer another way, is the user's as well.
        history.findViewById<RecyclerView>(R.id.rvHistory)!!.scrollToPosition(3)
        idleUntil { Collections.indexOfSubList(history.texts(), listOf("01/08/2026", "You", "1", "9,870")) >= 0 }
    }

    @Test
    fun `a read below the register's last read gets the backend's warning at the check`() {
        while (nextStartedActivity() != null) continue
        (card()!!.findViewById<ViewGroup>(R.id.llData)!!.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val submit = launch<SubmitMeterReadActivity>(started())
        val registers = submit.findViewById<ViewGroup>(R.id.llRegister)!!
        idleUntil { registers.childCount == 2 }
        // The day register's last read is 10,610.
        registers.getChildAt(0).findViewById<EditText>(R.id.etRead)!!.setText("10000")
        registers.getChildAt(1).findViewById<EditText>(R.id.etRead)!!.setText("4400")
        val button = submit.findViewById<View>(R.id.btnSubmit)!!
        idleUntil { button.isEnabled }
        button.performClick()

        // The warning, not the confirmation (both offer to send).
        val dialog = dialogWith(R.id.btnConfirm)
        assertEquals("read_lower_than_previous", dialog.findViewById<TextView>(R.id.tvErrorCode)?.text?.toString())
        assertEquals("The read is lower than the last one", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
