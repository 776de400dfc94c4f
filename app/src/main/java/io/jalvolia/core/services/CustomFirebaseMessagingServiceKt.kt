/*
 * Tells whether the service may post notifications: from Android 13 the runtime POST_NOTIFICATIONS
 * grant is checked, and below that the result is always true.
 */
package io.jalvolia.core.services

import android.Manifest.permission
import android.content.pm.PackageManager.PERMISSION_GRANTED

import androidx.core.app.ActivityCompat

internal fun CustomFirebaseMessagingService.hasNotificationPermission() =
  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
    ActivityCompat.checkSelfPermission(this, permission.POST_NOTIFICATIONS) ==
      PERMISSION_GRANTED
  } else {
    true // < Android 13, permission granted by default
  }
