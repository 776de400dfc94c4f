package io.jalvolia.core.utilities.extensions

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Keeps the screen in portrait. Android 8.0 refuses a fixed orientation for a translucent
 * activity with an IllegalStateException; such a screen keeps the orientation it has.
 */
fun Activity.setPortraitOrientationSafely() {
    try {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } catch (e: IllegalStateException) {
        // The translucent screen follows the activity below it.
    }
}
