package io.jalvolia.core.ui_components.web.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityWebViewBinding
import io.jalvolia.debugtool.analytics.WebViewUrlsEntriesHolder
import java.time.Instant

/**
 * Shows a web page inside the app, under the app's toolbar. The page is given by the extras:
 * "url" (the page), "title" (the toolbar title), "callbackUri" (when the page navigates there the
 * flow is over and the screen closes), "allowBack" (false hides the back arrow) and
 * "typeSupportMultipleWindows" (whether the page may open new windows).
 */
@AndroidEntryPoint(BaseActivity::class)
class WebViewActivity : Hilt_WebViewActivity() {

    override val trackableScreen: Screen? = null

    private lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideNotificationIcon()
        if (intent.getBooleanExtra(EXTRA_ALLOW_BACK, true)) setBackArrow()
        setTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())

        val callbackUri = intent.getStringExtra(EXTRA_CALLBACK_URI)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.setSupportMultipleWindows(intent.getBooleanExtra(EXTRA_MULTIPLE_WINDOWS, false))
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Reaching the callback address ends the flow the page was opened for.
                    if (callbackUri != null && request.url.toString().startsWith(callbackUri)) {
                        finish()
                        return true
                    }
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    showProgress()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    hideProgress()
                    WebViewUrlsEntriesHolder.storeEntry(Instant.now(), view?.title.orEmpty(), url.orEmpty())
                }
            }
        }
        intent.getStringExtra(EXTRA_URL)?.let(binding.webView::loadUrl)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
            }
        })
    }

    override fun onDestroy() {
        binding.webView.visibility = View.GONE
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_CALLBACK_URI = "callbackUri"
        const val EXTRA_ALLOW_BACK = "allowBack"
        const val EXTRA_MULTIPLE_WINDOWS = "typeSupportMultipleWindows"
    }
}
