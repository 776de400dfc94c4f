/*
 * Shows a claim-or-request form, fills it from data the view model fetches, and posts the
 * completed ticket back through the same view model. onCreate registers observers for the fetch
 * and post states, shows a loading dialog and starts the fetch; the fetched model is kept in
 * claimRequestResponse and drawView then builds the summary fields, listeners and spinners. The
 * radio group and the category spinner drive a cascade: ticket type picks the categories, and a
 * category picks the items shown in the item spinner. Every spinner list starts with the
 * translationSelect placeholder, so position 0 means nothing is chosen and real entries are offset
 * by one. The report button validates the fields, builds the model with getRequestData, asks for
 * confirmation when the chosen item is chargeable, then sends.
 */
package io.jalvolia.core.main_menu.ui.home.cards.claim_request.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.ClaimTicketGenerated
import io.jalvolia.analytics.events.RequestTicketGenerated
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityClaimRequestBinding
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.updateTextAppearance
import io.jalvolia.eliqmodels.support_ticket.ClaimRequestModel
import io.jalvolia.eliqmodels.support_ticket.Commune
import io.jalvolia.eliqmodels.support_ticket.RequestValue
import io.jalvolia.eliqmodels.support_ticket.TicketInfo

/**
 * Hilt generates Hilt_ClaimRequestActivity as a subclass of BaseActivity; the activity itself is
 * the listener for the radio group and for all three spinners.
 */
@AndroidEntryPoint(BaseActivity::class)
class ClaimRequestActivity : Hilt_ClaimRequestActivity(), RadioGroup.OnCheckedChangeListener,
    AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityClaimRequestBinding
    /**
     * Set only when the fetch state delivers data, so drawView, the radio and spinner listeners
     * and getRequestData must not run before that; getRequestData edits it in place and may
     * replace it with a copy.
     */
    private lateinit var claimRequestResponse: ClaimRequestModel
    private val claimRequestViewModel: ClaimRequestViewModel by viewModels()

    override val trackableScreen: Screen = Screen.CLAIM_AND_REQUEST

    /**
     * Lazy, so the translation provided by the base class is first read in onCreate rather than at
     * construction.
     */
    private val claimRequestTranslation by lazy {
        translation.cge_submit_outage_claim_request
    }

    /**
     * Placeholder text at position 0 of every spinner; onItemSelected and getRequestData compare
     * selected text against it, so any real option with the same text would be treated as no
     * choice.
     */
    private val translationSelect by lazy {
        claimRequestTranslation.select
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClaimRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.translation = claimRequestTranslation
        // The translated phone label is split into the label and its helper hint, which are bound
        // separately.
        val (phoneNumber, phoneNumberHelperText) =
            Utilities.splitPhoneNumberAndHint(claimRequestTranslation.phone_number)
        binding.phoneNumber = phoneNumber
        binding.phoneNumberHelperText = phoneNumberHelperText

        hideNotificationIcon()
        setBackArrow()
        this.title =
            claimRequestTranslation.claim_and_request

        setScrollShadow(binding.scrollView2)

        // Null states are ignored; the loading dialog is closed before either outcome, and data
        // takes precedence over an error when both are present.
        claimRequestViewModel.claimRequestFetchFormState.observe(this) {
            if (it != null) {
                dismissLoadingDialog()
                if (it.data != null) {
                    claimRequestResponse = it.data
                    drawView()
                } else if (it.error != null) {
                    showErrorDialog()
                }
            }
        }

        // An error is checked before success, so a state that carries both shows only the error
        // dialog; on success, accepting the dialog leaves the screen.
        claimRequestViewModel.claimRequestPostFormState.observe(this) {
            if (it != null) {
                dismissLoadingDialog()
                if (it.error != null) {
                    showErrorDialog()
                } else if (it.isSuccess) {
                    val translation =
                        translation.cge_prompt_outage_claim_request
                    DialogFactory.buildInfoDialog(
                        context = this@ClaimRequestActivity,
                        type = DialogFactory.Type.SUCCESS,
                        title = translation.title_success_request,
                        message = translation.description_success,
                        positiveClickListener = { onBackPressedDispatcher.onBackPressed() }
                    ).show()
                    // The event type is read from the radio group at the moment the success state
                    // arrives.
                    analyticsRepository.track(
                        event = if (binding.radioGroup.checkedRadioButtonId == R.id.rbRequest) {
                            RequestTicketGenerated()
                        } else {
                            ClaimTicketGenerated()
                        }
                    )
                }
            }
        }

        // Applies the appearance for the initial checked state; onCheckedChanged repeats this on
        // every change.
        binding.rbClaim.updateTextAppearance()
        binding.rbRequest.updateTextAppearance()

        // The fetch observer closes this dialog when data or an error arrives.
        showLoadingDialog()
        claimRequestViewModel.fetchData()
    }

    private fun showErrorDialog() {
        DialogFactory.buildGeneralErrorDialog(
            this,
            positiveClickListener = { onBackPressedDispatcher.onBackPressed() }
        ).show()
    }

    private fun drawView() {
        populateTextFields()

        // Attached only once data exists, because onCheckedChanged reads claimRequestResponse.
        binding.radioGroup.setOnCheckedChangeListener(this)

        populateCommuneSpinner(claimRequestResponse.applicant_info.commune)
        populateClaimSpinner(claimRequestResponse.ticket_info)

        // Copies the fetched applicant details into the editable fields.
        binding.btnUseAbove.setOnClickListener {
            populateEditTextValues()
        }

        binding.btnReport.setOnClickListener {
            // The view model receives the input layouts and spinners and returns true only when
            // the form passes its checks; nothing is built or sent otherwise.
            if (claimRequestViewModel.validateAndSendData(
                    binding.tilFName,
                    binding.tilLName,
                    binding.tilNID,
                    binding.spCommune,
                    binding.tilStreet,
                    binding.tilEmail,
                    binding.tilMobile,
                    binding.spClaim,
                    binding.spRequest,
                    binding.tilDescription
                )
            ) {
                val requestData = getRequestData()
                // Chargeable tickets need the user's confirmation before sending
                if (requestData.ticket_info.value.is_charge) {
                    // sendReport runs only from the accept button; dismissing the dialog leaves
                    // the form as it is.
                    DialogFactory.buildConfirmDialog(
                        this,
                        claimRequestTranslation.is_charge_title,
                        claimRequestTranslation.is_charge_description,
                        positiveButtonText = translation.common.button_accept,
                        positiveClickListener = { sendReport(requestData) }
                    ).show()
                } else {
                    sendReport(requestData)
                }
            }
        }
    }

    /**
     * The post observer closes the loading dialog when the result arrives.
     */
    private fun sendReport(requestData: ClaimRequestModel) {
        showLoadingDialog()
        claimRequestViewModel.sendReport(requestData)
    }

    private fun populateTextFields() {
        binding.clientNumber = claimRequestResponse.applicant_info.client_number
        binding.name =
            "${claimRequestResponse.applicant_info.forname} ${claimRequestResponse.applicant_info.surname}"
        binding.street = claimRequestResponse.applicant_info.street
        binding.commune = claimRequestResponse.applicant_info.commune.value.name
        binding.typeTitle = claimRequestTranslation.type_of_claim

        // Replaces any existing filters, so the mobile field accepts at most 9 characters.
        binding.etMobile.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(9)
        )
    }

    /**
     * Each edit field is filled from the fetched applicant info and its error cleared, so earlier
     * validation messages disappear.
     */
    private fun populateEditTextValues() {
        binding.etFName.setText(claimRequestResponse.applicant_info.forname)
        binding.etFName.error = null
        binding.etLName.setText(claimRequestResponse.applicant_info.surname)
        binding.etLName.error = null
        binding.etNID.setText(claimRequestResponse.applicant_info.ssn)
        binding.etNID.error = null
        binding.etEmail.setText(claimRequestResponse.applicant_info.email)
        binding.etEmail.error = null
        binding.etStreet.setText(claimRequestResponse.applicant_info.street)
        binding.etStreet.error = null
        binding.etMobile.setText(claimRequestResponse.applicant_info.phone_number)
        binding.etMobile.error = null

        // Spinner position 0 holds the "select" placeholder
        var index = 0
        // The index is incremented before the comparison, so a match at list position k gives
        // spinner position k + 1. Example: communes [A, B, C] with current value B gives index 2,
        // which selects B. An empty list leaves index 0, the placeholder; if no name matches,
        // index ends at the list size and the last commune is selected.
        for (it in claimRequestResponse.applicant_info.commune.possible_values) {
            index++
            if (it.name == claimRequestResponse.applicant_info.commune.value.name)
                break
        }

        binding.spCommune.setSelection(index)
    }

    /**
     * Spinner entries are the placeholder followed by every possible commune name, in list order.
     */
    private fun populateCommuneSpinner(commune: Commune) {
        binding.spCommune.onItemSelectedListener = this@ClaimRequestActivity
        val nameList = mutableListOf<String>()
        nameList.add(translationSelect)
        commune.possible_values.forEach {
            nameList.add(it.name)
        }

        val spinnerAdapter = ArrayAdapter(
            this,
            R.layout.simple_spinner_item,
            nameList
        )
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        binding.spCommune.adapter = spinnerAdapter
    }

    /**
     * Fills spClaim with the categories of the given type and hides the item spinner until a
     * category is picked; a type missing from possible_types leaves only the placeholder.
     */
    private fun populateRequestSpinner(ticketInfo: TicketInfo, type: String) {
        binding.llSpRequest.visibility = View.GONE
        binding.spClaim.onItemSelectedListener = this@ClaimRequestActivity
        var categories: List<String> = listOf()
        for (it in ticketInfo.possible_types) {
            if (it.type == type) {
                categories = it.categories
                break
            }
        }

        val nameList = mutableListOf<String>()
        nameList.add(translationSelect)
        nameList.addAll(categories)

        val spinnerAdapter = ArrayAdapter(
            this,
            R.layout.simple_spinner_item,
            nameList
        )
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        binding.spClaim.adapter = spinnerAdapter
    }

    /**
     * Shows the item spinner and fills it with the names of values matching both the type and the
     * category, after the placeholder.
     */
    private fun populateSpinnerFromCategory(ticketInfo: TicketInfo, category: String, type: String) {
        binding.llSpRequest.visibility = View.VISIBLE
        binding.spRequest.onItemSelectedListener = this@ClaimRequestActivity

        val nameList = mutableListOf<String>()
        nameList.add(translationSelect)
        ticketInfo.possible_values.forEach {
            if (it.type == type && it.category == category)
                nameList.add(it.name)
        }

        val spinnerAdapter = ArrayAdapter(
            this,
            R.layout.simple_spinner_item,
            nameList
        )
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        binding.spRequest.adapter = spinnerAdapter
    }

    /**
     * Sets the initial claim state: spRequest gets every claim-type item regardless of category,
     * and spClaim gets the claim categories; the visibility of the item spinner container is not
     * changed here.
     */
    private fun populateClaimSpinner(ticketInfo: TicketInfo) {
        binding.spRequest.onItemSelectedListener = this@ClaimRequestActivity

        val nameList = mutableListOf<String>()
        nameList.add(translationSelect)
        ticketInfo.possible_values.forEach {
            if (it.type == TYPE_CLAIM)
                nameList.add(it.name)
        }

        var spinnerAdapter = ArrayAdapter(
            this,
            R.layout.simple_spinner_item,
            nameList
        )
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        binding.spRequest.adapter = spinnerAdapter

        binding.spClaim.onItemSelectedListener = this@ClaimRequestActivity
        var categories: List<String> = listOf()
        for (it in ticketInfo.possible_types) {
            if (it.type == TYPE_CLAIM) {
                categories = it.categories
                break
            }
        }

        val categoryNames = mutableListOf<String>()
        categoryNames.add(translationSelect)
        categoryNames.addAll(categories)

        spinnerAdapter = ArrayAdapter(
            this,
            R.layout.simple_spinner_item,
            categoryNames
        )
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        binding.spClaim.adapter = spinnerAdapter
    }

    /**
     * Switching type resets the category spinner and hides the item spinner, so any earlier
     * category and item choice is dropped.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.rbClaim.updateTextAppearance()
        binding.rbRequest.updateTextAppearance()
        when (checkedId) {
            R.id.rbClaim -> {
                binding.typeTitle = claimRequestTranslation.type_of_claim
                populateRequestSpinner(claimRequestResponse.ticket_info, TYPE_CLAIM)
            }
            R.id.rbRequest -> {
                binding.typeTitle = claimRequestTranslation.type_of_request
                populateRequestSpinner(claimRequestResponse.ticket_info, TYPE_REQUEST)
            }
        }
    }

    /**
     * Only the category spinner reacts; selections of the commune and item spinners are read later
     * in getRequestData.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.spCommune -> {
            }
            R.id.spRequest -> {
            }
            R.id.spClaim -> {
                // A fresh adapter reports position 0, the placeholder, so this check keeps that
                // from filling the item spinner.
                if (binding.spClaim.selectedItem.toString() != translationSelect) {
                    var type = ""
                    // The type comes from the first value whose category equals the selected text.
                    // Example: selecting a category whose first matching value has type claim
                    // fills the item spinner with claim values of that category; with no match,
                    // type stays empty and only the placeholder is listed.
                    for (it in claimRequestResponse.ticket_info.possible_values) {
                        if (binding.spClaim.selectedItem.toString() == it.category) {
                            type = it.type
                            break
                        }
                    }

                    populateSpinnerFromCategory(
                        claimRequestResponse.ticket_info,
                        binding.spClaim.selectedItem.toString(),
                        type
                    )
                }
            }
        }
    }

    /**
     * Required by the listener interface; nothing depends on it.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Writes the edit field texts into the stored applicant info and returns the same stored
     * object, so activity state is what gets sent.
     */
    private fun getRequestData(): ClaimRequestModel {
        claimRequestResponse.applicant_info.street = binding.etStreet.text.toString()
        claimRequestResponse.applicant_info.forname = binding.etFName.text.toString()
        claimRequestResponse.applicant_info.surname = binding.etLName.text.toString()
        claimRequestResponse.applicant_info.ssn = binding.etNID.text.toString()
        claimRequestResponse.applicant_info.email = binding.etEmail.text.toString()
        claimRequestResponse.applicant_info.phone_number = binding.etMobile.text.toString()
        // Spinner position 0 holds the "select" placeholder
        val communePosition = binding.spCommune.selectedItemPosition
        // Position 0 keeps the fetched commune; position p selects possible_values[p - 1].
        // Example: position 3 picks the third commune.
        if (communePosition > 0) {
            val commune = claimRequestResponse.applicant_info.commune
            claimRequestResponse = claimRequestResponse.copy(
                applicant_info = claimRequestResponse.applicant_info.copy(
                    commune = commune.copy(value = commune.possible_values[communePosition - 1]),
                ),
            )
        }
        claimRequestResponse.applicant_info.date = EliqDateTimeFormatter.currentDateTimeZone
        // A fresh value replaces any earlier one, so nothing from the fetched data or a previous
        // send carries over; is_charge stays false unless an item is chosen.
        claimRequestResponse.ticket_info.value = RequestValue("", "", "", false, "", "")
        claimRequestResponse.ticket_info.value.type =
            if (binding.radioGroup.checkedRadioButtonId == R.id.rbRequest) "request" else "claim"
        // When no category is chosen this is the placeholder text.
        claimRequestResponse.ticket_info.value.category = binding.spClaim.selectedItem.toString()
        val output = binding.spRequest.selectedItem.toString()
        val value = claimRequestResponse.ticket_info.possible_values.firstOrNull {
            output == it.name
        }
        // The non-null assertion holds because the item spinner lists are built from
        // possible_values names.
        if (binding.spRequest.selectedItem.toString() != translationSelect) {
            claimRequestResponse.ticket_info.value.code = value!!.code
            claimRequestResponse.ticket_info.value.is_charge = value.is_charge
            claimRequestResponse.ticket_info.value.name = value.name
        }
        claimRequestResponse.ticket_info.value.description = binding.etDescription.text.toString()

        return claimRequestResponse
    }

    /**
     * These literals are matched against the type fields of possible_types and possible_values;
     * getRequestData writes the same strings directly.
     */
    companion object {
        private const val TYPE_CLAIM = "claim"
        private const val TYPE_REQUEST = "request"
    }
}
