package io.jalvolia.core.main_menu.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.runtime.Recomposer
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.login.resetComposeFrames
import io.jalvolia.core.main_menu.accountTab
import io.jalvolia.core.main_menu.allViews
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileConfirmationActivity
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileLocationActivity
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileWizardActivity
import io.jalvolia.core.main_menu.launch
import io.jalvolia.core.main_menu.open
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.tabBarFromSplash
import io.jalvolia.core.main_menu.texts
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileActivity
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileDialogActivity
import io.jalvolia.core.main_menu.ui.settings.home_profile.estimate.AnnualEstimateActivity
import io.jalvolia.core.storeSession
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The home profile from the ACCOUNT tab's row HOME_PROFILE, and what the tab host offers after a
 * start: the main-location picker where Anna has two homes, and the wizard for a home whose profile
 * lacks answers (her second home, Torpet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3600dp")
class HomeProfileTest {
    private val server = BackendStub.start(8040)

    @After
    fun stop() = server.stop()

    @Test
    fun propertyEditedInTheDialogIsSavedAndShown() {
        storeSession(server)
        val profile = open<HomeProfileActivity>(accountTab(), "Home profile")
        idleUntil { profile.texts().containsAll(listOf("Home type", "House")) }
        profile.findViewById<RecyclerView>(R.id.rvHomeProfile)!!.children
            .first { it.findViewById<TextView>(R.id.tvTitle)?.text == "Home type" }.performClick()

        // Marshalled as the system hands extras on: the dialog edits its own copy of the property.
        val dialog = launch<HomeProfileDialogActivity>(started().marshalled())
        idleUntil { dialog.texts().contains(" Apartment") }
        dialog.option(" Apartment").performClick()
        dialog.findViewById<View>(R.id.btnSave)!!.performClick()
        idleUntil { dialog.isFinishing }
        idleUntil { profile.texts().containsAll(listOf("Home type", "Apartment")) }
    }

    @Test
    fun annualConsumptionGivenForAnEstimatedHomeIsSavedAndShownAmongTheYears() {
        // A home whose use is estimated from a load curve is asked for its annual consumption.
        server.estimateConsumption(2001)
        storeSession(server)
        val lastYear = LocalDate.now().year - 1
        fun annualRow(profile: Activity): View {
            idleUntil { "Annual consumption" in profile.texts() }
            return profile.findViewById<RecyclerView>(R.id.rvHomeProfile)!!.children
                .first { it.findViewById<TextView>(R.id.tvTitle)?.text == "Annual consumption" }
        }
        // With no estimate yet, the row asks for last year's.
        annualRow(open<HomeProfileActivity>(accountTab(), "Home profile")).performClick()
        val dialog = launch<HomeProfileDialogActivity>(started().marshalled())
        // The field takes a value once the page has its upper bound and shows the unit.
        idleUntil { dialog.findViewById<TextInputLayout>(R.id.inputNumberLayout)?.suffixText != null }
        dialog.findViewById<EditText>(R.id.tvSeekBar)!!.setText("3500")
        dialog.findViewById<View>(R.id.btnSave)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() == "Your consumption in $lastYear is saved: 3500 kWh" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton)!!.performClick()
        idleUntil { dialog.isFinishing }

        // Opened again, the row opens the last three years: last year's as the backend keeps it, the others to add.
        annualRow(open<HomeProfileActivity>(accountTab(), "Home profile")).performClick()
        val years = launch<AnnualEstimateActivity>(started())
        idleUntil { years.texts().containsAll(listOf("$lastYear", "3500 kWh", "${lastYear - 1}", "${lastYear - 2}")) }
        assertEquals(2, years.texts().count { it == "+ Add" })
    }

    @Test
    fun withTwoHomesThePickersChoiceBecomesTheCurrentLocation() {
        // The tab host's toolbar holds a Compose view.
        resetComposeFrames()
        server.addHome(1001, 2003)
        storeSession(server)
        tabBarFromSplash()
        val picker = chooseTorpet()
        assertTrue(picker.isFinishing)
        assertEquals("Torpet", picker.getLocationUC.getCurrentLocation()?.name)
        // No other picker: none was started beside it, nor after the choice wrote the locations.
        runForThreeSeconds()
        assertTrue(generateSequence { nextStartedActivity() }.none { it.component?.className == HomeProfileLocationActivity::class.java.name })
        // And the app settles: HOME's toolbar home selector does not recompose while nothing changes.
        val changes = Recomposer.runningRecomposers.value.sumOf { it.changeCount }
        runForThreeSeconds()
        assertEquals(changes, Recomposer.runningRecomposers.value.sumOf { it.changeCount })
    }

    @Test
    fun afterALoginWithAnIncompleteProfileTheWizardIsOfferedAndItsPagesSave() {
        server.addHome(1001, 2003)
        storeSession(server)
        // As a login leaves it: the wizard may be offered once.
        PreferenceManager.Factory(RuntimeEnvironment.getApplication()).create().save("freshLogin", true)
        tabBarFromSplash()
        chooseTorpet()
        next<HomeProfileConfirmationActivity>().findViewById<View>(R.id.btnGetStarted)!!.performClick()

        val wizard = next<HomeProfileWizardActivity>()
        // The back arrow that leaves the wizard shows beside the previous-page arrow.
        assertTrue(wizard.findViewById<View>(R.id.llBackArrow)!!.isShown)
        idleUntil { wizard.page(0)?.let { " Apartment" in it.texts() } == true }
        wizard.page(0)!!.option(" Apartment").performClick()
        wizard.page(0)!!.findViewById<View>(R.id.btnSave)!!.performClick()
        wizard.page(1)!!.findViewById<EditText>(R.id.tvSeekBar)!!.setText("3")
        wizard.page(1)!!.findViewById<View>(R.id.btnSave)!!.performClick()
        idleUntil { wizard.isFinishing }
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() == "Thanks for telling us about your home." }
    }

    @Test
    fun choosingTheHomeThatIsAlreadyCurrentClosesThePicker() {
        server.addHome(1001, 2003)
        storeSession(server)
        PreferenceManager.Factory(RuntimeEnvironment.getApplication()).create().save("freshLogin", true)
        tabBarFromSplash()
        assertEquals("Home", chooseHome(1).getLocationUC.getCurrentLocation()?.name)
    }

    @Test
    fun theHomeCardsProfilePromptOfAnIncompleteHomeOpensTheProfile() {
        server.addHome(1001, 2003)
        storeSession(server)
        // Torpet, chosen before, is the current home.
        PreferenceManager.Factory(RuntimeEnvironment.getApplication()).create().save("current_location_id", 2003)
        val tab = tabBarFromSplash()
        var button: View? = null
        idleUntil { tab.findViewById<View>(R.id.btnAddProfile)?.takeIf { it.isShown }.also { button = it } != null }
        button!!.performClick()
        next<HomeProfileActivity>()
    }

    private fun chooseTorpet() = chooseHome(2)

    private fun runForThreeSeconds() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun chooseHome(position: Int): HomeProfileLocationActivity {
        val picker = next<HomeProfileLocationActivity>()
        picker.findViewById<Spinner>(R.id.eliqSpinner)!!.setSelection(position)
        idleUntil { picker.findViewById<View>(R.id.btnGetStarted)!!.isEnabled }
        picker.findViewById<View>(R.id.btnGetStarted)!!.performClick()
        idleUntil { picker.isFinishing }
        return picker
    }

    private inline fun <reified T : Activity> next(): T {
        var intent: Intent? = null
        idleUntil { nextStartedActivity()?.takeIf { it.component?.className == T::class.java.name }?.also { intent = it } != null }
        return launch(intent!!)
    }

    private fun Intent.marshalled(): Intent {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    private fun FragmentActivity.page(index: Int) = supportFragmentManager.findFragmentByTag("f$index")?.view

    private fun View.texts() = allViews().filterIsInstance<TextView>().map { it.text.toString() }.toList()

    private fun View.option(text: String) = allViews().filterIsInstance<RadioButton>().first { it.text == text }

    private fun Activity.option(text: String) = findViewById<View>(android.R.id.content)!!.option(text)
}
