package io.jalvolia.core

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.startup.InitializationProvider
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.splash.SplashActivity
import java.net.URI
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start of the native app (README): with the replacement backend on the port of api_base_url,
 * launches SplashActivity, follows the activities it starts until the screen settles, and prints
 * that screen: the activity on top and its texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartNativeApp {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendStub.start(URI(app.getString(R.string.api_base_url)).port)

    init {
        // The process lifecycle, as androidx.startup's provider starts it on a device (Robolectric
        // creates no content providers): the balance cards fetch while the app is in the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Frames come only as the looper's clock advances: running animations (the BankID button's
        // spinner) would otherwise run frames without end.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun `logged out`() = show()

    @Test
    fun `with a stored session`() {
        storeSession(server)
        show()
    }

    private fun show() {
        var top: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            val next = nextStartedActivity() ?: break
            // Intents for other apps (a browser, the mail app) leave the app's screen on top.
            val activityClass = Class.forName(next.component?.className ?: continue).asSubclass(Activity::class.java)
            top = Robolectric.buildActivity(activityClass, next).setup().get()
        }
        val texts = mutableListOf<String>()
        collectTexts(top.window.decorView, texts)
        println("Activity on top: ${top.javaClass.name}")
        println("Visible texts: $texts")
    }

    /**
     * Runs the main looper and its clock while the backend answers, until an activity is started
     * or three seconds pass.
     */
    private fun nextStartedActivity(): Intent? {
        val deadline = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    /** The texts a compose screen shows. */
    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
        node.children.forEach { collectTexts(it, texts) }
    }
}
