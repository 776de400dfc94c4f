/*
 * Drives the home screen's budget card end to end against a stub backend. Each test stores a
 * session, walks from the splash to the tab host and waits for the card. Then it makes a budget
 * through CreateBudgetActivity, the pager or EditBudgetActivity, and checks both the screens and
 * the backend's copy that budget() fetches over plain HTTP. tap() and create() chain the
 * activities: they clear any queued started intent, click, and build whichever activity the click
 * started. The server is started when the instance is built, so it is up before openHome stores
 * the session against it.
 */
package io.jalvolia.core.main_menu.budget

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.startup.InitializationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.databinding.CardBudgetItemBinding
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.login.click
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.latestDialog
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.main_menu.budget.ui.BudgetViewPagerActivity
import io.jalvolia.core.main_menu.budget.ui.CreateBudgetActivity
import io.jalvolia.core.main_menu.budget.ui.EditBudgetActivity
import io.jalvolia.core.main_menu.launch
import io.jalvolia.core.main_menu.started
import io.jalvolia.core.main_menu.tabBarFromSplash
import io.jalvolia.core.main_menu.ui.home.HomeAdapter.Item.Card
import io.jalvolia.core.main_menu.ui.home.HomeFragment
import io.jalvolia.core.storeSession
import io.jalvolia.core.utilities.Utilities
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Budgets from the home BUDGET card, reached from the splash with Anna's stored session, against
 * the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
class BudgetTest {
    /**
     * Started at construction on the fixed port 8040 and stopped in stopServer, so every test gets
     * a fresh stub.
     */
    private val server = BackendStub.start(8040)
    private lateinit var home: HomeFragment

    @Before
    fun openHome() {
        // Runs the androidx.startup initializers registered with InitializationProvider before any
        // activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        storeSession(server)
        // single() fails the setup if the tab host holds no HomeFragment or more than one.
        home = tabBarFromSplash().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The cards arrive asynchronously; every test below dereferences card()!!, which is only
        // sound once this wait has passed.
        idleUntil { card() != null }
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Cards are told apart by their tag, which holds the KClass of the card type; null while the
     * budget card hasn't been added.
     */
    private fun card(): View? = home.binding.cardsLayout.children.firstOrNull { it.tag == Card.Budget::class }

    /**
     * Binds one of the card's rows (e.g. monthElectricity) to reach its amount, progress bar and
     * root; throws if the card or row is absent.
     */
    private fun item(id: Int) = CardBudgetItemBinding.bind(card()!!.findViewById<View>(id)!!)

    /** Anna's electricity budget of that resolution, as the backend holds it. */
    private fun budget(resolution: String): JsonObject {
        val app = RuntimeEnvironment.getApplication()
        // The app's own access token, taken through the Hilt entry point, so the backend answers
        // as the signed-in user.
        val token = EntryPointAccessors.fromApplication(app, TokenRepositoryEntryPoint::class.java).tokenRepository().getAccessToken()
        // The path fixes location 2001 and the cost unit, so only that location's budgets are
        // compared.
        val request = HttpRequest.newBuilder(URI(server.baseUrl() + "locations/2001/budgets?unit=cost")).header("Authorization", "Bearer $token").build()
        // single() fails the test unless the backend holds exactly one electricity budget of that
        // resolution.
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonArray
            .map { it.asJsonObject }.single { it["resolution"].asString == resolution && it["fuel"].asString == "elec" }
    }

    private fun tap(view: View): android.content.Intent {
        // Drains intents queued by earlier steps, so started() below returns the one this click
        // causes and not a leftover from the splash or login.
        while (nextStartedActivity() != null) continue
        view.performClick()
        // started() keeps idling the main looper until an activity start shows up, or fails on its
        // timeout.
        return started()
    }

    /** Creates a budget from the card's create button: the period's radio button, the amount, create. */
    private fun create(period: Int, amount: String): CreateBudgetActivity {
        // The create button only shows once the card's data has loaded.
        idleUntil { card()!!.findViewById<View>(R.id.btnCreateBudget)!!.isShown }
        val create = launch<CreateBudgetActivity>(tap(card()!!.findViewById<View>(R.id.btnCreateBudget)!!))
        // The period buttons are waited on until enabled before they are clicked.
        idleUntil { create.findViewById<View>(period)!!.isEnabled }
        create.findViewById<View>(period)!!.performClick()
        create.findViewById<EditText>(R.id.etAmount)!!.setText(amount)
        // The create button is waited on until enabled after both the period and the amount are
        // set.
        idleUntil { create.findViewById<View>(R.id.btnCreateBudget)!!.isEnabled }
        create.findViewById<View>(R.id.btnCreateBudget)!!.performClick()
        // Returns without waiting for the outcome; callers wait on isFinishing or on an error
        // dialog.
        return create
    }

    @Test
    fun budgetCreatedFromTheHomeCardShowsOnThePagerThenIsEditedAndDeleted() {
        val month = create(R.id.rbMonth, "1000")
        idleUntil { month.isFinishing }
        assertTrue(budget("month")["enabled"].asBoolean)
        assertEquals(1000.0, budget("month")["limit"].asDouble, 0.0)

        // The card shows the month's use against it; tapping it opens the month on the pager.
        val limit = "/ ${Utilities.getCurrencyFormattedValue(1000.0)}"
        // Waits until the row shows the new limit, e.g. "… / " plus 1000.0 formatted as currency,
        // then keeps the whole text to compare with the pager.
        idleUntil { item(R.id.monthElectricity).amount.let { it.isShown && it.text.endsWith(limit) } }
        val used = item(R.id.monthElectricity).amount.text.toString()
        val pager = launch<BudgetViewPagerActivity>(tap(item(R.id.monthElectricity).root))
        // The pager's budget view must show exactly the text the card showed for the same month.
        idleUntil { pager.findViewById<View>(R.id.budget)?.let { CardBudgetItemBinding.bind(it).amount.text.toString() } == used }
        // A nonzero progress shows the month's use was drawn against the limit.
        assertTrue(CardBudgetItemBinding.bind(pager.findViewById<View>(R.id.budget)!!).progressBar.progress > 0)
        // Under the toolbar's title, whose back arrow closes the pager.
        assertEquals("Monthly budget", pager.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        pager.findViewById<View>(R.id.llBackArrow)!!.run { assertTrue(isShown); performClick() }
        // The back arrow finishes the pager synchronously, so no wait is needed.
        assertTrue(pager.isFinishing)

        // A weekly budget the week's use already passes opens the edit screen: a new limit, saved.
        val week = create(R.id.rbWeek, "1")
        idleUntil { week.isFinishing }
        // The backend's status code flips to "not_ok" because a limit of 1 is already passed.
        assertEquals("not_ok", budget("week")["status"].asJsonObject["code"].asString)
        // Waits for the click listener too, since tap() needs the row to start an activity.
        idleUntil { item(R.id.weekElectricity).root.isShown && item(R.id.weekElectricity).root.hasOnClickListeners() }
        val edit = launch<EditBudgetActivity>(tap(item(R.id.weekElectricity).root))
        val amount = edit.findViewById<EditText>(R.id.etAmount)!!
        // The field is filled from the stored limit, so "1" shows once the edit screen has loaded
        // the budget.
        idleUntil { amount.text.toString() == "1" }
        assertEquals("Edit budget", edit.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertTrue(edit.findViewById<View>(R.id.ivCancel)!!.isShown)
        amount.setText("2")
        edit.findViewById<View>(R.id.btnSaveBudget)!!.performClick()
        idleUntil { edit.isFinishing }
        // The saved limit of 2 must be what the backend now holds.
        assertEquals(2.0, budget("week")["limit"].asDouble, 0.0)

        // Deleted after its confirmation: the backend disables it and the card leaves the week out.
        val again = launch<EditBudgetActivity>(tap(item(R.id.weekElectricity).root))
        again.findViewById<View>(R.id.btnDeleteBudget)!!.performClick()
        // latestDialog() waits for a showing dialog before the confirm button is clicked.
        latestDialog().click(R.id.positiveButton)
        idleUntil { again.isFinishing }
        // The budget stays at the backend, only disabled, so budget("week") still finds it.
        assertFalse(budget("week")["enabled"].asBoolean)
        // The card's week section hides once the card reloads without an enabled week budget.
        idleUntil { !card()!!.findViewById<View>(R.id.llWeek)!!.isShown }
    }

    @Test
    fun aBudgetTheBackendRefusesShowsTheErrorAndStays() {
        // 20000 is the amount that this test, by its name, expects the backend to refuse.
        val create = create(R.id.rbMonth, "20000")
        // The app's own message view (R.id.message, not android's) is matched on a showing dialog
        // only.
        idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.message)?.text?.toString() == "Something went wrong." }
        assertFalse(create.isFinishing)
        // The backend's month budget exists but stays disabled, so nothing was stored.
        assertFalse(budget("month")["enabled"].asBoolean)
        // The toolbar's title, and its back arrow that closes the screen.
        assertEquals("Create budget", create.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        create.findViewById<View>(R.id.llBackArrow)!!.run { assertTrue(isShown); performClick() }
        // The back arrow finishes the create screen without a budget.
        assertTrue(create.isFinishing)
    }

    @Test
    fun anAmountOfJustAPointKeepsCreateOffAndAWholeNumberThenTurnsItOn() {
        // Repeats create()'s first steps but stops before the amount, to watch the button's state.
        idleUntil { card()!!.findViewById<View>(R.id.btnCreateBudget)!!.isShown }
        val create = launch<CreateBudgetActivity>(tap(card()!!.findViewById<View>(R.id.btnCreateBudget)!!))
        idleUntil { create.findViewById<View>(R.id.rbMonth)!!.isEnabled }
        create.findViewById<View>(R.id.rbMonth)!!.performClick()
        val amount = create.findViewById<EditText>(R.id.etAmount)!!
        val button = create.findViewById<View>(R.id.btnCreateBudget)!!
        amount.setText(".")
        // "." alone is not a number; one idle pass runs the pending text handling before the
        // button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(button.isEnabled)
        assertFalse(create.isFinishing)
        amount.setText("1000")
        // A whole number such as "1000" turns the button on once the text handling has run.
        idleUntil { button.isEnabled }
    }
}
