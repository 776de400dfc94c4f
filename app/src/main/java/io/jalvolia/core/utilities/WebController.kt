/*
 * Sets up a WebView to show one URL from a clean state by clearing cache, history and cookies
 * before the settings are applied. initWebView drives the whole flow: it installs the chrome
 * client, starts the load, then installs the view client that reports page starts to
 * redirectListener. The optional progress bar is shown while progress is below 100 and removed at
 * 100. New-window requests get a throwaway WebView whose first navigation is loaded in the main
 * WebView instead.
 */
package io.jalvolia.core.utilities

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show

import timber.log.Timber

/**
 *  Util class that wraps some of the logic from showing a webview within this app.
 */
class WebController(
        private val context: Context,
        private val url: String,
        private val webView: WebView,
        private val progressBarWeb: ProgressBar? = null,
        private val redirectListener: (String) -> Unit = { }
) {

    // Clearing happens before loadUrl so the first request carries no cookies or cached content
    // from earlier sessions.
    fun initWebView(customUserAgent: Boolean = true) {
        webView.clearCache(true)
        webView.clearHistory()
        clearCookies()
        webView.settings.apply {
            loadsImagesAutomatically = true
            javaScriptEnabled = true
            domStorageEnabled = true
            // Together with clearCache above, this makes every load go to the network.
            cacheMode = WebSettings.LOAD_NO_CACHE

            loadWithOverviewMode = true
            useWideViewPort = true

            builtInZoomControls = true
            displayZoomControls = false // No on-screen zoom buttons
            // Both this flag and multiple-window support are needed for script window requests to
            // reach onCreateWindow below.
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            // The default user agent is replaced by the fixed string only when customUserAgent is
            // true.
            if (customUserAgent) {
                userAgentString = "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19"
            }
        }
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        initProgressBar()
        webView.loadUrl(url)
        setListener()
    }

    private fun setListener() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                    view: WebView?,
                    url: String,
                    favicon: Bitmap?
            ) {
                // Each page start, including every redirect hop, passes its URL to
                // redirectListener.
                redirectListener(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view?.title.isNullOrBlank()) {
                    view?.reload()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load every link itself.
                return false
            }
        }
    }

    private fun initProgressBar() {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {

                progressBarWeb?.let { progressBar ->
                    if (newProgress < 100 && progressBar.visibility == ProgressBar.GONE) {
                        progressBar.show()
                    }

                    progressBar.progress = newProgress
                    if (newProgress == 100) {
                        progressBar.remove()
                    }
                }
            }

            // A request for a new window is opened in this WebView instead.
            override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
            ): Boolean {
                // Without a WebViewTransport in the message there is nothing to attach a popup to,
                // so the request is declined.
                val transport = resultMsg?.obj as? WebView.WebViewTransport ?: return false
                val popup = WebView(context)
                popup.webViewClient = object : WebViewClient() {
                    // The popup never displays anything: its first navigation is loaded in the
                    // main webView, and the popup is destroyed on a later loop pass, after this
                    // callback has returned.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        webView.loadUrl(url)
                        view.post { view.destroy() }
                        return true
                    }
                }
                transport.webView = popup
                // Hands the popup back to the WebView so the new window's navigation can begin.
                resultMsg.sendToTarget()
                return true
            }

            override fun onCloseWindow(window: WebView?) {
                super.onCloseWindow(window)
                webView.destroy()
                webView.remove()
            }
        }
    }

    private fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        Timber.d("Using clearCookies code for API >=%s", Build.VERSION_CODES.LOLLIPOP_MR1.toString())
        // The null callback means the asynchronous removal is not awaited; flush then writes the
        // cookie store to storage.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
}
