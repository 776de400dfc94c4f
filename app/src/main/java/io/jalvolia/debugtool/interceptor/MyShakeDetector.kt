/*
 * Launches LogsActivity on each shake: start() registers the shake listener with the system sensor
 * manager, and the listener opens the screen.
 */
package io.jalvolia.debugtool.interceptor

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import com.squareup.seismic.ShakeDetector
import dagger.hilt.android.qualifiers.ApplicationContext
import io.jalvolia.debugtool.ui.LogsActivity
import javax.inject.Inject

class MyShakeDetector @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val shakeDetector = ShakeDetector {
        startLogsActivity()
    }

    fun start() {
        // Without a SensorManager nothing is registered, so shakes are ignored.
        ContextCompat.getSystemService(context, SensorManager::class.java)?.let {
            shakeDetector.setSensitivity(15)
            shakeDetector.start(it)
        }
    }

    private fun startLogsActivity() {
        // NEW_TASK is required because the launch comes from the application context, not an
        // activity.
        Intent(context, LogsActivity::class.java)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .let(context::startActivity)
    }
}
