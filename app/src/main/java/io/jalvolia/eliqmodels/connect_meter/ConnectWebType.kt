package io.jalvolia.eliqmodels.connect_meter

/**
 * Where the connect-meter portal opens: an in-app web view, a Custom Tab, or the default browser.
 */
enum class ConnectWebType(val remoteName: String) {
    WEBVIEW("webview"),
    INTERNAL_BROWSER("internal_browser"),
    DEFAULT_BROWSER("default_browser");

    companion object {
        /**
         * Matching ignores case; null and unknown names give WEBVIEW.
         */
        fun fromRemote(name: String?): ConnectWebType =
            entries.find { it.remoteName.equals(name, ignoreCase = true) } ?: WEBVIEW
    }
}
