/*
 * Drives LoginActivity through Play's forced-update check with a fake update manager. A priority 5
 * update must start the immediate flow and end the app when cancelled, while a priority 4 update
 * on a version 13 days old must not start it. The shadowed factory hands out the fake set in
 * openLoginHost, the fake launches a screen so the activity can get a result, and the runner turns
 * System.exit into a catchable exception.
 */
package io.jalvolia.core

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import io.jalvolia.core.login.idleUntil
import io.jalvolia.core.login.ui.LoginActivity
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Interceptor
import org.robolectric.internal.bytecode.MethodRef
import org.robolectric.internal.bytecode.MethodSignature
import org.robolectric.util.Function

/**
 * The forced update of the login host (setupInAppUpdate), with the app-update library's own fake
 * manager handed to it where the code asks the library for one. The app's exit (System.exit)
 * is stopped by the test runner and reported as a SecurityException.
 */
@RunWith(InAppUpdateTest.ExitStoppingRunner::class)
@Config(shadows = [InAppUpdateTest.PlayManager::class])
class InAppUpdateTest {

    /**
     * A new fake for each test instance, so update state from one test does not carry over.
     */
    private val play = UpdateScreen(RuntimeEnvironment.getApplication())

    /**
     * Sets the fake up and publishes it through PlayManager before the activity is built, so the
     * manager the login host gets already offers version code 2 as an immediate update.
     */
    private fun openLoginHost(priority: Int, stalenessDays: Int): LoginActivity {
        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        play.setUpdatePriority(priority)
        play.setClientVersionStalenessDays(stalenessDays)
        PlayManager.manager = play
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @Test
    fun `an update of priority 5 starts at once, and cancelling it closes the app`() {
        val login = openLoginHost(priority = 5, stalenessDays = 0)
        idleUntil { play.isImmediateFlowVisible }

        play.userRejectsUpdate()
        // The request the fake launched carries the request code the activity expects its result
        // under.
        val updateScreen = shadowOf(login).lastIntentSenderRequest
        val exit = assertThrows(SecurityException::class.java) {
            // A RESULT_CANCELED for the update makes the app call System.exit(0), which
            // ExitInterceptor turns into this exception.
            shadowOf(login).callOnActivityResult(updateScreen.requestCode, Activity.RESULT_CANCELED, null)
        }
        assertEquals("exit 0", exit.message)
        assertTrue(login.isFinishing)
    }

    @Test
    fun `an update of priority 4 is not forced while the installed version is fresh`() {
        // Priority 4 with 13 days of staleness must not trigger the immediate flow.
        val login = openLoginHost(priority = 4, stalenessDays = 13)
        // Runs all pending main-looper work first, so a queued update check would already have
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(play.isImmediateFlowVisible)
        assertFalse(login.isFinishing)
    }

    /** The library's fake, which also opens the update screen through the launcher, as Play does. */
    class UpdateScreen(private val context: Context) : FakeAppUpdateManager(context) {
        override fun startUpdateFlowForResult(
            info: AppUpdateInfo,
            launcher: ActivityResultLauncher<IntentSenderRequest>,
            options: AppUpdateOptions,
        ): Boolean = super.startUpdateFlowForResult(info, launcher, options).also { started ->
            val screen = PendingIntent.getActivity(context, 0, Intent("play.update"), PendingIntent.FLAG_IMMUTABLE)
            // The screen is launched only when the fake accepted the flow, and this gives the
            // activity's shadow a lastIntentSenderRequest to answer.
            if (started) launcher.launch(IntentSenderRequest.Builder(screen).build())
        }
    }

    /** Hands the app the manager the test set up where it asks the library for one. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayManager {
        companion object {
            /**
             * Set by openLoginHost before each activity is built; reading it while unset throws.
             */
            lateinit var manager: AppUpdateManager

            /**
             * JvmStatic makes create a static method, to match the static factory method it
             * shadows.
             */
            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager
        }
    }

    /** Robolectric's runner with InAppUpdate.kt's System.exit calls stopped. */
    class ExitStoppingRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun findInterceptors(): Collection<Interceptor> = super.findInterceptors() + ExitInterceptor()

        /**
         * Instruments the io.jalvolia.core.InAppUpdateKt class, so its System.exit calls reach the
         * interceptor.
         */
        override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedClass("io.jalvolia.core.InAppUpdateKt")
                .build()
    }

    class ExitInterceptor : Interceptor(MethodRef(System::class.java, "exit")) {
        /**
         * Replaces the call by passing System.exit's status to the exit below.
         */
        override fun handle(signature: MethodSignature) = Function<Any?, Any?> { _, _, params -> exit(params[0] as Int) }

        /**
         * The handle points at the static exit below, which takes an int and returns void like
         * System.exit.
         */
        override fun getMethodHandle(methodName: String, type: MethodType): MethodHandle =
            MethodHandles.lookup().findStatic(ExitInterceptor::class.java, "exit", MethodType.methodType(Void.TYPE, Int::class.java))

        companion object {
            // Always throws, so the intercepted call never returns and the app's code after it
            // does not run.
            @JvmStatic
            fun exit(status: Int): Unit = throw SecurityException("exit $status")
        }
    }
}
