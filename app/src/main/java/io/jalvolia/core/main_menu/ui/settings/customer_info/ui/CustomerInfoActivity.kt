/*
 * Shows customer information rows for one billing account. onCreate collects the view model's
 * billingAccount and customerInfo flows through CustomerInfoAccountObserver and
 * CustomerInfoResultObserver. With no stored accounts it requests information with a null id.
 * Otherwise it fills the spinner with the accounts and forwards each pick to selectBillingAccount.
 * initCustomerInfo and showNoData replace the shown rows.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.ui

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityCustomerInfoBinding
import io.jalvolia.core.main_menu.ui.settings.SettingsValueView
import io.jalvolia.core.ui_components.EliqSpinnerAdapter
import io.jalvolia.core.ui_components.EliqSpinnerItem
import io.jalvolia.eliqmodels.customer_info.CustomerInfoModel
import kotlinx.coroutines.launch

/**
 * The customer information of a billing account (a picker when the user has several): one row
 * per detail, or a notice when there is none.
 */
@AndroidEntryPoint(BaseActivity::class)
class CustomerInfoActivity : Hilt_CustomerInfoActivity() {

    override val trackableScreen = Screen.CUSTOMER_INFORMATION

    internal val customerInfoViewModel: CustomerInfoViewModel by viewModels()

    private lateinit var binding: ActivityCustomerInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.customer_information)
        binding.tvNoData.text = translation.common.general_error

        // Both collectors start before any request, and both flows replay their latest value, so a
        // recreated activity is filled again at once.
        lifecycleScope.launch { customerInfoViewModel.billingAccount.collect(CustomerInfoAccountObserver(this@CustomerInfoActivity)) }
        lifecycleScope.launch { customerInfoViewModel.customerInfo.collect(CustomerInfoResultObserver(this@CustomerInfoActivity)) }

        showLoadingDialog()
        val accounts = customerInfoViewModel.billingAccounts
        // With no stored accounts, the information is requested with a null id and the picker is
        // hidden. The return skips the spinner setup.
        if (accounts.isEmpty()) {
            customerInfoViewModel.getCustomerInfo(null)
            binding.dropdown.root.isVisible = false
            return
        }
        // Visible only from two accounts on. The items are the accounts' ext_ref values in list
        // order, so a spinner position indexes billingAccounts.
        binding.dropdown.root.isVisible = accounts.size > 1
        binding.dropdown.eliqSpinner.adapter = EliqSpinnerAdapter(
            this, R.layout.simple_spinner_item, accounts.map { EliqSpinnerItem(it.ext_ref) }, showIcon = false
        )
        binding.dropdown.eliqSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Each pick, including the spinner's own report of its first item once laid out, shows
            // loading and passes the position on.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showLoadingDialog()
                customerInfoViewModel.selectBillingAccount(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // The only account shows no picker.
        if (accounts.size == 1) customerInfoViewModel.selectBillingAccount(0)
    }

    /**
     * Replaces all rows. An empty list leaves no rows and shows the no-data text; otherwise each
     * detail becomes a row with its title over its value.
     */
    fun initCustomerInfo(details: List<CustomerInfoModel>) {
        binding.llData.removeAllViews()
        binding.tvNoData.isVisible = details.isEmpty()
        details.forEach { detail ->
            binding.llData.addView(SettingsValueView(this).apply {
                setHeader(detail.title)
                setText(detail.value)
            })
        }
    }

    fun showNoData() {
        // Rows are cleared so that stale details don't sit beside the error text set in onCreate.
        binding.llData.removeAllViews()
        binding.tvNoData.isVisible = true
    }
}
