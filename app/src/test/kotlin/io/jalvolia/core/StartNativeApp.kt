package io.jalvolia.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.backendstub.BackendStub
import io.jalvolia.core.di.LoginRepositoryEntryPoint
import io.jalvolia.core.di.TokenRepositoryEntryPoint
import io.jalvolia.core.splash.SplashActivity
import io.jalvolia.eliqmodels.login.UserModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start of the native app (README): with the replacement backend on the port of api_base_url,
 * launches SplashActivity, follows the activities it starts until the screen settles, and prints that
 * screen (the activity on top and its texts) and writes a screenshot to target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
class StartNativeApp {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendStub.start(8040)

    @After
    fun stopServer() = server.stop()

    @Test
    fun `logged out`() = show("native-logged-out")

    @Test
    fun `with a stored session`() {
        runBlocking {
            EntryPointAccessors.fromApplication(app, TokenRepositoryEntryPoint::class.java).tokenRepository()
                .storeTokens("access", "refresh", 3600)
            EntryPointAccessors.fromApplication(app, LoginRepositoryEntryPoint::class.java).loginRepository()
                .storeUser(UserModel(client_id = 2821733926L, id = 1001, language_code = "en"))
        }
        show("native-stored-session")
    }

    private fun show(name: String) {
        var top: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            val next = nextStartedActivity() ?: break
            // Intents for other apps (a browser, the mail app) leave the app's screen on top.
            val activityClass = Class.forName(next.component?.className ?: continue).asSubclass(Activity::class.java)
            top = Robolectric.buildActivity(activityClass, next).setup().get()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        collectTexts(top.window.decorView, texts)
        println("Activity on top: ${top.javaClass.name}")
        println("Visible texts: $texts")
        val decor = top.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /** Runs the main looper while the backend answers, until an activity is started or two seconds pass. */
    private fun nextStartedActivity(): Intent? {
        val deadline = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
