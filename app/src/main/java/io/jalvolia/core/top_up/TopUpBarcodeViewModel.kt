/*
 * Builds the top-up barcode screen's state: a barcode bitmap made from the fuel and meter number
 * read from the saved state, and a wallet token request whose outcome goes out through one-shot
 * channels. The isFetchingWalletToken flag is set before the request starts and cleared after its
 * result is sent, so at most one request runs at a time.
 */
package io.jalvolia.core.top_up

import io.jalvolia.core.top_up.TopUpBarcodeFragment.Companion.getFuel
import io.jalvolia.core.top_up.TopUpBarcodeFragment.Companion.getMeterNumber
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.core.top_up.data.GetBarcodeUseCase
import io.jalvolia.core.top_up.data.GetGoogleWalletTokenUseCase
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class TopUpBarcodeViewModel @Inject constructor(
    getBarcodeUseCase: GetBarcodeUseCase,
    private val getWalletToken : GetGoogleWalletTokenUseCase,
    private val handle : SavedStateHandle
): ViewModel() {

    /**
     * The use case's flow becomes a StateFlow that stays null until its first emission; Lazily
     * starts collecting at the first subscriber and keeps collecting while the view model lives.
     */
    val barcode: StateFlow<Bitmap?> = getBarcodeUseCase(
        handle.getFuel(),
        handle.getMeterNumber()
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = null
    )

    val addToWallet = Channel<String>(1)

    val showError = Channel<Unit>(1)

    val isFetchingWalletToken = MutableStateFlow(false)

    @Suppress("unused")
    fun onAddToWalletClicked() {
        // Taps that arrive while a request is running are ignored rather than queued.
        if (isFetchingWalletToken.value) return

        isFetchingWalletToken.update { true }
        viewModelScope.launch {
            when (val result = getWalletToken(handle.getFuel())) {
                is Success -> addToWallet.send(result.value)
                is Failure -> showError.send(Unit)
            }
            // Cleared only once the send returns, which can wait if the channel's single buffer
            // slot is still full.
            isFetchingWalletToken.update { false }
        }
    }

}
