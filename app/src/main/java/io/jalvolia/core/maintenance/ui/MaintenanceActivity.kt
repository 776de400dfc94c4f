package io.jalvolia.core.maintenance.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.databinding.ActivityMaintenanceBinding
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shown alone while the client's maintenance window lasts: the maintenance message and its
 * period. MaintenanceModeDelegate opens it, finishes every other activity started meanwhile and
 * restarts the app once the window is over.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MaintenanceActivity : Hilt_MaintenanceActivity() {

    @Inject
    lateinit var maintenanceModeDelegate: MaintenanceModeDelegate

    @Inject
    lateinit var translation: Translation

    @Inject
    lateinit var getMaintenanceState: GetMaintenanceStateUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        maintenanceModeDelegate.onMaintenanceActivityCreated()

        val binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.body.text = translation.maintenance.body

        // The delegate keeps the state fresh; this screen shows the latest message it holds.
        val showState = MaintenanceStateCollector(binding)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getMaintenanceState(useCached = true).collectLatest { showState(it) }
            }
        }

        // There is nothing to go back to while the app is in maintenance.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishAffinity()
        })
    }

    override fun onDestroy() {
        maintenanceModeDelegate.onMaintenanceActivityDestroyed(this)
        super.onDestroy()
    }
}
