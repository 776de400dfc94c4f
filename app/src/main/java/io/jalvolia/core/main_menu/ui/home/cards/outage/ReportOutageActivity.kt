/*
 * Shows the customer's applicant details and lets them file a power outage claim with a 9-digit
 * mobile number. onCreate sets up the bindings, launches collectors on three view model flows in
 * observePowerOutage, and only then asks the view model to fetch the outage data. A loading dialog
 * is shown before the fetch and before each submission, and every collector dismisses it when its
 * flow emits. The fetched ApplicantInfo is kept in powerOutageResponse, which fills the form and
 * supplies the client number for the claim.
 */
package io.jalvolia.core.main_menu.ui.home.cards.outage

import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.OutageReported
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityReportOutageBinding
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.support_ticket.ApplicantInfo
import io.jalvolia.eliqmodels.support_ticket.composeFullName
import io.jalvolia.eliqmodels.translation.CgePromptOutageClaimRequest
import io.jalvolia.eliqmodels.translation.CgeSubmitOutageClaimRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class ReportOutageActivity : Hilt_ReportOutageActivity() {
    private lateinit var binding: ActivityReportOutageBinding
    private val outageViewModel: OutageViewModel by viewModels()
    /**
     * Assigned only by the outageSuccess collector; initBindingData and postStatus read it
     * afterwards.
     */
    internal lateinit var powerOutageResponse: ApplicantInfo
    private val claimRequestTranslation: CgeSubmitOutageClaimRequest by lazy { translation.cge_submit_outage_claim_request }
    internal val promptRequestTranslation: CgePromptOutageClaimRequest by lazy { translation.cge_prompt_outage_claim_request }

    override val trackableScreen = Screen.REPORT_OUTAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportOutageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.model = claimRequestTranslation
        // The returned pair is split so that first becomes the phone field label and second its
        // helper text.
        Utilities.splitPhoneNumberAndHint(claimRequestTranslation.phone_number).apply {
            binding.phoneNumber = first
            binding.phoneNumberHelperText = second
        }
        setBackArrow()
        hideNotificationIcon()

        binding.scrollView.also { setScrollShadow(it) }
        setTitle(translation.cge_home_outages.report_outages)

        binding.btnReport.setOnClickListener { postStatus() }
        observePowerOutage()
        fetchPowerOutage()
    }

    private fun fetchPowerOutage() {
        outageViewModel.fetchOutage()
    }

    private fun observePowerOutage() {
        // Covers the fetch that onCreate starts right after this method returns; whichever of the
        // fetch collectors emits dismisses it.
        showLoadingDialog()

        lifecycleScope.launch {
            // A failed fetch ends in an error dialog whose button navigates back, so the screen is
            // not left open without data.
            outageViewModel.outageError.collectLatest {
                dismissLoadingDialog()
                DialogFactory.buildErrorDialog(this@ReportOutageActivity, null) {
                    onBackPressedDispatcher.onBackPressed()
                }.show()
            }
        }

        lifecycleScope.launch {
            outageViewModel.outageSuccess.collectLatest {
                dismissLoadingDialog()
                powerOutageResponse = it
                initBindingData()
            }
        }

        lifecycleScope.launch {
            outageViewModel.outageRequestSuccess.collectLatest {
                dismissLoadingDialog()
                // A true result shows the success dialog and then tracks OutageReported; a false
                // result shows a general error dialog. Either dialog's button leaves the screen.
                if (it) DialogFactory.buildInfoDialog(
                    this@ReportOutageActivity,
                    DialogFactory.Type.SUCCESS,
                    promptRequestTranslation.title_success_power_outage,
                    promptRequestTranslation.description_success,
                    positiveClickListener = {
                        dismissLoadingDialog()
                        onBackPressedDispatcher.onBackPressed()
                    }).show().also { analyticsRepository.track(OutageReported()) }
                else DialogFactory.buildGeneralErrorDialog(this@ReportOutageActivity, positiveClickListener = {
                    onBackPressedDispatcher.onBackPressed()
                }).show()
            }
        }
    }

    internal fun initBindingData() {
        binding.clientNumber = powerOutageResponse.client_number
        binding.name = powerOutageResponse.composeFullName()
        binding.city = powerOutageResponse.commune.value.name
        binding.street = powerOutageResponse.street
        // The length filter stops input at 9 characters, and isPhoneInputCorrect rejects anything
        // shorter, so only exactly 9 characters reach the request.
        binding.etMobileNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
    }

    private fun postStatus() {
        if (isPhoneInputCorrect()) {
            val clientNumber = powerOutageResponse.client_number
            // Dismissed by the outageRequestSuccess collector once the view model reports the
            // result.
            showLoadingDialog()
            outageViewModel.postOutageRequest(
                clientNumber,
                binding.etMobileNumber.text.toString()
            )
        }
    }

    private fun isPhoneInputCorrect(): Boolean {
        // For example, 8 typed digits set the field error and return false, so postStatus sends no
        // request.
        if (binding.etMobileNumber.text?.length!! < 9) {
            binding.inputNumberLayout.error = claimRequestTranslation.field_must_contain_9_digits
            return false
        }
        return true
    }
}
