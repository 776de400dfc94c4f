/*
 * Hosts the main screen: a ViewPager2 of tab pages from MenuAdapter and a bottom navigation menu
 * built from the same filtered tab list, kept in step so tapping an item scrolls the pager and a
 * page change selects the matching item. The tabs and screens lists share indexes with pager
 * positions and menu order, and setupViewPager must fill them before any collector or listener
 * reads them. Navigation requests arrive as intent extras, held in navigateToBundle until the next
 * resume, or through MainTabsNavigationViewModel flows. MainViewModel flows drive bottom bar
 * visibility, the move to login and the connect-meter popup that leads to the consent check.
 */
package io.jalvolia.core.main_menu

import io.jalvolia.core.base.BaseActivity
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveActivityInfo
import com.google.android.material.navigation.NavigationBarView
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.SkipEliqConnect
import io.jalvolia.appstructure.domain.model.BrowserType
import io.jalvolia.appstructure.domain.model.MainTab
import io.jalvolia.appstructure.domain.model.MainTabScreen
import io.jalvolia.core.R
import io.jalvolia.core.connect_meter.domain.usecase.GetUserConnectionsUseCase
import io.jalvolia.core.consent.data.model.ConsentState
import io.jalvolia.core.consent.data.model.ConsentType
import io.jalvolia.core.login.domain.model.UserLoggedInStatus
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.databinding.ActivityTabBarBinding
import io.jalvolia.core.home_profile.IsHomeProfileCompleteUseCase
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileConfirmationActivity
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileLocationActivity
import io.jalvolia.core.listener.OnMoveTabListener
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.main_menu.ui.home.HomeCardsRefreshTrigger
import io.jalvolia.core.setupInAppUpdate
import io.jalvolia.core.ui_components.PriceWidget
import io.jalvolia.core.usecase.GetWebLinkUseCase
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.openEliqConnect
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.Argument
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.putExtra
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import io.jalvolia.eliqmodels.translation.Translation

/**
 * Acts as the bottom bar's select and reselect listener and as the OnMoveTabListener given to
 * MenuAdapter, so menu taps and page requests both come back into this activity.
 */
@AndroidEntryPoint(BaseActivity::class)
class TabBarActivity : Hilt_TabBarActivity(),
                       NavigationBarView.OnItemSelectedListener,
                       NavigationBarView.OnItemReselectedListener,
                       OnMoveTabListener,
                       ApptentiveActivityInfo {
    companion object {
        /**
         * Read in consumeNavigateToBundle as either an Int menu item id, as the app shortcut
         * stores it, or a MenuScreen, as putInsightsScreenDayDestination stores it.
         */
        const val KEY_TARGET_MENU_SCREEN = "menuScreen"
        const val KEY_NAVIGATED_FROM_LOGIN = "KeyNavigatedFromLogin"
        /**
         * Typed Serializable extras for insights navigation; when a month and a day are both
         * present, the month wins.
         */
        val targetYearMonth = Argument<YearMonth>("yearMonth")
        val targetDay = Argument<LocalDate>("date")
        val targetFuel = Argument<FuelType>("fuel")

        // Opens the main screen from login and finishes the activities below it
        fun Fragment.navigateFromLoginToMainScreen() {
            val activity = requireActivity()
            val intent = Intent(activity, TabBarActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Stored as a Boolean; consumeNavigateToBundle copies it into the string extras as an
            // empty string and, with no target screen in this intent, navigates nowhere.
            intent.putExtra(KEY_NAVIGATED_FROM_LOGIN, true)
            activity.startActivity(intent)
            activity.finishAffinity()
        }

        /**
         * Marks an intent to open insights on date; consumeNavigateToBundle reads both values back
         * and calls onTabMovedToDailyInsights.
         */
        fun Intent.putInsightsScreenDayDestination(date: LocalDate) {
            putExtra(KEY_TARGET_MENU_SCREEN, MenuScreen.INSIGHTS)
            putExtra(targetDay, date)
        }
    }

    override val trackableScreen: Screen? = null

    override fun getApptentiveActivityInfo(): TabBarActivity = this

    private lateinit var binding: ActivityTabBarBinding

    private val mainViewModel by viewModels<MainViewModel>()
    private val navigationViewModel by viewModels<MainTabsNavigationViewModel>()

    /**
     * Registered as a field so it exists before onCreate launches it; the grant result is not
     * acted on.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted -> }

    /**
     * Pending navigation extras: taken from the launch intent on a fresh start or from
     * onNewIntent, then read and cleared by consumeNavigateToBundle on resume, so each set acts
     * once. After recreation it starts null, so the launch extras do not act again.
     */
    private var navigateToBundle: Bundle? = null

    /**
     * Parallel lists filled in setupViewPager: screens[i] is the MenuScreen of tabs[i] and the
     * page at pager position i. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var tabs: List<MainTabScreen>
    internal lateinit var screens: List<MenuScreen>
    /**
     * Set to HOME in setupViewPager; the back handler returns to it.
     */
    private lateinit var defaultScreen: MenuScreen
    private lateinit var menuAdapter: MenuAdapter

    @Inject
    lateinit var isHomeProfileComplete: IsHomeProfileCompleteUseCase

    @Inject
    lateinit var getUserConnections: GetUserConnectionsUseCase

    @Inject
    lateinit var homeCardsRefreshTrigger: HomeCardsRefreshTrigger

    @Inject
    lateinit var getWebLinkUseCase: GetWebLinkUseCase

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Use either the intent bundle or if set follow the activity lifecycle bundle
        if (savedInstanceState == null) {
            navigateToBundle = intent?.extras
        }

        setupInAppUpdate()
        binding = ActivityTabBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // POST_NOTIFICATIONS is a runtime permission only from API 33. It is asked on every
        // onCreate, and once it is granted or permanently denied the system answers without a
        // dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // Must run before the collectors below: lifecycleScope starts them immediately on the main
        // thread, and the tab collector reads screens.
        setupViewPager()
        // A requested tab whose screen is not among the current screens is ignored instead of
        // being scrolled to.
        lifecycleScope.launch {
            // Jumps asked of the tab host (an insights day or month, the top-up tab) open their tab.
            navigationViewModel.observeTab().collect { tab -> tab.toMenuScreen().takeIf { it in screens }?.let(::scrollToScreen) }
        }
        lifecycleScope.launch {
            mainViewModel.isBottomNavigationVisible.collectLatest { isVisible ->
                binding.bottomNavigationView.isVisible = isVisible
            }
        }
        lifecycleScope.launch {
            // isFinishing keeps this collector and the logged-out one from both opening login,
            // since finishAndNavigateToLogin finishes the activity.
            mainViewModel.unrecoverableError.collectLatest {
                if (!isFinishing) {
                    finishAndNavigateToLogin()
                }
            }
        }
        lifecycleScope.launch {
            mainViewModel.userLoggedInStatus.collectLatest { status ->
                if (status is UserLoggedInStatus.LoggedOut && !isFinishing) {
                    finishAndNavigateToLogin()
                }
            }
        }
        lifecycleScope.launch {
            // For each emission, either the popup or the consent check runs. The popup's skip
            // button runs checkConsent afterwards; its connect button does not. A true value while
            // finishing also falls through to checkConsent.
            mainViewModel.showConnectMeterPopup.collectLatest { shouldShowConnectMeterPopup ->
                if (shouldShowConnectMeterPopup && !isFinishing) {
                    showConnectMeterPopup()
                } else {
                    checkConsent()
                }
            }
        }
        // Pushed on each creation under the fixed id "invoices", so a later push updates the same
        // shortcut instead of adding another.
        if (mainViewModel.shouldShowAppShortcuts) {
            setupShortcut()
        }
        setupAppWidgets()
        addOnBackPressedCallback()
    }

    override fun onStart() {
        super.onStart()
        // Waits for the pager's next pre-draw so currentItem reflects the initial or restored page
        // before deciding on a HOME refresh; getOrNull covers an empty screens list.
        OneShotPreDrawListener.add(binding.vpTabs) {
            onEnterOrSelected(screens.getOrNull(binding.vpTabs.currentItem))
        }
        // Checked on every start, not only on creation.
        consumeDeepLink()
    }

    /**
     * Only HOME reacts, by asking its cards to refresh. This runs on start, on tab selection and
     * on reselection.
     */
    private fun onEnterOrSelected(screen: MenuScreen?) {
        if (screen == MenuScreen.HOME) {
            homeCardsRefreshTrigger.refresh()
        }
    }

    private fun showConnectMeterPopup() {
        // The dim background stays visible until one of the two buttons hides it.
        binding.dialogBackground.visibility = View.VISIBLE
        val options = translation.connect_meter
        DialogFactory.buildConfirmDialog(
            this,
            options.title_dialog,
            "${options.description_dialog}\n\n${options.description_second_dialog}",
            R.drawable.connect_meter,
            options.positive_button_dialog,
            options.negative_button_dialog,
            {
                binding.dialogBackground.visibility = View.GONE
                lifecycleScope.launch { openEliqConnect(getUserConnections) }
            },
            {
                binding.dialogBackground.visibility = View.GONE
                trackEvent(SkipEliqConnect())
                // Skipping goes on to the consent check, the same step that runs when no popup is
                // needed.
                this@TabBarActivity.checkConsent()
            },
        ).show()
    }

    private fun setupShortcut() {
        val shortcut = ShortcutInfoCompat.Builder(this@TabBarActivity, "invoices")
            .setShortLabel("Invoices")
            .setLongLabel("View transactions")
            .setIcon(IconCompat.createWithResource(this@TabBarActivity, R.drawable.transaction_invoice))
            .setIntent(
                Intent(Intent.ACTION_VIEW, null, this@TabBarActivity, TabBarActivity::class.java).apply {
                    putExtras(
                        Bundle().apply {
                            // Stores the menu item id rather than the MenuScreen;
                            // consumeNavigateToBundle maps an Int back with
                            // MenuScreen.toMenuScreen.
                            putSerializable(KEY_TARGET_MENU_SCREEN, MenuScreen.BILLS.menuItemId)
                        },
                    )
                },
            )
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(this@TabBarActivity, shortcut)
    }

    /**
     * At each creation, turns the PriceWidget component on only when both the app widget setting
     * and the price feature allow it, and off otherwise. A disabled widget provider is not offered
     * in the launcher's widget list. DONT_KILL_APP keeps the app process running through the
     * change.
     */
    private fun setupAppWidgets() {
        if (mainViewModel.shouldShowAppWidgets && mainViewModel.isPriceFeatureAvailable()) {
            enableWidget()
        } else {
            disableWidget()
        }
    }

    private fun disableWidget() {
        packageManager.setComponentEnabledSetting(
            ComponentName(applicationContext, PriceWidget::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP,
        )
    }

    private fun enableWidget() {
        packageManager.setComponentEnabledSetting(
            ComponentName(applicationContext, PriceWidget::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
    }

    override fun onResume() {
        super.onResume()
        Apptentive.registerApptentiveActivityInfoCallback(this)

        mainViewModel.refreshOutdatedData()

        // Runs on every resume, but navigateToBundle is cleared after use, so only fresh extras
        // navigate.
        consumeNavigateToBundle()
    }

    private fun consumeNavigateToBundle() {
        // Any other type, or no value, gives a null screen and no navigation, though the bundle is
        // still cleared.
        val screen = navigateToBundle?.get(KEY_TARGET_MENU_SCREEN).let { anyScreen ->
            (anyScreen as? Int)?.let { menuItemId -> MenuScreen.toMenuScreen(menuItemId) } ?: (anyScreen as? MenuScreen)
        }
        // Every key except the target screen is copied as a string. getString returns null for a
        // value of another type, which orEmpty turns into an empty string.
        val bundleExtras = buildMap {
            navigateToBundle?.keySet()
                .orEmpty()
                .filterNot { key -> key == KEY_TARGET_MENU_SCREEN }
                .forEach { key ->
                    this[key] = navigateToBundle?.getString(key).orEmpty()
                }
        }
        // Uses the typed getSerializable from API 33 and a cast before it; a value of another type
        // gives null either way. The day and fuel extras are read the same way.
        val yearMonthExtra = navigateToBundle?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(targetYearMonth.key, YearMonth::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(targetYearMonth.key) as? YearMonth
            }
        }
        val dayExtra = navigateToBundle?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(targetDay.key, LocalDate::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(targetDay.key) as? LocalDate
            }
        }
        val fuelExtra = navigateToBundle?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(targetFuel.key, FuelType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(targetFuel.key) as? FuelType
            }
        }
        // Cleared before navigating so the next onResume does not act on the same extras.
        navigateToBundle = null
        screen?.let {
            when (screen) {
                // Precedence for insights: the typed month, then the typed day, each with the
                // fuel; then a string "month" or "day" extra, without fuel; otherwise monthly
                // insights with no month. If both string keys exist, whichever the bundle lists
                // first decides.
                MenuScreen.INSIGHTS -> {
                    yearMonthExtra?.let { yearMonth ->
                        onTabMovedToMonthlyInsights(
                            month = yearMonth,
                            fuel = fuelExtra,
                        )
                    } ?: dayExtra?.let { localDate ->
                        onTabMovedToDailyInsights(
                            date = localDate,
                            fuel = fuelExtra,
                        )
                    } ?: when (bundleExtras.keys.firstOrNull { it == "month" || it == "day" }) {
                        "month" -> {
                            // A "month" text that targetMonth cannot parse still opens monthly
                            // insights, with a null month; "day" behaves the same way below.
                            onTabMovedToMonthlyInsights(
                                month = targetMonth(bundleExtras),
                                fuel = null,
                            )
                        }

                        "day" -> {
                            onTabMovedToDailyInsights(
                                date = targetDay(bundleExtras),
                                fuel = null,
                            )
                        }

                        else -> {
                            onTabMovedToMonthlyInsights(
                                month = null,
                                fuel = null,
                            )
                        }
                    }
                }

                else -> {
                    // Every other screen goes through onTabMoved with all the string extras, which
                    // HOME checks for card=budget.
                    onTabMoved(
                        menuScreen = screen,
                        extraData = bundleExtras,
                    )
                }
            }
        }
    }

    /**
     * Expects the stand-alone full month name followed by a four-digit year, in the default locale
     * that ofPattern uses. Other text, or a month name in another language, gives null.
     */
    private fun targetMonth(extra: Map<String, String>): YearMonth? {
        val monthFormat = DateTimeFormatter.ofPattern("LLLL yyyy")
        return extra["month"]?.let { rawMonth ->
            try {
                val parsed = monthFormat.parse(rawMonth)
                YearMonth.from(parsed)
            } catch (e: DateTimeParseException) {
                null
            }
        }
    }

    /**
     * Expects a two-digit day, the full month name and a four-digit year, separated by single
     * spaces, in the default locale. A single-digit day such as "5" fails because dd is fixed to
     * two digits, and the result is null.
     */
    private fun targetDay(extra: Map<String, String>): LocalDate? {
        val dayFormat = DateTimeFormatter.ofPattern("dd MMMM yyyy")
        return extra["day"]?.let { rawDay ->
            try {
                val parsed = dayFormat.parse(rawDay)
                LocalDate.from(parsed)
            } catch (e: DateTimeParseException) {
                null
            }
        }
    }

    /**
     * onResume always follows onNewIntent, so the new extras are acted on right away; the
     * activity's own intent is left unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keep the new extras so they are consumed on resume
        navigateToBundle = intent.extras
    }

    /**
     * Starts the activity whose class name the view model returns, if any. A failure in
     * Class.forName or startActivity, such as an unknown class, is caught and only logged.
     */
    private fun consumeDeepLink() {
        mainViewModel.consumeDeepLinkNavigation()?.let { className ->
            try {
                startActivity(Intent(this, Class.forName(className)))
            } catch (e: Exception) {
                Timber.d("couldn't start intent because ${e.message}")
            }
        }
    }

    /**
     * Ensures a home location id is stored before the home profile wizard is considered.
     */
    private fun checkHomeProfileSetup() {
        when {
            hasNoMainLocation() -> {
                // first suspends until a non-empty list arrives; if none ever does, this coroutine
                // waits until the activity is destroyed.
                lifecycleScope.launch {
                    // The first stored list decides once: the pick itself writes the table again.
                    val list = mainViewModel.getAllLocations().first { it.isNotEmpty() }
                    // A single location is the home; with several the user picks one.
                    val homeLocation = list.singleOrNull()
                    if (homeLocation == null) {
                        // With several locations the wizard check is not started here;
                        // showMainLocationSelector only watches the profile result.
                        showMainLocationSelector()
                    } else {
                        preferenceManager.update("current_location_id", homeLocation.id)
                        observeHomeProfileWizard()
                    }
                }
            }

            else -> {
                observeHomeProfileWizard()
            }
        }
    }

    /**
     * Acts only when the view model asks for the wizard. It watches the locations for a usable
     * home and, alongside that, the profile results.
     */
    private fun observeHomeProfileWizard() {
        if (mainViewModel.shouldShowWizard()) {
            lifecycleScope.launch {
                var selectorShown = false
                mainViewModel.getAllLocations().collectLatest { list ->
                    if (list.isEmpty()) return@collectLatest
                    // The chosen home, kept as current_location_id, or the only location.
                    val homeLocation = list.firstOrNull { it.id == preferenceManager.getValueInt("current_location_id") } ?: list.singleOrNull()
                    // selectorShown lets the picker open at most once while this collector lives;
                    // the stored id is read again on each emission.
                    if (homeLocation == null && !selectorShown) {
                        selectorShown = true
                        showMainLocationSelector()
                    }
                }
            }
            observeHomeProfileProgress()
        }
    }

    /**
     * A stored current_location_id of 0 counts as no home location.
     */
    private fun hasNoMainLocation() = preferenceManager.getValueInt("current_location_id") == 0

    /**
     * Shows a dialog for each non-null result, either completed or progress saved. Both
     * observeHomeProfileWizard and showMainLocationSelector start it.
     */
    private fun observeHomeProfileProgress() {
        lifecycleScope.launch {
            mainViewModel.getHomeProfileResult().collectLatest { result ->
                if (result == null) return@collectLatest
                if (result.isFinished()) {
                    showCompletedDialog()
                } else {
                    showProgressSavedDialog()
                }
            }
        }
    }

    /**
     * Texts are looked up by key in translation.home_profile_prompt with getOrKey;
     * showCompletedDialog below does the same with the thanks keys.
     */
    private fun showProgressSavedDialog() {
        with(translation.home_profile_prompt) {
            DialogFactory.buildInfoDialog(
                this@TabBarActivity,
                DialogFactory.Type.NONE,
                title = getOrKey("saved"),
                message = getOrKey("progress_saved"),
                positiveButtonText = translation.common.button_close,
            ).show()
        }
    }

    private fun showCompletedDialog() {
        with(translation.home_profile_prompt) {
            DialogFactory.buildInfoDialog(
                this@TabBarActivity,
                DialogFactory.Type.NONE,
                title = getOrKey("thanks"),
                message = getOrKey("thanks_for_giving_us_details"),
                positiveButtonText = translation.common.button_close,
            ).show()
        }
    }

    /**
     * Keeps input order, so the result lines up index for index with the tab types given.
     */
    internal fun getViewPagerScreens(menuScreens: List<MainTab>) = menuScreens.map { menuScreen -> menuScreen.toMenuScreen() }

    /**
     * Exhaustive over the MainTab enum without an else, so a new tab type does not compile until
     * it gets a MenuScreen.
     */
    private fun MainTab.toMenuScreen() =
        when (this) {
            MainTab.HOME -> MenuScreen.HOME
            MainTab.INSIGHTS -> MenuScreen.INSIGHTS
            MainTab.BILLS -> MenuScreen.BILLS
            MainTab.TOP_UP -> MenuScreen.TOP_UP
            MainTab.ACCOUNT -> MenuScreen.ACCOUNT
            MainTab.PV -> MenuScreen.PV
            MainTab.EV -> MenuScreen.EV
            MainTab.WEB -> MenuScreen.WEB
        }

    private fun setupViewPager() {
        // Only the tabs whose screen is in the app get a page and a menu item.
        tabs = mainViewModel.getTabs().filter { MenuAdapter.canCreate(it.type) }
        // Derived from the same filtered tabs, so screens and pager positions line up.
        screens = tabs.map(MainTabScreen::type).let(::getViewPagerScreens)
        menuAdapter = MenuAdapter(supportFragmentManager, lifecycle, this, translation)
        menuAdapter.submitList(tabs)
        updateBottomNavigation()
        defaultScreen = MenuScreen.HOME
        scrollToScreen(defaultScreen)
        lifecycleScope.launch {
            // Restarts on each resume and stops on pause. updateViewPager rebuilds if pages and
            // menu items differ in count; then each tab list from getTabsFlow, filtered as at
            // setup, goes to UpdateScreensAction with this activity.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                updateViewPager()
                // The tabs follow the current location (no PV tab for a home without a PV system).
                mainViewModel.getTabsFlow().collect { UpdateScreensAction(this@TabBarActivity)(it.filter { tab -> MenuAdapter.canCreate(tab.type) }) }
            }
        }
        // The helper attaches both listeners itself, so the two calls after it set the same
        // listeners again.
        selectBottomNavigationViewMenuItem(defaultScreen.menuItemId)
        binding.bottomNavigationView.setOnItemSelectedListener(this)
        binding.bottomNavigationView.setOnItemReselectedListener(this)
        binding.vpTabs.apply {
            // Tabs are only changed through the bottom navigation, not by swiping
            isUserInputEnabled = false
            adapter = menuAdapter
            // Keep off-screen pages alive when switching between tabs
            offscreenPageLimit = 4
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Keeps the bottom bar in step when the page changes in code, such as from
                    // scrollToScreen. The helper detaches the listeners, so this does not loop
                    // back into onNavigationItemSelected.
                    override fun onPageSelected(position: Int) {
                        selectBottomNavigationViewMenuItem(screens[position].menuItemId)
                    }
                },
            )
        }

        lifecycleScope.launch {
            // CREATED is left only on destruction, so this block runs once per activity instance.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                checkHomeProfileSetup()
                // The home profile confirmation opens only when the view model wants the login
                // consent shown and the profile is reported incomplete.
                if (mainViewModel.shouldShowLoginConsent()) {
                    navigateToHomeProfileConfirmation()
                }
                // A second route to the connect-meter popup, separate from the
                // showConnectMeterPopup flow collected in onCreate.
                if (mainViewModel.shouldShowConnectMeterNoneUsers()) {
                    showConnectMeterPopup()
                }
            }
        }
    }

    /**
     * Adds one item per tab, with its MenuScreen's menuItemId as id and the tab index as order, so
     * menu order matches pager position. It only adds, so updateViewPager clears the menu first.
     */
    private fun updateBottomNavigation() {
        tabs.forEachIndexed { index, mainTabScreen ->
            val screen = mainTabScreen.type.toMenuScreen()
            binding.bottomNavigationView.menu.add(
                0,
                screen.menuItemId,
                index,
                screen.translation(translation, mainTabScreen.customLabel),
            ).setIcon(ContextCompat.getDrawable(this@TabBarActivity, screen.menuItemIconId))
        }
    }

    /**
     * Rebuilds only when the counts differ: replacing one tab by another keeps the count, so no
     * rebuild happens here.
     */
    internal fun updateViewPager() {
        if (screens.size != binding.bottomNavigationView.menu.size()) {
            menuAdapter.submitList(tabs)
            binding.bottomNavigationView.menu.clear()
            updateBottomNavigation()
        }
    }

    /**
     * Jumps without smooth scrolling and skips the call when that page already shows.
     */
    private fun scrollToScreen(screen: MenuScreen) {
        with(screen) {
            val position = screens.indexOf(this)
            if (position != binding.vpTabs.currentItem) {
                binding.vpTabs.setCurrentItem(position, false)
            }
        }
    }

    /**
     * Both listeners are removed while selectedItemId is set, so a selection made in code does not
     * run onNavigationItemSelected or onNavigationItemReselected and scroll the pager back.
     */
    private fun selectBottomNavigationViewMenuItem(menuItemId: Int) {
        with(binding.bottomNavigationView) {
            setOnItemSelectedListener(null)
            setOnItemReselectedListener(null)
            selectedItemId = menuItemId
            setOnItemSelectedListener(this@TabBarActivity)
            setOnItemReselectedListener(this@TabBarActivity)
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // single requires exactly one tab whose screen has this item id, and throws otherwise.
        val mainTabScreen = tabs.single { it.type.toMenuScreen().menuItemId == menuItem.itemId }
        // HOME is refreshed before the tab's browser type is even checked.
        onEnterOrSelected(mainTabScreen.type.toMenuScreen())
        // The result tells the bottom bar whether to mark the item selected. In-app tabs scroll
        // the pager and return true; tabs opened in a browser return false, so the previous item
        // stays marked.
        return when (mainTabScreen.browserType) {
            null, BrowserType.WebView -> {
                val targetScreen = getMainScreenForMenuItem(menuItem.itemId)
                targetScreen?.let {
                    scrollToScreen(targetScreen)
                    true
                } ?: false
            }

            BrowserType.CustomTabs -> {
                lifecycleScope.launch {
                    val webLink = getWebLinkUseCase.invoke(mainTabScreen)
                    // Stops here if the activity's scope was cancelled while the link loaded, so
                    // no dialog or browser opens for a destroyed activity.
                    ensureActive()
                    if (webLink == null) {
                        DialogFactory.buildErrorDialog(this@TabBarActivity).show()
                    } else {
                        Utilities.openWebBrowser(this@TabBarActivity, webLink)
                    }
                }
                false
            }

            // Same as the CustomTabs case, but the link goes to Utilities.openExternalBrowser.
            BrowserType.BrowserApp -> {
                lifecycleScope.launch {
                    val webLink = getWebLinkUseCase.invoke(mainTabScreen)
                    ensureActive()
                    if (webLink == null) {
                        DialogFactory.buildErrorDialog(this@TabBarActivity).show()
                    } else {
                        Utilities.openExternalBrowser(this@TabBarActivity, webLink)
                    }
                }
                false
            }
        }
    }

    /**
     * Reselection never scrolls; it only lets HOME refresh.
     */
    override fun onNavigationItemReselected(menuItem: MenuItem) {
        val targetScreen = getMainScreenForMenuItem(menuItem.itemId)

        onEnterOrSelected(targetScreen)
    }

    /**
     * Scrolls nothing itself; the switch to the insights tab comes back through observeTab, which
     * onCreate collects.
     */
    override fun onTabMovedToDailyInsights(date: LocalDate?, fuel: FuelType?) {
        navigationViewModel.navigateToInsightsDay(date, fuel)
    }

    override fun onTabMovedToMonthlyInsights(month: YearMonth?, fuel: FuelType?) {
        navigationViewModel.navigateToInsightsMonth(month, fuel)
    }

    override fun onTabMoved(menuScreen: MenuScreen, extraData: Map<String, String>) {
        // INSIGHTS needs a month or a day, so it must go through the two dedicated methods and
        // throws here.
        if (menuScreen == MenuScreen.INSIGHTS) {
            throw IllegalStateException(
                "onTabMovedToDailyInsights or onTabMovedToMonthlyInsights should be used instead",
            )
        }
        if (menuScreen == MenuScreen.HOME) {
            // On HOME, only card=budget has an extra effect; the tab still scrolls whatever the
            // extras.
            if (extraData["card"] == "budget") {
                navigationViewModel.scrollToBudgetCard()
            }
        }
        scrollToScreen(menuScreen)
    }

    private fun finishAndNavigateToLogin() {
        // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task and removes every activity
        // of the current one, so back cannot return here.
        val intent =
            Intent(this, LoginActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        startActivity(intent)
        finish()
    }

    private fun navigateToHomeProfileConfirmation() {
        lifecycleScope.launch {
            // Only a result equal to false opens the confirmation screen.
            val isComplete = isHomeProfileComplete()
            if (isComplete == false) {
                Intent(this@TabBarActivity, HomeProfileConfirmationActivity::class.java).run {
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Opens the picker and starts watching the profile result, so a result saved later shows its
     * dialog here.
     */
    private fun showMainLocationSelector() {
        startActivity(Intent(this, HomeProfileLocationActivity::class.java))
        observeHomeProfileProgress()
    }

    internal fun logOut() {
        // Uses the main dispatcher because showProgress touches views. No navigation follows here;
        // the activity leaves for login when userLoggedInStatus emits LoggedOut.
        lifecycleScope.launch(Dispatchers.Main) {
            showProgress()
            mainViewModel.logOut()
        }
    }

    /**
     * Searches all MenuScreen values, not only the current tabs, so it can return a screen that
     * has no page.
     */
    private fun getMainScreenForMenuItem(menuItemId: Int) =
        MenuScreen.values().firstOrNull { mainScreen -> mainScreen.menuItemId == menuItemId }

    private fun checkConsent() {
        // Keeps collecting, so each consent emission with open items runs the check again while
        // shouldShowLoginConsent holds.
        lifecycleScope.launch {
            mainViewModel.getConsent(ConsentType.LOGIN_CONSENT).collectLatest { loginConsent ->
                // Login consents the user has not given yet are still to be accepted.
                if ((loginConsent as? ConsentState.Success)?.data?.isNotEmpty() == true &&
                    mainViewModel.shouldShowLoginConsent()
                ) {
                    navigateToHomeProfileConfirmation()
                }
            }
        }
    }

    /**
     * Back on any tab but HOME returns to defaultScreen, whose id the lookup turns back into
     * itself. On HOME, finishAffinity closes this activity and those below it of the same
     * affinity.
     */
    private fun addOnBackPressedCallback() =
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.bottomNavigationView.selectedItemId != MenuScreen.HOME.menuItemId) {
                        getMainScreenForMenuItem(defaultScreen.menuItemId)?.let(::scrollToScreen)
                    } else {
                        finishAffinity()
                    }
                }
            },
        )
}

/**
 * A translation found for customLabel takes precedence; otherwise each screen uses its
 * menu_options entry, with WEB hardcoded.
 */
fun MenuScreen.translation(translation: Translation, customLabel: String): String {
    // customLabel is looked up first for every screen, so any tab can show another menu_options
    // entry; the screen's own label applies only when that lookup gives null.
    return findTranslation(translation, customLabel) ?: when (this) {
        MenuScreen.HOME -> translation.menu_options.home
        MenuScreen.INSIGHTS -> translation.menu_options.insights
        MenuScreen.BILLS -> translation.menu_options.invoices
        MenuScreen.TOP_UP -> translation.menu_options.topUp
        MenuScreen.ACCOUNT -> translation.menu_options.account
        MenuScreen.PV -> translation.menu_options.pv
        MenuScreen.EV -> translation.menu_options.ev
        MenuScreen.WEB -> "Web"
    }
}

// Looks up a menu label by key, with any "menu_options." prefix removed
private fun findTranslation(translation: Translation, key: String): String? {
    // For example, "menu_options.home" and "home" both look up "home".
    val finalKey = key.replace("menu_options.", "")

    return translation.menu_options[finalKey]
}
