/*
 * Drives the agreements screen through TariffViewModel. Billing accounts are collected into a
 * spinner, and a selection (or the single account) goes to setDefaultAccount. tariffResult then
 * delivers the agreements that showAgreements lays out. The button asks for the PDF of
 * defaultAccount, which arrives through the agreementPDF flow. A loading dialog is shown before
 * each request and dismissed when its result arrives.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.ui

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import dev.forkhandles.result4k.Success
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivitySettingsTariffBinding
import io.jalvolia.core.main_menu.ui.settings.SettingsValueView
import io.jalvolia.core.ui_components.EliqSpinnerAdapter
import io.jalvolia.core.ui_components.EliqSpinnerItem
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.tariff.TariffModel
import kotlinx.coroutines.launch

/**
 * The user's agreements (tariffs) of a billing account (a picker when there are several), and the
 * agreement itself as a PDF.
 */
@AndroidEntryPoint(BaseActivity::class)
class SettingsTariffActivity : Hilt_SettingsTariffActivity() {

    override val trackableScreen = Screen.ACCOUNT_TARIFF

    private val viewModel: TariffViewModel by viewModels()

    /**
     * Set at the start of onCreate, before any listener or collector can touch it.
     */
    private lateinit var binding: ActivitySettingsTariffBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsTariffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.my_tariff)
        binding.tvNoData.text = viewModel.getTranslation("no_agreements")
        binding.btnAgreement.text = viewModel.getTranslation("show_agreement")
        binding.btnAgreement.setOnClickListener {
            showLoadingDialog()
            // Uses the account last passed to setDefaultAccount; the dialog opened here is
            // dismissed when agreementPDF emits.
            viewModel.getAgreementPDF(viewModel.defaultAccount.id)
        }

        // Observed before an account is picked: the agreements are fetched for each picked account.
        viewModel.tariffResult.observe(this) { result ->
            dismissLoadingDialog()
            // A failure shows the same empty state as an account without agreements.
            showAgreements(if (result is Success) result.value else emptyList())
        }
        // Collected while started, when the agreements are observed: the picker's choice (or the
        // only account, which shows no picker) is the account whose agreements are fetched.
        lifecycleScope.launch {
            // Collection stops on stop and restarts on each start, so after returning to the
            // screen the spinner is rebuilt from the latest accounts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.billingAccountsFlow.collect { accounts ->
                    binding.tvNoData.isVisible = accounts.isEmpty()
                    binding.dropdown.root.isVisible = accounts.size > 1
                    // Read before the adapter is replaced, because a new adapter resets the
                    // selection. It is restored only while still in range: position 2 survives a
                    // list of three accounts but not one of two.
                    val selected = binding.dropdown.eliqSpinner.selectedItemPosition
                    binding.dropdown.eliqSpinner.adapter = EliqSpinnerAdapter(
                        this@SettingsTariffActivity, R.layout.simple_spinner_item,
                        accounts.map { EliqSpinnerItem(it.ext_ref) }, showIcon = false
                    )
                    if (selected in accounts.indices) binding.dropdown.eliqSpinner.setSelection(selected, false)
                    // With exactly one account the picker is hidden, so account 0 is chosen here
                    // directly. With two or more, the choice comes from onItemSelected.
                    if (accounts.size == 1) viewModel.setDefaultAccount(0)
                }
            }
        }
        // Each selection starts a fetch and opens a loading dialog that tariffResult later
        // dismisses.
        binding.dropdown.eliqSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showLoadingDialog()
                // The position indexes the same accounts list the adapter was built from.
                viewModel.setDefaultAccount(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        lifecycleScope.launch {
            // Launched without repeatOnLifecycle, so a PDF that arrives while the screen is
            // stopped is still handled, up to destruction.
            viewModel.agreementPDF.collect { pdf ->
                dismissLoadingDialog()
                // An empty body means there is no agreement to show.
                if (pdf.contentLength() == 0L) {
                    DialogFactory.buildErrorDialog(this@SettingsTariffActivity).show()
                } else {
                    // Otherwise the body's stream is handed on, titled with the translated
                    // "agreement" text.
                    Utilities.openPDFContent(this@SettingsTariffActivity, pdf.byteStream(), viewModel.getTranslation("agreement"))
                }
            }
        }
    }

    /**
     * Clears all rows first, so one account's agreements never mix with the previous account's.
     * The button is shown only when there is at least one agreement.
     */
    private fun showAgreements(agreements: List<TariffModel>) {
        binding.llData.removeAllViews()
        binding.tvNoData.isVisible = agreements.isEmpty()
        binding.btnAgreement.isVisible = agreements.isNotEmpty()
        agreements.forEach { agreement ->
            binding.llData.addView(SettingsValueView(this).apply {
                // Falls back to the agreement's id when it has no product name.
                setHeader(agreement.product_name ?: agreement.id)
                // Joins whichever dates are present with an en dash: both give "start – end", one
                // gives just that date, and none gives an empty text.
                setText(listOfNotNull(agreement.start_date, agreement.end_date).joinToString(" – "))
            })
        }
    }
}
