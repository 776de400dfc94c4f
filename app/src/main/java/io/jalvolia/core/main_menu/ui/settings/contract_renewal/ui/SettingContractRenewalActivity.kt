/*
 * Shows the contract-renewal page in a WebView. onCreate builds a ContractRenewalResultCollector
 * on this activity and collects the view model's getAgreementLink() flow into it. It then shows
 * the loading dialog and asks the view model to fetch the link. initWebView turns on JavaScript
 * and loads a given url.
 */
package io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivitySettingContractRenewalBinding
import kotlinx.coroutines.launch

/** The contract-renewal page, whose address the backend gives, in a web view. */
@AndroidEntryPoint(BaseActivity::class)
class SettingContractRenewalActivity : Hilt_SettingContractRenewalActivity() {

    override val trackableScreen = Screen.ACCOUNT_TARIFF

    private val viewModel: ContractRenewalViewModel by viewModels()

    private lateinit var binding: ActivitySettingContractRenewalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingContractRenewalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.contract_renewal)

        val collector = ContractRenewalResultCollector(this)
        // Launched before fetchAgreementLink() because lifecycleScope starts on the main thread at
        // once, so collecting has begun when the fetch starts.
        lifecycleScope.launch { viewModel.getAgreementLink().collect { collector.collect(it) } }
        showLoadingDialog()
        viewModel.fetchAgreementLink()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(url: String) {
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient makes links open inside this WebView instead of being passed to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }
}
