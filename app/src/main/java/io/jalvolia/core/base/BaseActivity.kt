/*
 * Extension functions drive the shared toolbar views by id, and each does nothing when the layout
 * lacks that view, because the lookups are nullable. BaseActivity resolves the navigation-bar
 * colour from the theme in onCreate and reports its screen to analytics in onResume. It owns at
 * most one LoadingDialog, created on first use and dismissed in onDestroy. initLocations connects
 * a spinner to the location use cases: picking a different location clears the cached data and
 * then switches the current location.
 */
package io.jalvolia.core.base

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import io.jalvolia.core.ui_components.EliqSpinnerAdapter
import io.jalvolia.core.ui_components.EliqSpinnerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import io.jalvolia.core.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import io.jalvolia.analytics.AnalyticsRepository
import io.jalvolia.analytics.TrackEventUseCase
import io.jalvolia.analytics.events.Screen
import io.jalvolia.appstructure.domain.repository.AppStructureRepository
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase
import io.jalvolia.core.manager.BillingAccountSpinnerManager
import io.jalvolia.core.notifications.data.NotificationsRepository
import io.jalvolia.core.ui_components.LoadingDialog
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject

/**
 * Back clicks go through onBackPressedDispatcher, so any registered back callbacks run before the
 * default back handling.
 */
fun ComponentActivity.toolbarSetBackArrow() {
    val backIconLl = findViewById<View?>(R.id.llBackArrow)
    backIconLl?.isVisible = true
    backIconLl?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
}

fun ComponentActivity.toolbarHideBackArrow() {
    findViewById<View?>(R.id.llBackArrow)?.isVisible = false
}

/**
 * Invisible rather than gone, so both containers keep their space in the toolbar layout.
 */
fun Activity.toolbarHideNotificationIcon() {
    findViewById<View?>(R.id.llLeft)?.isInvisible = true
    findViewById<View?>(R.id.llRight)?.isInvisible = true
}

fun Activity.toolbarSetTitle(title: String) {
    findViewById<TextView?>(R.id.tvTitle)?.text = title
}

/**
 * Luminance runs from 0 to 1 and only values above 0.5 count as light: white gives 1.0 (light) and
 * black gives 0.0 (dark).
 */
private fun Context.isNavigationBarLight(): Boolean {
    val attrNavigationColor = android.R.attr.navigationBarColor
    val navigationColor = getColorFromAttribute(attrNavigationColor)
    val navigationLuminance = ColorUtils.calculateLuminance(navigationColor)
    return navigationLuminance > 0.5
}

@ColorInt
private fun Context.getColorFromAttribute(attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}

/**
 * Base of the app's screens: injects what every screen uses (analytics, the translation, the
 * location and app-structure access), reports the screen to analytics on each resume, and drives
 * the shared toolbar (back arrow, title, notification icons), the progress bar and the loading
 * dialog.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var trackEvent: TrackEventUseCase

    @Inject
    lateinit var getLocationUC: GetLocationUseCase

    @Inject
    lateinit var refreshDataUC: RefreshDataUseCase

    @Inject
    lateinit var getLocationIconFlagUseCase: GetLocationIconFlagUseCase

    @Inject
    lateinit var billingAccountSpinnerManager: BillingAccountSpinnerManager

    @Inject
    lateinit var prefsManager: PreferenceManager

    @Inject
    lateinit var notificationsRepo: NotificationsRepository

    @Inject
    lateinit var translation: Translation

    @Inject
    lateinit var appStructureRepository: AppStructureRepository

    /** The screen reported to analytics on resume; null reports nothing. */
    abstract val trackableScreen: Screen?

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark navigation-bar icons on a light navigation bar.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars =
            isNavigationBarLight()
    }

    override fun onResume() {
        super.onResume()
        // The class name sent is the runtime subclass's simple name, not BaseActivity.
        trackableScreen?.let { screen ->
            analyticsRepository.setCurrentScreen(this, screen.remoteName, this::class.java.simpleName)
        }
    }

    /**
     * Dismissing before super keeps the dialog from outliving the activity's window.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /** Reports [screen] to analytics, for a screen whose name depends on what it shows. */
    fun trackScreen(screen: Screen) = analyticsRepository.setCurrentScreen(this, screen.remoteName, this::class.java.simpleName)

    fun setBackArrow() = toolbarSetBackArrow()

    fun hideNotificationIcon() = toolbarHideNotificationIcon()

    /**
     * A String argument resolves to this overload rather than the CharSequence override, so it
     * writes only the toolbar and leaves the platform title unchanged.
     */
    fun setTitle(title: String) = toolbarSetTitle(title)

    /** `title = ...` (the platform's setTitle) writes the toolbar too. */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // A null title shows as empty text.
        toolbarSetTitle(title?.toString().orEmpty())
    }

    /** Shows the layout's progressBar, if it has one. */
    fun showProgress() {
        findViewById<View?>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        // GONE also frees the bar's layout space.
        findViewById<View?>(R.id.progressBar)?.visibility = View.GONE
    }

    fun showLoadingDialog() {
        // The first call creates the dialog and later calls reuse it. The isShowing check stops
        // repeated calls from showing it again.
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoadingDialog() {
        // Does nothing if no dialog was ever created. The instance is kept so later calls can
        // reuse it.
        loadingDialog?.dismiss()
    }

    /**
     * Fills [locationSpinner] with the user's locations (after a [hintTitle] row when
     * [showPlaceholderValue]). The choice goes to [itemSelectedListener] when one is given, else it
     * becomes the current location.
     */
    fun initLocations(
        locationSpinner: Spinner,
        hintTitle: String? = null,
        itemSelectedListener: AdapterView.OnItemSelectedListener? = null,
        showPlaceholderValue: Boolean = false,
    ) {
        // This list is fetched once. The listener below indexes into this same snapshot.
        val locations = getLocationUC.getAllLocations()
        val hint = if (showPlaceholderValue) EliqSpinnerItem(hintTitle.orEmpty()) else null
        locationSpinner.adapter = EliqSpinnerAdapter(
            this, R.layout.simple_spinner_item, locations.map { EliqSpinnerItem(it.name) }, hint, showIcon = false
        )
        // Gives -1 when there is no current location or it is not in the list.
        val current = locations.indexOfFirst { it.id == getLocationUC.getCurrentLocation()?.id }
        // With a hint row, the spinner is left on the hint. setSelection with false skips the
        // animation.
        if (hint == null && current >= 0) locationSpinner.setSelection(current, false)
        locationSpinner.onItemSelectedListener = itemSelectedListener ?: object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // With a hint, position 3 maps to locations[2], and position 0 (the hint) maps to
                // -1 and is ignored.
                val index = if (hint != null) position - 1 else position
                // Re-picking the current location does nothing. This covers the callback the
                // spinner delivers for the preselected row.
                if (index < 0 || locations[index].id == getLocationUC.getCurrentLocation()?.id) return
                lifecycleScope.launch {
                    // The cache is cleared on the main thread before the IO switch runs.
                    // setCurrentLocation takes the list index, not the location id.
                    refreshDataUC.clearCache()
                    withContext(Dispatchers.IO) { getLocationUC.setCurrentLocation(index) }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * Lifts the toolbar above [scrollingView] while the view is scrolled away from its top.
     */
    fun setScrollShadow(scrollingView: View) {
        // Without a toolbar view, no scroll listener is set.
        val toolbar = findViewById<View?>(R.id.toolbar) ?: return
        val elevation = resources.getDimension(R.dimen.cardElevation)
        // canScrollVertically(-1) is true while content remains above, so the elevation drops to 0
        // only at the top. This listener replaces any scroll-change listener already on the view.
        scrollingView.setOnScrollChangeListener { view, _, _, _, _ ->
            toolbar.elevation = if (view.canScrollVertically(-1)) elevation else 0f
        }
    }
}
