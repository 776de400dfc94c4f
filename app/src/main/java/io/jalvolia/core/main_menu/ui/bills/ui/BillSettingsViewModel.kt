/*
 * Backs the bill-delivery settings screen. At construction it takes one snapshot of the
 * repository's delivery type and email, then exposes both as editable LiveData. MediatorLiveData
 * derives the save-button state and email-field visibility from them. Edits come through
 * updateBillDeliveryType and the bound billEmail. saveChanges sends the pair to the repository on
 * the IO dispatcher, and updateStatusResponse is the repository's own LiveData.
 */
package io.jalvolia.core.main_menu.ui.bills.ui

import android.text.InputType
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.billing.BillDeliveryType
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
@HiltViewModel
class BillSettingsViewModel @Inject constructor(private val billingRepository: BillingRepository) :
    ViewModel() {

    /**
     * Baseline read once from the repository LiveData's current value; if nothing is loaded yet it
     * is null, and later edits are compared against null.
     */
    private val currentBillType: BillDeliveryType?
    private val currentEmail: String?

    private val _billType: MutableLiveData<BillDeliveryType?>
    val billType: LiveData<BillDeliveryType?>
        get() = _billType

    val billEmail: MutableLiveData<String?>
    val updateStatusResponse: LiveData<BillingRepository.UpdateStatus>
    val selectedRbId: MutableLiveData<Int>
    val saveButtonEnabled: MediatorLiveData<Boolean>
    val emailInputType: Int
    val emailVisibility: MediatorLiveData<Int>

    init {
        currentBillType = billingRepository.getBillingType().value
        // Only a DIGITAL start uses the saved email; a null, PAPER or NONE start is prefilled with
        // the suggested email.
        currentEmail = when (currentBillType) {
            null -> billingRepository.getSuggestedEmail().value
            BillDeliveryType.DIGITAL -> billingRepository.getEmail().value
            BillDeliveryType.PAPER -> billingRepository.getSuggestedEmail().value
            BillDeliveryType.NONE -> billingRepository.getSuggestedEmail().value
        }
        _billType = MutableLiveData(currentBillType)
        billEmail = MutableLiveData(currentEmail)
        updateStatusResponse = billingRepository.getUpdateStatusResponse()
        selectedRbId = MutableLiveData()

        // Each source recomputes using the other's current value; like any MediatorLiveData, it
        // receives values only while it has an active observer.
        saveButtonEnabled = MediatorLiveData<Boolean>().apply {
            addSource(billEmail) { this.value = isDataValidAndChanged(it, _billType.value) }
            addSource(_billType) { this.value = isDataValidAndChanged(billEmail.value, it) }
        }

        // The email field is editable for every starting type.
        emailInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        emailVisibility = MediatorLiveData<Int>().apply {
            addSource(_billType) {
                this.value = if (it == BillDeliveryType.DIGITAL) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    fun updateBillDeliveryType(type: BillDeliveryType) {
        // postValue applies later on the main thread, so reading billType right after this call
        // still returns the old type.
        _billType.postValue(type)
    }

    fun updateSelectedRadioButton(resourceId: Int) {
        selectedRbId.postValue(resourceId)
    }

    fun saveChanges() {
        // The type and email are read when the coroutine runs, not at the moment this method is
        // called.
        GlobalScope.launch(Dispatchers.IO) {
            billingRepository.setBillDeliveryStatusRemote(_billType.value, billEmail.value)
        }
    }

    fun clearUpdateStatus() {
        billingRepository.clearUpdateStatus()
    }

    private fun isDataValidAndChanged(
        email: String?,
        billType: BillDeliveryType?,
    ): Boolean {
        val emailValid = isMailValid(email)
        val sameEmail = email == currentEmail
        val sameBillingType = billType == currentBillType

        // Example: starting from PAPER, choosing DIGITAL with a valid email enables save; starting
        // from DIGITAL, save needs a different valid email. PAPER enables save only when the start
        // was not PAPER; NONE and null never enable it.
        return when (billType) {
            BillDeliveryType.DIGITAL -> emailValid && (!sameBillingType || !sameEmail)
            BillDeliveryType.PAPER -> !sameBillingType
            BillDeliveryType.NONE -> false
            null -> false
        }
    }

    /**
     * A null email counts as invalid without calling Utilities.
     */
    private fun isMailValid(email: String?) =
        email?.run { Utilities.isEmailValid(this) } ?: false
}
