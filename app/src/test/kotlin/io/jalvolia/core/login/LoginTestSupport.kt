package io.jalvolia.core.login

import android.app.Dialog
import android.content.Intent
import android.content.res.AssetManager
import android.os.Looper
import android.view.Choreographer
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import io.jalvolia.core.R
import java.io.InputStream
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowArscAssetManager14
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector

/**
 * Serves the shipped app-structure config with its "loginScreenType" list replaced by
 * [loginTypes] (JSON array elements), when set: the config's login types choose the start screen;
 * and its tab bar ("tabBarPage") replaced by [tabs], when set.
 */
@Implements(value = AssetManager::class, isInAndroidSdk = false)
class LoginTypesConfig : ShadowArscAssetManager14() {
    @RealObject
    lateinit var real: AssetManager

    @Implementation
    fun open(fileName: String, accessMode: Int): InputStream {
        val shipped = Reflector.reflector(AssetsReflector::class.java, real).open(fileName, accessMode)
        if (fileName != "app_structure.json" || (loginTypes == null && tabs == null)) return shipped
        var json = shipped.bufferedReader().use { it.readText() }
        loginTypes?.let { json = json.replace(Regex("\"loginScreenType\"\\s*:\\s*\\[[^\\]]*]"), "\"loginScreenType\": [$it]") }
        tabs?.let { json = json.replace(Regex("\"tabBarPage\"\\s*:\\s*\\[[^\\]]*]"), "\"tabBarPage\": [$it]") }
        return json.byteInputStream()
    }

    @ForType(AssetManager::class)
    interface AssetsReflector {
        @Direct
        fun open(fileName: String, accessMode: Int): InputStream
    }

    companion object {
        var loginTypes: String? = null
        var tabs: String? = null
    }
}

/** Runs the main looper (and its clock) until [done] holds, within [timeoutMs] of real time. */
fun idleUntil(timeoutMs: Long = 120_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}

/** The activity's nav host: the login host's, or another host's (the top-up screens'). */
fun FragmentActivity.navHost(): NavHostFragment =
    supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

/** The screen on top. */
fun FragmentActivity.currentScreen(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

fun FragmentActivity.currentDestination(): Int? = navHost().navController.currentDestination?.id

/** The dialog on top, once one shows. */
fun latestDialog(): Dialog {
    idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog()
}

/** The message of the alert dialog on top, once one shows a message. */
fun latestDialogMessage(): String {
    idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.isShown == true }
    return ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
}

fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

/** A view of the login screen on top. */
fun FragmentActivity.view(id: Int): View {
    idleUntil { currentScreen()?.view?.findViewById<View>(id) != null }
    return currentScreen()!!.requireView().findViewById<View>(id)!!
}

fun FragmentActivity.click(id: Int) = view(id).performClick()

fun FragmentActivity.type(id: Int, text: String) {
    (view(id) as android.widget.TextView).text = text
}

/** The activity the app started last (null when none). */
fun nextStartedActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/**
 * FileProvider keeps the file roots of the first app that shares a file (a test's own temporary
 * folders) for the whole JVM; the PDFs of another test's app are then refused.
 */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/**
 * Compose keeps its UI dispatchers (Main, and one per thread) for the whole JVM. A frame or a handler
 * pass one asked for before Robolectric reset the looper and the Choreographer never comes, and no
 * screen of a later test would recompose: each is pointed at this test's Choreographer, nothing pending.
 */
fun resetComposeFrames() {
    val choreographer = Choreographer.getInstance()
    fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
    for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
        val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
        field(AndroidUiDispatcher::class.java, "choreographer").set(dispatcher, choreographer)
        field(AndroidUiFrameClock::class.java, "choreographer").set(dispatcher.frameClock, choreographer)
        (field(AndroidUiDispatcher::class.java, "toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
        field(AndroidUiDispatcher::class.java, "scheduledFrameDispatch").setBoolean(dispatcher, false)
        field(AndroidUiDispatcher::class.java, "scheduledTrampolineDispatch").setBoolean(dispatcher, false)
    }
}
