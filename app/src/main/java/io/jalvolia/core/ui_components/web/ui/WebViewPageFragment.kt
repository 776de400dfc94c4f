/*
 * Shows a web page in a fragment: a view model resolves the address and hands it to the view
 * through a channel. The fragment sets up the WebView, restores any saved browsing state, then
 * collects the model's loadUrl and showError channels while its view exists. The model resolves
 * the link only once per saved state, recording success in SavedStateHandle so a recreated model
 * skips the load. WebView history is saved both when instance state is saved and when the view is
 * torn down.
 */
package io.jalvolia.core.ui_components.web.ui

import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.appstructure.domain.model.WebUrl
import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentWebViewPageBinding
import io.jalvolia.core.usecase.GetWebLinkUseCase
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.debugtool.analytics.WebViewUrlsEntriesHolder
import io.jalvolia.eliqmodels.translation.Translation
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@AndroidEntryPoint(Fragment::class)
class WebViewPageFragment : Hilt_WebViewPageFragment(R.layout.fragment_web_view_page) {

    /**
     * Gets the fragment arguments through its SavedStateHandle, read with the url and locationId
     * extensions below.
     */
    private val model by viewModels<Model>()

    @Inject
    lateinit var translation: Translation
    private var binding: FragmentWebViewPageBinding? = null
    /**
     * WebView history captured in onDestroyView, so a view rebuilt from the back stack without a
     * saved-instance bundle still restores its pages.
     */
    private var webViewState: Bundle? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentWebViewPageBinding.bind(view)
        val binding = requireNotNull(this.binding)

        setupWebView(binding)

        loadOrRestoreUrl(binding, savedInstanceState)

        observeError()
    }

    private fun setupWebView(binding: FragmentWebViewPageBinding) {
        // Starts disabled, and onProgressChanged enables it only while the WebView has history, so
        // Back steps back a page instead of leaving the screen.
        val callback =
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
                binding.webView.goBack()
            }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // With multiple windows supported, new-window requests reach onCreateWindow below instead
        // of loading in place.
        binding.webView.settings.setSupportMultipleWindows(true)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // A null title or url is stored as an empty string.
                WebViewUrlsEntriesHolder.storeEntry(Instant.now(), view?.title.orEmpty(), url.orEmpty())
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.isVisible = newProgress < 100
                binding.progressBar.progress = newProgress
                callback.isEnabled = binding.webView.canGoBack()
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // Returning false refuses the window, so only windows opened by a user gesture are
                // handled.
                if (!isUserGesture) return false
                // The hit-test extra is the link under the last touch; without one nothing opens.
                // resultMsg is never sent, so no new WebView is created and the link opens in the
                // external browser instead.
                val uri = view?.hitTestResult?.extra?.let { Uri.parse(it) } ?: return false
                val context = requireContext()
                Utilities.openExternalBrowser(context, uri)
                return true
            }
        }
    }

    private fun loadOrRestoreUrl(
        binding: FragmentWebViewPageBinding,
        savedInstanceState: Bundle?
    ) {
        // A real saved-instance bundle takes precedence over the state kept in onDestroyView.
        val state = savedInstanceState ?: webViewState
        if (state != null) {
            binding.webView.restoreState(state)
        }

        // Collects for the whole view lifetime rather than only while started, so a URL sent early
        // still loads once the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            model.loadUrl
                .receiveAsFlow()
                .collectLatest { binding.webView.loadUrl(it) }
        }
    }

    private fun observeError() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The error toast shows only while started; a value sent while stopped waits in the
            // channel buffer.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.showError
                    .receiveAsFlow()
                    .collectLatest {
                        Toast.makeText(
                            requireContext(),
                            translation.common.error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view may already be destroyed, e.g. while the fragment sits on the back stack
        binding?.webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Captured before binding is cleared, since the WebView is unreachable afterwards.
        webViewState = binding?.webView?.let { webView -> Bundle().apply { webView.saveState(this) } }
        binding = null
        super.onDestroyView()
    }

    @HiltViewModel
    class Model @Inject constructor(
        private val handle: SavedStateHandle,
        private val getWebLink: GetWebLinkUseCase
    ) : ViewModel() {

        companion object {
            private const val KEY_URL_LOADED = "UrlLoaded"
        }

        /**
         * Capacity 1 lets the model's single send finish with no collector; receiveAsFlow consumes
         * the value, so a recreated view does not load it again.
         */
        val loadUrl = Channel<String>(1)

        val showError = Channel<Unit>(1)

        /**
         * Kept in the handle so it survives recreation; once true, a new model skips the load and
         * the page comes from WebView state.
         */
        private var urlLoaded
            get() = handle.get<Boolean>(KEY_URL_LOADED) ?: false
            set(value) {
                handle[KEY_URL_LOADED] = value
            }

        init {
            if (!urlLoaded) {
                viewModelScope.launch {
                    // The URL argument is required; if it is missing, !! throws inside the
                    // coroutine.
                    val url = handle.url!!
                    val locationId = handle.locationId
                    val link = getWebLink(url, locationId)
                    // On a null link urlLoaded stays false, so a recreated model tries again.
                    if (link == null) showError.send(Unit)
                    else {
                        loadUrl.send(link)
                        urlLoaded = true
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_LOCATION_ID = "LocationId"
        private const val KEY_URL = "Url"

        /**
         * Named like the class so callers write WebViewPageFragment(url, location); the argument
         * keys match the SavedStateHandle extensions below.
         */
        fun WebViewPageFragment(
            url: WebUrl,
            location: Int
        ): WebViewPageFragment = WebViewPageFragment()
            .apply {
                arguments = bundleOf(
                    KEY_URL to url,
                    KEY_LOCATION_ID to location
                )
            }

        val SavedStateHandle.url: WebUrl?
            get() = this[KEY_URL]

        val SavedStateHandle.locationId: Int?
            get() = this[KEY_LOCATION_ID]
    }
}
