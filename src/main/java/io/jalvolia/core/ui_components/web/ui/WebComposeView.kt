/*
 * Shows a web page inside Compose with pull-to-refresh, a linear progress bar and a back key that
 * can navigate inside the page. The URL to load comes from a flow that WebViewModel derives from
 * the given WebUrl, and nothing is drawn until that flow emits. Each new URL sets a flag that
 * onPageFinished uses to clear the history once. The clients close the screen through WebListener
 * when a started page matches the callback or the page closes its window, and can hand cross-host
 * navigations to the caller. OnResume asks the view model to refresh its ticket on every resume.
 */
package io.jalvolia.core.ui_components.web.ui

import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import io.jalvolia.appstructure.domain.model.WebUrl
import io.jalvolia.core.R
import io.jalvolia.core.ui_components.compose.LinearLoadingIndicator
import timber.log.Timber

/**
 * @param innerPadding - padding values applied around the web content
 * @param url - [WebUrl] to be opened
 * @param callbackUri - the web view is closed once a started page url contains [callbackUri];
 * when [callbackUri] is null, the value from R.string.payment_url is used instead
 * @param allowBackIfPossible - the back key navigates back inside the web view when it can
 * @param webListener - [WebListener]
 * @param supportMultipleWindows - feature for [WebSettings.supportMultipleWindows]
 * @param onInterceptHostChange - called with the requested url instead of loading it when it points to another host
 */
@Composable
fun WebComposeView(
    innerPadding: PaddingValues,
    url: WebUrl,
    callbackUri: String? = null,
    allowBackIfPossible: Boolean,
    webListener: WebListener,
    supportMultipleWindows: Boolean = true,
    onInterceptHostChange: ((Uri) -> Unit)? = null
) {
    // Scoped to the nearest ViewModelStoreOwner, so the same instance and its URL flow survive
    // recompositions.
    val webViewModel = viewModel<WebViewModel>()

    val currentContext = LocalContext.current
    //pull-to-refresh indication
    var refreshInProgress by remember { mutableStateOf(false) }
    //indication of progress loading
    var progress by remember { mutableStateOf(0) }
    // Set whenever the loaded URL changes and consumed in onPageFinished, so back navigation
    // cannot return to pages of a previous URL.
    var forceClearHistory by remember { mutableStateOf(false) }

    // Also fires on the first resume, not only after returning from the background.
    OnResume { webViewModel.refreshSsoTicket() }

    // Keyed on url, so a new flow is built only when the WebUrl changes; the initial null keeps
    // the screen empty until the first emission.
    val currentUrl by remember(url) { webViewModel.updatedUrl(url) }.collectAsState(null)
    // The effect also runs on first composition, so the first loaded page clears history too.
    LaunchedEffect(currentUrl) { forceClearHistory = true }

    currentUrl ?: return

    // A delegated property cannot be smart-cast, so the null check above is restated with !!.
    val state = rememberWebViewState(currentUrl!!)
    var webView by remember { mutableStateOf<WebView?>(null) }

    // Remembered without keys, so these callbacks keep the allowBackIfPossible and webListener
    // values from the first composition.
    val chromeClient = remember {
        object : AccompanistWebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progress = newProgress
                if (progress == 100) refreshInProgress = false
                // The listener is reinstalled on every progress callback; returning true consumes
                // the back key, false lets the host handle it.
                view?.setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true && allowBackIfPossible) {
                        webView?.goBack()
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }
            }

            /**
             * Reached when the page closes its own window, which also closes this screen.
             */
            override fun onCloseWindow(window: WebView?) {
                super.onCloseWindow(window)
                webListener.close()
            }
        }
    }

    val client = remember {
        object : AccompanistWebViewClient() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                Timber.d("MY_URL: $url")
                // With callbackUri null the payment_url resource is used; an empty string turns
                // the check off because of the isNotEmpty guard below.
                val uriCallBack =
                    callbackUri ?: currentContext.getString(R.string.payment_url)
                // A plain substring match, so a callback of "/done" closes on any started URL that
                // contains "/done", including query strings.
                if (uriCallBack.isNotEmpty() && !url.isNullOrEmpty() && url.contains(uriCallBack)) {
                    webListener.close()
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                if (onInterceptHostChange != null) {
                    // Compares the host of the page already shown with the host being requested;
                    // if either has no host, the request is not intercepted.
                    val previousUri = view.url?.toUri()?.host
                    val currentUri = request.url.host

                    if (previousUri != null && currentUri != null && previousUri != currentUri) {
                        onInterceptHostChange(request.url)
                        // True cancels the load in this web view, leaving navigation to the
                        // caller.
                        return true
                    }
                }
                // False is returned so the web view loads the request itself, keeping frame
                // targets, redirects and posted form data intact.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs once per new URL, after the page has finished, then resets the flag.
                if (forceClearHistory) {
                    view?.clearHistory()
                    forceClearHistory = false
                }
            }
        }
    }

    // The spinner starts here and is stopped in onProgressChanged when progress reaches 100.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshInProgress,
        onRefresh = {
            refreshInProgress = true
            webView?.reload()
        },
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .pullRefresh(pullRefreshState)
    ) {

        WebView(
            modifier = Modifier
                .fillMaxSize(),
            state = state,
            chromeClient = chromeClient,
            client = client,
            captureBackPresses = allowBackIfPossible,
            onCreated = { wv ->
                with(wv) {
                    // Applied once when the WebView is created; the view is then kept in state so
                    // refresh and the back key can reach it.
                    settings.apply {
                        isVerticalScrollBarEnabled = false
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        javaScriptCanOpenWindowsAutomatically = false
                        loadsImagesAutomatically = true
                        // Bypasses the HTTP cache, so every load and pull-to-refresh goes to the
                        // network.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        builtInZoomControls = true
                        displayZoomControls = false
                        setSupportMultipleWindows(supportMultipleWindows)
                    }
                }
                webView = wv
                webListener.initialise(wv)
            },
            onDispose = { webListener.clear() }
        )

        // Progress runs from 0 to 100 and is scaled to 0..1, for example 40 becomes 0.4; the bar
        // disappears at 100.
        if (progress < 100) LinearLoadingIndicator(progress = progress.toFloat() / 100)

        PullRefreshIndicator(
            refreshing = refreshInProgress,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            scale = true,
            backgroundColor = colorResource(id = R.color.appBackground),
            contentColor = colorResource(id = R.color.loading),
        )
    }
}

/**
 * Keyed on the lifecycle owner, so the observer and the action it captured are replaced only when
 * the owner changes.
 */
@Composable
private fun OnResume(
    action: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                action()
            }
        }

        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)

        // Removing the observer when the composable leaves prevents resume callbacks after the
        // screen is gone.
        onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver) }
    }
}
