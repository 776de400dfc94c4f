package io.jalvolia.core.main_menu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.jalvolia.core.R
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.nextStartedActivity
import io.jalvolia.core.login.ui.LoginActivity
import io.jalvolia.core.splash.SplashActivity
import org.robolectric.Robolectric

/** The tab host as the app reaches it from the splash with a stored session (through the login host). */
fun tabBarFromSplash(): TabBarActivity {
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    Robolectric.buildActivity(LoginActivity::class.java, started()).setup()
    return launch(started())
}

/** The tab host reached from the splash, on its ACCOUNT tab once the list shows. */
fun accountTab(): TabBarActivity {
    val tab = tabBarFromSplash()
    tab.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = MenuScreen.ACCOUNT.menuItemId
    idleUntil { tab.listTexts().contains("Log out") }
    return tab
}

/** The titles of the ACCOUNT tab's rows that show. */
fun Activity.listTexts(): List<String> =
    findViewById<RecyclerView?>(R.id.rvSetting)?.children?.mapNotNull {
        (it.findViewById<TextView?>(R.id.tvName) ?: it.findViewById(R.id.tvTitle))?.text?.toString()
    }?.toList().orEmpty()

/** Taps the ACCOUNT tab's row titled [title] and opens the screen it starts. */
inline fun <reified T : Activity> open(tab: Activity, title: String): T {
    tap(tab, title)
    return launch(started())
}

fun tap(tab: Activity, title: String) {
    while (nextStartedActivity() != null) Unit
    // The list is built again as the start's data arrives, so the row is looked up once it shows.
    var row: View? = null
    idleUntil {
        row = tab.findViewById<RecyclerView>(R.id.rvSetting)!!.children
            .firstOrNull { it.findViewById<TextView?>(R.id.tvName)?.text == title }
        row != null
    }
    row!!.performClick()
}

/** The activity started next. */
fun started(): Intent {
    var next: Intent? = null
    idleUntil { nextStartedActivity().also { next = it } != null }
    return next!!
}

inline fun <reified T : Activity> launch(intent: Intent): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

fun View.allViews(): Sequence<View> = sequence {
    yield(this@allViews)
    if (this@allViews is ViewGroup) children.forEach { yieldAll(it.allViews()) }
}

/** The texts shown on the screen, in order. */
fun Activity.texts(): List<String> = findViewById<View>(android.R.id.content)!!.allViews()
    .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.filter { it.isNotEmpty() }.toList()
