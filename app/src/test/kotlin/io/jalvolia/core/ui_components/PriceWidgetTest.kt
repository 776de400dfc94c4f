/*
 * Checks that the tab host enables the price widget component only when the showAppWidgets toggle
 * is on, and that the widget then shows the same price as the home price card. The test stores a
 * session, reaches the tab host from the splash and confirms the widget is disabled. It then turns
 * the toggle on in place through reflection on DebugSettingsViewModel's Features and launches the
 * tab host again. Last, it binds a widget id and sends the update broadcast a launcher would
 * cause, waiting until the widget's price matches the card's.
 */
package io.jalvolia.core.ui_components

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.R
import io.jalvolia.core.debug_settings.DebugSettingsViewModel
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.launch
import io.jalvolia.core.main_menu.tabBarFromSplash
import io.jalvolia.core.storeSession
import io.jalvolia.features.toggle.Feature
import io.jalvolia.features.toggle.Features
import io.jalvolia.features.toggle.ImmutableFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The price widget: switched by the tab host as the features toggle says, showing this hour's price. */
@RunWith(RobolectricTestRunner::class)
class PriceWidgetTest {
    /**
     * The stub is started as a field, once for each test instance, and stopped after the test.
     */
    private val server = BackendStub.start(8040)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The widget provider's component, used both for its enabled state and as the update
     * broadcast's target.
     */
    private val widget = ComponentName(app, PriceWidget::class.java)

    @After
    fun stopServer() = server.stop()

    @Test
    fun `the tab host enables the widget where the toggle says so, and it shows this hour's price as the home card does`() {
        storeSession(server)
        val tab = tabBarFromSplash()
        // The shipped toggle keeps app widgets off.
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(widget))

        // The toggle turned on (nothing in the build decorates Features; its map is changed in place).
        val model = ViewModelProvider(tab)[DebugSettingsViewModel::class.java]
        // The model's Features are taken by reflection, so the toggle is changed in the instance
        // the app reads.
        val features = DebugSettingsViewModel::class.java.getDeclaredField("mutableFeatures").apply { isAccessible = true }.get(model) as Features
        @Suppress("UNCHECKED_CAST")
        val map = Features::class.java.getDeclaredField("featuresMap").apply { isAccessible = true }.get(features) as MutableMap<String, Feature<Any>>
        // The unchecked cast lets an ImmutableFeature holding a Boolean go into a map of
        // Feature<Any>.
        map["showAppWidgets"] = ImmutableFeature("showAppWidgets", "Show app widgets", true) as Feature<Any>
        // A fresh tab host starts with the toggle on and switches the widget component again.
        val again = launch<TabBarActivity>(Intent(app, TabBarActivity::class.java))
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(widget))

        // The home price card's price, once it shows.
        var cardPrice: CharSequence? = null
        // Empty text and "-" are not taken as the price, so the wait ends only once a value shows.
        idleUntil { again.findViewById<TextView?>(R.id.tvPrice)?.text?.takeIf { it.isNotEmpty() && it != "-" }.also { cardPrice = it } != null }

        // The launcher places the widget; the system asks the provider for its views.
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // Id 7 is the one the update broadcast names and the views are read back for.
        manager.bindAppWidgetId(7, widget)
        // The explicit component delivers the update to PriceWidget only, as the system would for
        // a placed widget.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // Waits until the widget's price text equals the card's, since the provider fills its
        // views asynchronously.
        idleUntil { manager.getViewFor(7)?.findViewById<TextView>(R.id.tvPrice)?.text == cardPrice }
        assertEquals("Today's electricity price", manager.getViewFor(7)!!.findViewById<TextView>(R.id.tvTitle)!!.text)
    }
}
