/*
 * Forces an immediate Google Play in-app update when one is due. setupInAppUpdate registers the
 * result launcher, then each time the activity reaches STARTED it runs checkUpdate. checkUpdate
 * fetches the update info and starts the immediate flow for an urgent or stale update, or for one
 * already in progress. If the user cancels the flow, the whole app process ends.
 */
package io.jalvolia.core

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.system.exitProcess
import kotlinx.coroutines.suspendCancellableCoroutine

fun AppCompatActivity.setupInAppUpdate() {
    // registerForActivityResult must be called before the activity reaches STARTED, so this setup
    // has to run early, such as from onCreate.
    val launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // result code of RESULT_CANCELED means that immediate update flow was interrupted.
            // We must restart this app entirely and show the same flow again.
            finishAffinity()
            exitProcess(0)
        }
    }

    lifecycleScope.launch {
        // Repeating on STARTED reruns the check each time the user comes back to the app. Leaving
        // STARTED cancels a check that is still running.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            checkUpdate(this@setupInAppUpdate, launcher)
        }
    }
}

@VisibleForTesting
internal suspend fun checkUpdate(
    activity: AppCompatActivity,
    launcher: ActivityResultLauncher<IntentSenderRequest>,
) = coroutineScope {
    val appUpdateManager = AppUpdateManagerFactory.create(activity)
    // A failed lookup gives null, and the check then ends quietly without updating.
    val updateInfo: AppUpdateInfo = getUpdateInfo(appUpdateManager) ?: return@coroutineScope
    // Stops here if the activity left STARTED while the info was loading, so no flow is launched
    // on a stopped activity.
    ensureActive()

    when {
        newUpdateAvailable(updateInfo) || updateInProgress(updateInfo) -> {
            appUpdateManager.startUpdateFlowForResult(
                updateInfo,
                launcher,
                AppUpdateOptions.newBuilder(IMMEDIATE).build(),
            )
        }
    }
}

/**
 * Besides allowing the IMMEDIATE type, the update needs priority 5, or priority 4 with at least 14
 * staleness days. For example, priority 4 at 13 days is skipped, while at 14 days it starts.
 */
private fun newUpdateAvailable(updateInfo: AppUpdateInfo) =
    updateInfo.updateAvailability() == UPDATE_AVAILABLE &&
        updateInfo.isUpdateTypeAllowed(IMMEDIATE) &&
        (
            updateInfo.updatePriority() == 5 ||
                updateInfo.updatePriority() == 4 && isStale(updateInfo)
            )

/**
 * Update is stale if it has not been updated for last 2 weeks.
 */
private fun isStale(updateInfo: AppUpdateInfo) =
    updateInfo.clientVersionStalenessDays()?.let { it >= 14 } == true

/**
 * Catches an immediate update that was started earlier but not finished, so it resumes whatever
 * its priority.
 */
private fun updateInProgress(updateInfo: AppUpdateInfo) =
    updateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

/**
 * Turns the Play task into a suspend call, where a failure resumes with null instead of throwing.
 */
private suspend fun getUpdateInfo(appUpdateManager: AppUpdateManager): AppUpdateInfo? =
    suspendCancellableCoroutine { cont ->
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info -> cont.resume(info) }
            .addOnFailureListener { cont.resume(null) }
    }
