/*
 * Runs the screen where the user submits meter reads, driven entirely by flows from
 * SubmitMeterReadViewModel that are collected in lifecycleScope. The meters flow decides the
 * layout: an empty list shows an error and exits, one meter hides the meter spinner and fetches
 * position 0, and several meters fill a spinner whose selection triggers the fetch. Each
 * submittableMeters emission is stored in the lateinit field and rebuilds the date spinner, torch
 * button, register inputs and history button. A Submit click calls postValidation; the result flow
 * requested with true opens a confirmation or warning dialog whose confirm calls postConfirmation.
 * The flow requested with false then reports the final outcome, and the attempt counters are sent
 * as a drop-off event whenever the screen exits through onExit.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit

import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.RetryMeterReadInputButtonClicked
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.SubmitMeterDropOff
import io.jalvolia.analytics.events.SubmitMeterFormatFail
import io.jalvolia.analytics.events.SubmitMeterReadButtonClicked
import io.jalvolia.analytics.events.SubmitMeterReadInfoButtonClicked
import io.jalvolia.analytics.events.SubmitMeterReadResult
import io.jalvolia.analytics.events.SubmitMeterReadTorchButtonClicked
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.databinding.ActivitySubmitMeterReadBinding
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.PostMeterReadErrorUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.PostMeterReadResult
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.RegisterUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SMRDeviceUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SubmitReadUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history.MeterReadHistoryActivity
import io.jalvolia.core.ui_components.EliqSpinnerAdapter
import io.jalvolia.core.ui_components.EliqSpinnerItem
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.isNotNullAndEmpty
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.setSpinnerFocusable
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.meters.PostMeterRead
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The activity itself is the listener for register text completion, for both spinners and for the
 * Submit button, so one onItemSelected handles both spinners.
 */
@AndroidEntryPoint(BaseActivity::class)
class SubmitMeterReadActivity : Hilt_SubmitMeterReadActivity(), OnMeterTextCompleteListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    override val trackableScreen: Screen = Screen.SUBMIT_METER_READ

    /**
     * Inflated first in onCreate; every later method reaches views through it.
     */
    lateinit var binding: ActivitySubmitMeterReadBinding

    private val submitMeterViewModel: SubmitMeterReadViewModel by viewModels()

    /**
     * Stays null when no camera reports a flash unit or camera access fails, and switchFlashLight
     * then does nothing.
     */
    private var mCameraId: String? = null
    private lateinit var mCameraManager: CameraManager

    /**
     * Both counters are reported only by trackExitScreen: this one rises on each Submit click,
     * successfulSubmitAttempts only on a Success from the final result flow.
     */
    private var submitAttempts = 0
    private var successfulSubmitAttempts = 0

    /**
     * Read from the "meterId" extra and used only to preselect an entry when several meters are
     * shown.
     */
    private var selectedMeterId: String? = null
    private var isNavigation = false

    /**
     * Holds the torch state to request on the next press: it starts true, so the first press asks
     * for the torch on, and it flips only after setTorchMode returns without throwing.
     */
    private var torchStatus = true

    /**
     * Assigned only by the submittableMeters collector before initView runs; trackExitScreen
     * checks isInitialized because the screen can exit before any data arrives.
     */
    lateinit var submittableMeters: SubmitReadUI
    private val itemTranslations by lazy { translation.submit_meter_read }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitMeterReadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showLoadingDialog()

        // With no extras, selectedMeterId is null and isNavigation is false, which keeps the
        // history button visible.
        selectedMeterId = intent.getStringExtra("meterId")
        isNavigation = intent.getBooleanExtra("navigation", false)

        setTitle(itemTranslations.getOrKey("title"))
        setBackArrow()
        hideNotificationIcon()
        showLoadingDialog()

        observeData()
        initTranslations()
        addOnBackPressedCallback()
    }

    private fun initTranslations() {
        binding.topbar.llInfo.setOnClickListener {
            analyticsRepository.track(SubmitMeterReadInfoButtonClicked())

            DialogFactory.buildInfoDialog(
                context = this,
                type = DialogFactory.Type.INFO,
                title = itemTranslations.getOrKey("info_dialog_title"),
                message = itemTranslations.getOrKey("info_dialog_description"),
                link = null,
                positiveButtonText = translation.home_smr_card.info_dialog_button
            ).show()
        }

        binding.tvDateTitle.text = itemTranslations.getOrKey("select_date")
        binding.btnSubmit.apply {
            text = itemTranslations.getOrKey("submit")
            setOnClickListener(this@SubmitMeterReadActivity)
        }
        binding.btnViewReads.apply {
            text = itemTranslations.getOrKey("view_read_history")
            // Hides the history button when the screen was opened with the "navigation" flag set.
            visibleIf(!isNavigation)
        }
    }

    /** Observing view model data */
    private fun observeData() {
        lifecycleScope.launch {
            // The branch depends on the list size; storing the meters first lets getMeterPosition
            // and currentMeter work against this list.
            submitMeterViewModel.meters.collectLatest { meters ->
                submitMeterViewModel.storeMeters(meters)
                if (meters.isEmpty()) {
                    dismissLoadingDialog()
                    DialogFactory.buildGeneralErrorDialog(this@SubmitMeterReadActivity) {
                        onExit()
                    }.show()
                } else if (meters.size == 1) {
                    // The list has exactly one element here, so firstOrNull always yields that
                    // meter.
                    meters.firstOrNull()?.let { meter ->
                        meter.meterPointId?.let {
                            binding.tvMeterId.text =
                                "${translation.submit_meter_read.getOrKey("id")} $it"
                        }
                        hideMeterSpinnerAndFetch(meter)
                    }
                } else {
                    initMeterSpinner(meters)
                }
            }
        }

        lifecycleScope.launch {
            // Every emission replaces the stored data and rebuilds the whole form for the current
            // meter.
            submitMeterViewModel.submittableMeters.collectLatest {
                submittableMeters = it
                dismissLoadingDialog()
                initView()
            }
        }

        lifecycleScope.launch {
            submitMeterViewModel.errorResponse.collectLatest {
                dismissLoadingDialog()
                DialogFactory.buildGeneralErrorDialog(this@SubmitMeterReadActivity) {
                    onExit()
                }.show()
            }
        }

        lifecycleScope.launch {
            submitMeterViewModel.inputStatus.collectLatest {
                // The view model drives the Submit button state from its validation of each
                // register entry.
                binding.btnSubmit.isEnabled = it
            }
        }

        lifecycleScope.launch {
            // Results of the validation step: Success leads to the final confirmation, and any
            // failure is tracked as a format fail.
            submitMeterViewModel.getPostMeterReadResult(true).collectLatest {
                dismissLoadingDialog()

                when (it) {
                    is PostMeterReadResult.Success -> {
                        showConfirmationDialog(it.data)
                    }

                    is PostMeterReadResult.Error -> {
                        analyticsRepository.track(SubmitMeterFormatFail())
                        showWarningErrorDialog(it.error)
                    }

                    is PostMeterReadResult.GeneralError -> {
                        analyticsRepository.track(SubmitMeterFormatFail())
                        showErrorDialog(translation.common.general_error)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Results of the final submission, which is reached only after postConfirmation from
            // one of the dialogs.
            submitMeterViewModel.getPostMeterReadResult(false).collectLatest {
                dismissLoadingDialog()
                when (it) {
                    is PostMeterReadResult.Success -> {
                        successfulSubmitAttempts++
                        analyticsRepository.track(SubmitMeterReadResult(true, ""))
                        showSuccessDialog()
                    }

                    is PostMeterReadResult.Error -> {
                        // Only the description of the first returned error goes into the analytics
                        // event.
                        analyticsRepository.track(
                            SubmitMeterReadResult(
                                false, it.error.first().description
                            )
                        )
                        showWarningErrorDialog(it.error)
                    }

                    is PostMeterReadResult.GeneralError -> {
                        analyticsRepository.track(SubmitMeterReadResult(false, it.message))
                        showErrorDialog(translation.common.general_error)
                    }
                }
            }
        }
    }

    /** Shows a warning pop-up to notify the customer about errors */
    private fun showWarningErrorDialog(error: List<PostMeterReadErrorUI>) {
        // Confirm posts the confirmation despite the warnings, update only records analytics and
        // leaves the user on the form, and support opens an email to the address in R.string.mail.
        DialogFactory.buildSubmitMeterReadWarningDialog(context = this,
            warningList = submitMeterViewModel.getWarningInput(error),
            confirmListener = {
                showLoadingDialog()
                submitMeterViewModel.postConfirmation()
            },
            updateListener = {
                analyticsRepository.track(RetryMeterReadInputButtonClicked())
            },
            supportListener = {
                Utilities.openEmail(getString(R.string.mail), this)
            }).show()
    }

    /** Shows a success dialog after successfully submitting the meter read */
    private fun showSuccessDialog() {
        // Pressing OK opens the read history for the current meter and closes this screen.
        DialogFactory.buildInfoDialog(context = this,
            type = DialogFactory.Type.NONE,
            title = itemTranslations.getOrKey("success_dialog_title"),
            message = itemTranslations.getOrKey("success_dialog_description"),
            positiveClickListener = {
                navigateToMeterHistory(closeCurrentActivity = true)
            }).show()
    }

    /** Shows a final confirmation pop-up to the customer before actually submitting the data */
    private fun showConfirmationDialog(data: PostMeterRead) {
        DialogFactory.buildSubmitMeterReadConfirmationDialog(
            context = this,
            registers = data.registers,
            confirmListener = {
                showLoadingDialog()
                submitMeterViewModel.postConfirmation()
            },
            updateListener = {
                analyticsRepository.track(RetryMeterReadInputButtonClicked())
            }).show()
    }

    /** Shows a general error pop-up to the customer */
    private fun showErrorDialog(errorMessage: String) {
        DialogFactory.buildErrorDialog(this, errorMessage).show()
    }

    /** Removes the meter spinner when there is only one meter and fetches its data. */
    private fun hideMeterSpinnerAndFetch(meter: SMRDeviceUI) {
        // With a single meter there is nothing to choose, so the spinner is removed and data for
        // list position 0 is requested directly.
        binding.meterSpinner.root.remove()
        binding.tvMeterName.text = getTypeTranslation(meter.fuelType)
        submitMeterViewModel.fetchSubmittableMeters(0)
    }

    /** Initiates the view for the selected meter. */
    private fun initView() {
        initDateSpinner()
        initFlashLight()
        initInputField()
        initViewHistoryButton()
    }

    private fun initViewHistoryButton() {
        binding.btnViewReads.setOnClickListener {
            navigateToMeterHistory(closeCurrentActivity = false)
        }
    }

    private fun navigateToMeterHistory(closeCurrentActivity: Boolean) {
        startActivity(Intent(this, MeterReadHistoryActivity::class.java).apply {
            // The extra carries the current meter's extRef, which is null if no meter has been
            // selected.
            putExtra("meterId", submitMeterViewModel.currentMeter?.extRef)
        })
        // onExit records the drop-off event before finishing, so closing after success still
        // reports the counters.
        if (closeCurrentActivity) onExit()
    }

    /** Initiates the view for meters spinner if we have more than one meter */
    private fun initMeterSpinner(meters: List<SMRDeviceUI>) {
        // Each label is the fuel translation, plus a line separator and the "id" label immediately
        // followed by the meterPointId when one exists; unlike tvMeterId, no space is inserted
        // between label and id.
        val metersString = meters.map { meter ->
            getTypeTranslation(meter.fuelType) + (if (meter.meterPointId != null) "${System.lineSeparator()}${
                translation.submit_meter_read.getOrKey("id")
            }${meter.meterPointId}"
            else "")
        }.map { EliqSpinnerItem(it) }

        binding.meterSpinner.eliqSpinner.apply {
            setBackgroundResource(R.drawable.dark_spinner_bg)

            setSpinnerFocusable()
            adapter =
                EliqSpinnerAdapter(context, R.layout.simple_spinner_item, metersString).also {
                    onItemSelectedListener = this@SubmitMeterReadActivity
                }

            // Preselects the meter passed in the intent; the resulting onItemSelected call loads
            // that meter's data.
            selectedMeterId?.let { setSelection(submitMeterViewModel.getMeterPosition(it), true) }
        }
    }

    /** Initiates the date picker for the selected meter */
    private fun initDateSpinner() {
        // Dates are shown in day.month.year form with two-digit day and month; a null list yields
        // no entries.
        val dates = submittableMeters.availableSubmitDates?.map {
            EliqSpinnerItem(
                DateTimeFormatter.ofPattern("dd.MM.yyyy").format(it)
            )
        } ?: listOf()

        val dateInfo = getDateInfo()

        binding.dateSpinner.eliqSpinner.apply {
            setBackgroundResource(R.drawable.dark_spinner_bg)

            setSpinnerFocusable()

            // The adapter takes a header item with the available or no-dates message and an
            // optional info item from getDateInfo, so a date's list index is its spinner position
            // minus one.
            adapter = EliqSpinnerAdapter(
                this@SubmitMeterReadActivity,
                R.layout.simple_spinner_item,
                dates,
                EliqSpinnerItem(
                    if (dates.isNotEmpty()) itemTranslations.getOrKey("available_dates_message")
                    else itemTranslations.getOrKey("no_available_dates_message")
                ),
                dateInfo?.let { EliqSpinnerItem(it) }).also {
                onItemSelectedListener = this@SubmitMeterReadActivity
            }

            // Position 1 is the first real date, so when dates exist the first one is chosen
            // automatically.
            if (dates.isNotEmpty()) setSelection(1, true)
        }
    }

    /** Parsing info about the potential reason why a customer might not be able to submit his meter reads. */
    private fun getDateInfo(): String? {
        // Checks run in a fixed order and the first match wins: end date in the past, end date in
        // the future, then start date in the future; the matched date is inserted bold in place of
        // {{date}}.
        val date = LocalDateTime.now()
        val endDate = submittableMeters.supply_end_date
        // The stored dates are parsed as ISO local date-times, so a value in another format makes
        // parse throw.
        if (endDate != null && date.isAfter(LocalDateTime.parse(endDate))) {
            return itemTranslations.getOrKey("supply_end_date_in_past_message").replace(
                "{{date}}", "<b>${EliqDateTimeFormatter.getFormattedDate(endDate)}</b>"
            )
        }
        if (endDate != null && LocalDateTime.parse(endDate).isAfter(date)) {
            return itemTranslations.getOrKey("supply_end_date_in_future_message").replace(
                "{{date}}", "<b>${EliqDateTimeFormatter.getFormattedDate(endDate)}</b>"
            )
        }
        val startDate = submittableMeters.supply_start_date
        // Reached only when the end date is null or equal to now, because any other end date
        // returned above.
        if (startDate.isNotNullAndEmpty() && LocalDateTime.parse(startDate).isAfter(date)) {
            return itemTranslations.getOrKey("supply_start_date_message").replace(
                "{{date}}", "<b>${EliqDateTimeFormatter.getFormattedDate(startDate)}</b>"
            )
        }
        return null
    }

    /** Dynamically adds views per register */
    private fun initInputField() {
        // Clearing first keeps repeated emissions from stacking duplicate register rows.
        binding.llRegister.removeAllViews()

        submittableMeters.registers.forEach { register ->
            MeterRegisterItemView(this).apply {
                // Passing the activity as the listener routes each completed entry to
                // onTextComplete with its register.
                this.initData(register, translation.submit_meter_read, this@SubmitMeterReadActivity)
                binding.llRegister.addView(this)
            }
        }
    }

    /** Initiates flash light button to handle turning light on/off */
    private fun initFlashLight() {
        // The button is shown only when the device reports a flash
        val hasFlash = applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

        // The flash feature only controls the button's visibility; the camera lookup below runs
        // either way.
        if (hasFlash) binding.btnFlash.show()
        mCameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            // Get the first camera ID that has a flash unit
            mCameraId = mCameraManager.cameraIdList.firstOrNull {
                // The first camera whose characteristics report FLASH_INFO_AVAILABLE as true is
                // used for the torch.
                it != null && mCameraManager.getCameraCharacteristics(it)
                    .get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

        // Set a click listener to the flashlight button.
        binding.btnFlash.setOnClickListener {
            analyticsRepository.track(SubmitMeterReadTorchButtonClicked())
            // Passes the stored state, so presses alternate between on and off requests.
            switchFlashLight(torchStatus)
        }
    }

    /** Handling turning flashlight on/off */
    private fun switchFlashLight(status: Boolean) {
        try {
            mCameraId?.let {
                // Switch flashlight
                mCameraManager.setTorchMode(it, status)
                // Reached only when setTorchMode does not throw, so a failed call leaves both the
                // state and the icon unchanged.
                torchStatus = !torchStatus

                // Change the button background
                setFlashIcon(status)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /** Updating flashlight icon upon successful turning of light */
    private fun setFlashIcon(status: Boolean) {
        // The icon follows the state just requested: true shows the on drawable, false the off
        // drawable.
        if (status) {
            binding.btnFlash.setBackgroundResource(R.drawable.flashlight_on)
        } else {
            binding.btnFlash.setBackgroundResource(R.drawable.flashlight_off)
        }
    }

    /** Returns fuel type based on translation */
    private fun getTypeTranslation(type: FuelType) = when (type) {
        // Only electricity and gas have translated titles; any other fuel type shows its enum name
        // in lower case.
        FuelType.ELECTRICITY -> translation.home_smr_card.electricity_title
        FuelType.GAS -> translation.home_smr_card.gas_title
        else -> type.name.lowercase()
    }

    /** Called when trying to switch between meters */
    private fun changeMeter(position: Int, tvSelection: TextView?) {
        // The position is stored first so currentMeter refers to the newly chosen meter; if it is
        // null, no loading dialog appears and nothing is fetched.
        submitMeterViewModel.setCurrentMeterPosition(position)
        submitMeterViewModel.currentMeter?.let { currentMeter ->
            showLoadingDialog()
            // The spinner's selected view is set to the fuel title alone, without the id line
            // shown in the dropdown.
            tvSelection?.text = getTypeTranslation(currentMeter.fuelType)
            currentMeter.meterPointId?.let {
                binding.tvMeterId.text =
                    "${translation.submit_meter_read.getOrKey("id")} $it"
            }
            // The position is passed on so the view model fetches data for this meter.
            submitMeterViewModel.fetchSubmittableMeters(position)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent) {
            binding.meterSpinner.eliqSpinner -> {
                // A negative position means no meter is active yet, so the choice applies at once;
                // choosing the current meter again simply reloads it.
                val currentPosition = submitMeterViewModel.getCurrentMeterPosition()
                if (currentPosition < 0 || currentPosition == position) changeMeter(
                    position, view as? TextView
                )

                else DialogFactory.buildConfirmDialog(this,
                    title = itemTranslations.getOrKey("exit_dialog_title"),
                    message = itemTranslations.getOrKey("exit_dialog_description"),
                    positiveButtonText = itemTranslations.getOrKey("exit_dialog_back_button"),
                    negativeButtonText = itemTranslations.getOrKey("exit_dialog_exit_button"),
                    positiveClickListener = {
                        parent.setSelection(currentPosition)
                    },
                    negativeClickListener = {
                        changeMeter(position, view as? TextView)
                    }).show()
            }

            binding.dateSpinner.eliqSpinner -> {
                // Position 0 is the header message and is ignored; for example, position 3 saves
                // date index 2.
                if (position > 0) submitMeterViewModel.saveDate(position - 1)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing to reset when a spinner loses its selection.
        return
    }

    override fun onTextComplete(text: String, register: RegisterUI) {
        // Validation results come back through inputStatus, which enables or disables Submit.
        submitMeterViewModel.validateInput(text, register)
    }

    /** Called when "Submit" button is clicked */
    override fun onClick(v: View?) {
        // The loading dialog shown here is dismissed by the validation result collector.
        submitAttempts++
        analyticsRepository.track(SubmitMeterReadButtonClicked())
        showLoadingDialog()
        submitMeterViewModel.postValidation()
    }

    /** Tracks analytics related to the customer's interaction with the submitting of meter reads */
    private fun trackExitScreen() {
        // The first flag is true only when data has loaded and has at least one date; the second
        // only records whether data loaded at all.
        analyticsRepository.track(
            SubmitMeterDropOff(
                ::submittableMeters.isInitialized && !submittableMeters.availableSubmitDates.isNullOrEmpty(),
                ::submittableMeters.isInitialized,
                submitAttempts,
                successfulSubmitAttempts
            )
        )
    }

    /** Called when leaving the screen */
    private fun onExit() {
        // Every exit path goes through here so the drop-off event is sent before finishing.
        trackExitScreen()
        finish()
    }

    /** Handling back press. */
    private fun addOnBackPressedCallback() {
        // The enabled callback intercepts every back press; the screen closes only through the
        // exit button, and the back button just dismisses the dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                DialogFactory.buildConfirmDialog(context = this@SubmitMeterReadActivity,
                    title = itemTranslations.getOrKey("exit_dialog_title"),
                    message = itemTranslations.getOrKey("exit_dialog_description"),
                    positiveButtonText = itemTranslations.getOrKey("exit_dialog_back_button"),
                    negativeButtonText = itemTranslations.getOrKey("exit_dialog_exit_button"),
                    negativeClickListener = {
                        onExit()
                    }).show()
            }
        })
    }
}
