package io.jalvolia.core.ev.presentation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.ev.domain.GetAvailableVendorsUseCase
import io.jalvolia.core.ev.domain.GetEvVendorAuthUrlUseCase
import io.jalvolia.core.ev.domain.model.Vendor
import io.jalvolia.core.ev.domain.model.VendorAuthUrl
import io.jalvolia.core.ui_components.Outcome
import io.jalvolia.core.utilities.extensions.onIO
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The car makers to connect, and the sign-in page of the one picked. */
@HiltViewModel
class EvVendorsModel @Inject constructor(
    private val getAvailableVendors: GetAvailableVendorsUseCase,
    private val getEvVendorAuthUrl: GetEvVendorAuthUrlUseCase,
    private val prefs: PreferenceManager,
) : ViewModel() {

    private val _vendors = MutableStateFlow<Outcome<List<Vendor>>>(Outcome.Loading)
    val vendors: StateFlow<Outcome<List<Vendor>>> = _vendors

    private val authUrls = Channel<Result<VendorAuthUrl>>(Channel.BUFFERED)
    /** The sign-in page of each vendor picked, once the backend gives it. */
    val vendorAuthUrl = authUrls.receiveAsFlow()

    /** The ticket of the last sign-in page opened. */
    private var ticketId: String? = null

    init {
        onIO {
            _vendors.emit(getAvailableVendors().fold({ Outcome.Success(it) }, { Outcome.Error(it) }))
        }
    }

    fun onVendorClicked(vendor: Vendor) {
        onIO {
            authUrls.send(getEvVendorAuthUrl(vendor.id).onSuccess { ticketId = it.ticketId })
        }
    }

    /** Whether the sign-in page opened last came back from the vendor with the connection (AuthVendorWebActivity saves its ticket). */
    fun isVendorConnected(): Boolean = ticketId != null && prefs.getValueString("resolved_ticket_id") == ticketId
}
