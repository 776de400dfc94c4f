/*
 * Shows the payment methods of the chosen billing account. onCreate sets the bound titles, wires
 * the billing-account spinner so that each selection reaches
 * BillingDetailViewModel.selectBillingAccount, and collects the view model's paymentMethods. Each
 * result closes the loading dialog and rebuilds the list through showPaymentMethods, and a
 * non-Success result is shown as the no-data text.
 */
package io.jalvolia.core.main_menu.ui.settings.billing_detail

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityBillingDetailBinding
import io.jalvolia.core.main_menu.ui.settings.SettingsValueView
import io.jalvolia.eliqmodels.billing.PaymentMethod
import kotlinx.coroutines.launch

/**
 * Billing details (the settings row BILLING_DETAILS): the payment methods of a billing account,
 * with a drop-down when the user has several accounts.
 */
@AndroidEntryPoint(BaseActivity::class)
class BillingDetailActivity : Hilt_BillingDetailActivity() {

    override val trackableScreen = Screen.BILLING_DETAILS

    private lateinit var binding: ActivityBillingDetailBinding
    private val billingDetailViewModel: BillingDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.billing_details)
        binding.billingAddressTitle = translation.settings_account_details.address
        binding.paymentMethodTitle = translation.my_bills.payment_method
        binding.noData = translation.common.general_error
        // Applies the bound titles now instead of at the next frame, so they show before any data
        // arrives.
        binding.executePendingBindings()

        // The layout must hold the dropdown include, or the !! throws. Each selected position goes
        // to the view model, with a loading dialog shown first.
        billingAccountSpinnerManager.initData(
            scope = lifecycleScope,
            billAccountSpinner = binding.dropdown!!.eliqSpinner,
            itemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    showLoadingDialog()
                    billingDetailViewModel.selectBillingAccount(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            },
        )

        showLoadingDialog()
        lifecycleScope.launch {
            // paymentMethods replays its last result, so a recreated activity is filled as soon as
            // it starts collecting.
            billingDetailViewModel.paymentMethods.collect { result ->
                dismissLoadingDialog()
                showPaymentMethods((result as? PaymentMethodResult.Success)?.data)
            }
        }
    }

    /** One row per payment method: its name over its properties' values; null shows the no-data text. */
    private fun showPaymentMethods(methods: List<PaymentMethod>?) {
        binding.tvNoData.isVisible = methods == null
        // Old rows are removed first, so a newly picked account's methods replace the previous
        // ones instead of following them.
        binding.llPaymentMethod.removeAllViews()
        methods?.forEach { method ->
            binding.llPaymentMethod.addView(SettingsValueView(this).apply {
                setHeader(method.name)
                // Property values are joined with single spaces: values A and B give the text "A
                // B".
                setText(method.properties.joinToString(" ") { it.value })
            })
        }
    }
}
