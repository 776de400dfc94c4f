/*
 * Holds the claim/request form's state. fetchData and sendReport each launch one repository call
 * in viewModelScope and publish the outcome to a LiveData the screen observes. validateAndSendData
 * marks the form views directly and only returns whether they pass. Each call replaces the
 * previous value.
 */
package io.jalvolia.core.main_menu.ui.home.cards.claim_request.ui

import android.widget.Spinner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.main_menu.ui.home.cards.claim_request.domain.ClaimRequestRepository
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.eliqmodels.support_ticket.ClaimRequestModel
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The form's fetch and its send, as states ClaimRequestActivity observes. */
data class ClaimRequestFetchFormState(val data: ClaimRequestModel? = null, val error: String? = null)

/**
 * isSuccess false with a null error is only the default; sendReport always sets one or the other.
 */
data class ClaimRequestPostFormState(val isSuccess: Boolean = false, val error: String? = null)

/**
 * ClaimRequestActivity's form: the support ticket prefilled by the backend, its fields checked,
 * then sent as a ticket.
 */
@HiltViewModel
class ClaimRequestViewModel @Inject constructor(
    private val claimRequestRepository: ClaimRequestRepository,
    private val getTranslationUseCase: GetTranslationUseCase,
) : ViewModel() {
    private val _claimRequestFetchFormState = MutableLiveData<ClaimRequestFetchFormState?>()
    val claimRequestFetchFormState: LiveData<ClaimRequestFetchFormState?> = _claimRequestFetchFormState
    private val _claimRequestPostFormState = MutableLiveData<ClaimRequestPostFormState?>()
    val claimRequestPostFormState: LiveData<ClaimRequestPostFormState?> = _claimRequestPostFormState

    fun fetchData() {
        viewModelScope.launch {
            _claimRequestFetchFormState.value = when (val result = claimRequestRepository.fetchData()) {
                is ApiResult.Success -> ClaimRequestFetchFormState(data = result.data)
                is ApiResult.Error -> ClaimRequestFetchFormState(error = result.message)
                // An empty success is shown as an error, since the form cannot be filled without a
                // model.
                ApiResult.SuccessEmpty -> ClaimRequestFetchFormState(error = "No form")
            }
        }
    }

    fun sendReport(claimRequestModel: ClaimRequestModel) {
        viewModelScope.launch {
            // Any result other than Error, an empty success included, counts as sent.
            _claimRequestPostFormState.value = when (val result = claimRequestRepository.sendReport(claimRequestModel)) {
                is ApiResult.Error -> ClaimRequestPostFormState(error = result.message)
                else -> ClaimRequestPostFormState(isSuccess = true)
            }
        }
    }

    /**
     * Marks each empty field with its error, and a mobile number without nine digits; a spinner
     * still on its "select" placeholder fails too. True when the form may be sent.
     */
    fun validateAndSendData(
        firstName: TextInputLayout,
        lastName: TextInputLayout,
        nationalId: TextInputLayout,
        commune: Spinner,
        street: TextInputLayout,
        email: TextInputLayout,
        mobile: TextInputLayout,
        claim: Spinner,
        request: Spinner,
        description: TextInputLayout,
    ): Boolean {
        val translation = getTranslationUseCase()
        var valid = true
        listOf(firstName, lastName, nationalId, street, email, mobile, description).forEach {
            // Blank counts as empty, so a field holding only spaces gets the error; a filled field
            // has its earlier error cleared.
            it.error = if (it.editText?.text.isNullOrBlank()) translation.common.field_cannot_not_empty else null
            if (it.error != null) valid = false
        }
        // Checked only when the blank check passed, so an empty field keeps its first message;
        // matches needs the whole text to be exactly nine digits, so eight digits or a leading
        // plus fail.
        if (mobile.error == null && mobile.editText?.text?.matches(Regex("\\d{9}")) != true) {
            mobile.error = translation.cge_submit_outage_claim_request.field_must_contain_9_digits
            valid = false
        }
        // Spinners get no error mark, and position 0 counts as unselected; they are checked only
        // when every text field passed.
        return valid && listOf(commune, claim, request).all { it.selectedItemPosition > 0 }
    }
}
