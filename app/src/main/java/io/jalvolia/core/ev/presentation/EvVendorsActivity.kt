/*
 * Lists the car makers that EvVendorsModel loads and opens the sign-in page of the one picked. Two
 * coroutines on the lifecycle scope collect the model. Vendor outcomes rebuild the rows or show an
 * error dialog. Each sign-in URL result starts AuthVendorWebActivity with its url and ticket id,
 * or shows the failure. A tap on a row asks the model for that vendor's URL, and onResume closes
 * the screen once the model finds the opened ticket resolved.
 */
package io.jalvolia.core.ev.presentation

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityEvVendorsBinding
import io.jalvolia.core.ui_components.Outcome
import io.jalvolia.core.utilities.dialog.DialogFactory
import kotlinx.coroutines.launch

/** Connecting a car: the car makers, then the picked one's sign-in page in AuthVendorWebActivity. */
@AndroidEntryPoint(BaseActivity::class)
class EvVendorsActivity : Hilt_EvVendorsActivity() {

    private lateinit var binding: ActivityEvVendorsBinding
    private val viewModel: EvVendorsModel by viewModels()
    override val trackableScreen = Screen.EV_VENDORS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvVendorsBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.ev_card.link)
        lifecycleScope.launch {
            // The rows are cleared on every emission. Loading therefore leaves the list empty, and
            // a new Success replaces the rows instead of adding to them.
            viewModel.vendors.collect { vendors ->
                binding.llVendors.removeAllViews()
                (vendors as? Outcome.Error)?.let { DialogFactory.buildErrorDialog(this@EvVendorsActivity, it.error.message).show() }
                (vendors as? Outcome.Success)?.data?.forEach { vendor ->
                    val row = layoutInflater.inflate(R.layout.item_ev_vendor, binding.llVendors, false) as TextView
                    // Only the first character is title-cased, so "abc def" becomes "Abc def" and
                    // the rest stays as given.
                    row.text = vendor.name.replaceFirstChar { it.titlecase() }
                    row.setOnClickListener { viewModel.onVendorClicked(vendor) }
                    binding.llVendors.addView(row)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.vendorAuthUrl.collect { result ->
                result.onSuccess { startActivity(AuthVendorWebActivity.newIntent(this@EvVendorsActivity, it.url, it.ticketId)) }
                    .onFailure { DialogFactory.buildErrorDialog(this@EvVendorsActivity, it.message).show() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the vendor's sign-in page with the car connected.
        if (viewModel.isVendorConnected()) finish()
    }
}
