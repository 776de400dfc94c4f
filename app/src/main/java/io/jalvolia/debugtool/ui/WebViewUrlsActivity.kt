/*
 * Opens the shared debug list screen with a WebView-URLs title, backed by the
 * WebViewUrlsEntriesHolder object.
 */
package io.jalvolia.debugtool.ui

import io.jalvolia.debugtool.analytics.WebViewUrlsEntriesHolder

internal class WebViewUrlsActivity : BaseDebugListActivity() {
    override val screenTitle: String = "WebView URLs"
    override val holder: WebViewUrlsEntriesHolder = WebViewUrlsEntriesHolder
}
