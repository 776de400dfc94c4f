/*
 * Exposes the app's version name and numeric version code.
 */
package io.jalvolia.features

interface BuildInfo {
    val versionName: String
    val versionCode: Int
}
