package io.jalvolia.core

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.work.Configuration
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveConfiguration
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.di.AssistedWorkerFactory
import io.jalvolia.core.maintenance.ui.MaintenanceModeDelegate
import io.jalvolia.debugtool.interceptor.MyShakeDetector
import javax.inject.Inject
import timber.log.Timber

/**
 * The native app's Application: starts the maintenance check, the debug tools of debug builds,
 * logging and the Apptentive SDK, and gives WorkManager a worker factory that injects the workers.
 */
@HiltAndroidApp(Application::class)
class EliqApplication : Hilt_EliqApplication(), Configuration.Provider {

    @Inject
    lateinit var maintenanceModeDelegate: MaintenanceModeDelegate

    @Inject
    lateinit var shakeDetector: MyShakeDetector

    @Inject
    lateinit var workerFactory: AssistedWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // Set before Hilt builds anything in super.onCreate().
        ApplicationModule.appAssets = assets
        super.onCreate()
        FirebaseApp.initializeApp(this)
        maintenanceModeDelegate.onApplicationCreated()

        if (isDebugBuild()) {
            Timber.plant(Timber.DebugTree())
            // Shaking the device opens the debug tool's LogsActivity.
            shakeDetector.start()
        }
        setupLeakCanary()

        Apptentive.register(
            this,
            ApptentiveConfiguration(
                getString(R.string.apptentive_key),
                getString(R.string.apptentive_signature),
            ),
        ) { result -> Timber.d("Apptentive registration: $result") }
    }

    private fun isDebugBuild() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
