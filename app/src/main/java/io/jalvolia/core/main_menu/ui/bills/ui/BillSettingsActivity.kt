/*
 * Lets the user choose between digital and paper bill delivery and saves the choice through
 * BillSettingsViewModel. The view model's billType drives the radio group, and radio changes flow
 * back through updateBillDeliveryType, using the two id mappings at the bottom. Saving shows a
 * loading dialog and first asks for confirmation when paper is chosen. The updateStatusResponse
 * observer then closes that dialog and shows success or failure before finishing. An intent extra
 * can preselect the type once the observers are set up.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityBillSettingsBinding
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository
import io.jalvolia.core.ui_components.LoadingDialog
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.updateTextAppearance
import io.jalvolia.eliqmodels.billing.BillDeliveryType

@AndroidEntryPoint(BaseActivity::class)
class BillSettingsActivity : Hilt_BillSettingsActivity() {

    override val trackableScreen = Screen.BILL_SETTING

    companion object {
        /**
         * Key for an optional extra holding a BillDeliveryType name that presetBillType applies on
         * start; a missing extra or any other string changes nothing.
         */
        internal const val INTENT_EXTRA_PRESELECTED_TYPE = "preselected_type"
    }

    private lateinit var binding: ActivityBillSettingsBinding
    private val billSettingsViewModel by viewModels<BillSettingsViewModel>()

    /**
     * Kept so the status observer can hide it and onStop can dismiss it; it stays null until the
     * first save.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBillSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initBinding(billSettingsViewModel)

        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.cge_bill_settings.bill_settings)

        billSettingsViewModel.billType.observe(this, Observer {
            // A null billType is skipped until it loads. NONE maps to -1, the RadioGroup value for no selection.
            it?.let { type -> billSettingsViewModel.updateSelectedRadioButton(type.toResourceId()) }
        })

        // Every check change, including one caused by the billType observer, is sent back to the
        // view model. Both buttons' text appearance is refreshed on each change, whether or not
        // the id is forwarded.
        binding.radioGroupBills.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != 0) {
                billSettingsViewModel.updateBillDeliveryType(checkedId.toBillingType())
            }

            binding.radioButtonDigital.updateTextAppearance()
            binding.radioButtonPaper.updateTextAppearance()
        }

        binding.buttonSave.setOnClickListener {
            // Switching to paper needs the user to accept a confirmation first, and cancelling
            // saves nothing; digital or NONE saves right away.
            if (billSettingsViewModel.billType.value == BillDeliveryType.PAPER) {
                DialogFactory.buildConfirmDialog(
                    this,
                    translation.cge_bill_settings_verification_prompt.changing_to_bill_paper,
                    translation.cge_bill_settings_verification_prompt.by_accepting_description_paper,
                    positiveButtonText = translation.common.button_accept,
                    negativeButtonText = translation.common.button_cancel,
                    positiveClickListener = { initiateSave() }
                ).show()
            } else {
                initiateSave()
            }
        }

        billSettingsViewModel.updateStatusResponse.observe(this, Observer {
            // The loading dialog is hidden on every status emission, NONE included.
            loadingDialog?.hide()
            when (it) {
                BillingRepository.UpdateStatus.OK -> {
                    // Only digital delivery gets a success message; paper shows the title with an
                    // empty message.
                    val description =
                        if (billSettingsViewModel.billType.value == BillDeliveryType.DIGITAL) translation.cge_bill_settings_verification_prompt.description_success
                        else ""

                    // Pressing OK clears the status before closing the screen, and the error
                    // dialog below does the same.
                    DialogFactory.buildInfoDialog(
                        this,
                        DialogFactory.Type.SUCCESS,
                        title = translation.cge_bill_settings_verification_prompt.title_success,
                        message = description,
                        positiveButtonText = translation.common.ok,
                        positiveClickListener = {
                            billSettingsViewModel.clearUpdateStatus()
                            finish()
                        }
                    ).show()
                }
                BillingRepository.UpdateStatus.ERROR -> {
                    DialogFactory.buildGeneralErrorDialog(
                        context = this,
                        title = translation.cge_bill_settings_verification_prompt.title_failed,
                        message = translation.cge_bill_settings_verification_prompt.description_failed,
                        positiveButtonText = translation.common.ok,
                        positiveClickListener = {
                            billSettingsViewModel.clearUpdateStatus()
                            finish()
                        }
                    ).show()
                }
                else -> { /* Do nothing */ }
            }
        })

        // Runs last, once the observers are registered; a preselected type goes through the same
        // updateBillDeliveryType call a radio tap uses.
        presetBillType()
    }

    private fun initiateSave() {
        // Shown before saveChanges, so it is already visible when the status result arrives.
        loadingDialog =
            LoadingDialog(this).also { it.show() }

        billSettingsViewModel.saveChanges()
    }

    private fun presetBillType() {
        val presetBillDeliveryType = intent.getStringExtra(INTENT_EXTRA_PRESELECTED_TYPE)

        if (presetBillDeliveryType != null) {
            when (presetBillDeliveryType) {
                BillDeliveryType.PAPER.name -> billSettingsViewModel.updateBillDeliveryType(
                    BillDeliveryType.PAPER
                )
                BillDeliveryType.DIGITAL.name -> billSettingsViewModel.updateBillDeliveryType(
                    BillDeliveryType.DIGITAL
                )
                else -> {
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the status whenever the screen leaves the foreground, and dismisses any loading
        // dialog rather than only hiding it.
        billSettingsViewModel.clearUpdateStatus()

        // dismiss a loading dialog that may still be shown
        loadingDialog?.apply { this.dismiss() }
    }

    private fun initBinding(viewModel: BillSettingsViewModel) {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.cgeBillSettings = translation.cge_bill_settings
        binding.saveButtonText = translation.common.button_save
    }

    /**
     * Inverse of toResourceId for the two button ids; every other id, including -1 from a cleared
     * group, maps to NONE.
     */
    private fun Int.toBillingType(): BillDeliveryType {
        return when (this) {
            R.id.radio_button_digital -> BillDeliveryType.DIGITAL
            R.id.radio_button_paper -> BillDeliveryType.PAPER
            else -> BillDeliveryType.NONE
        }
    }

    /**
     * The when covers all three delivery types without an else, so a new enum value will not
     * compile here until it is mapped.
     */
    private fun BillDeliveryType.toResourceId(): Int {
        return when (this) {
            BillDeliveryType.DIGITAL -> R.id.radio_button_digital
            BillDeliveryType.PAPER -> R.id.radio_button_paper
            BillDeliveryType.NONE -> -1
        }
    }
}
