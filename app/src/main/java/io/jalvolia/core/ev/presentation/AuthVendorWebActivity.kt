/*
 * Shows a vendor authorisation page in a WebView and closes when navigation reaches the vehicle
 * connection path. Callers build the launch intent with newIntent. onCreate sets up the layout,
 * then openWeb loads the URL through WebController, whose callback receives URLs. On a match,
 * onRedirect stores the ticket id in preferences and finishes the activity.
 */
package io.jalvolia.core.ev.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityAuthVendorWebBinding
import io.jalvolia.core.utilities.WebController

@AndroidEntryPoint(BaseActivity::class)
class AuthVendorWebActivity : Hilt_AuthVendorWebActivity() {

    companion object {
        private const val AUTH_URL = "auth_url"
        private const val TICKET_ID = "ticket_id"

        fun newIntent(
            ctx: Context,
            url: String,
            tickedId: String,
        ) = Intent(ctx, AuthVendorWebActivity::class.java).apply {
            putExtra(AUTH_URL, url)
            putExtra(TICKET_ID, tickedId)
        }
    }

    private lateinit var binding: ActivityAuthVendorWebBinding

    override val trackableScreen = Screen.EV_VENDORS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthVendorWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideNotificationIcon()
        setBackArrow()

        openWeb()
    }

    private fun openWeb() {
        // A missing URL extra is treated as a caller error, so the activity fails at creation
        // instead of showing an empty page.
        val url = intent.getStringExtra(AUTH_URL) ?: throw IllegalArgumentException("No $AUTH_URL provided for VendorAuthWebActivity")
        WebController(this, url, binding.webView, binding.progressBarWeb) { url ->
            if (url.contains("/vehicle/add_oauth_vendor_connection")) {
                onRedirect()
            }
        }.initWebView()
    }

    private fun onRedirect() {
        // If the ticket extra is missing, an empty string is saved under this key.
        prefsManager.save("resolved_ticket_id", intent.getStringExtra(TICKET_ID) ?: "")
        finish()
    }
}
