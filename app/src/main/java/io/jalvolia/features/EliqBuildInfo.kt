/*
 * Fixed build info that always reports version name 1.0 and version code 1.
 */
package io.jalvolia.features

class EliqBuildInfo : BuildInfo {
    override val versionName: String
        get() = "1.0"

    override val versionCode: Int
        get() = 1
}
