package io.jalvolia.core.utilities

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The installed build: its version name and version code, e.g. "1.0 (1)". */
suspend fun Context.readBuildId(): String = withContext(Dispatchers.IO) {
    val info = packageManager.getPackageInfo(packageName, 0)
    "${info.versionName} (${PackageInfoCompat.getLongVersionCode(info)})"
}
