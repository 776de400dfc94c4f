/*
 * Runs a top-up payment from the summary screen. A click chooses one of three PerformTopUpUseCase
 * calls by payer kind and card type, and marks the call as pending while it runs. It then reports
 * either a ticket id or an error text through two single-slot channels. Fuel, meter number and
 * contact details come from the saved navigation arguments.
 */
package io.jalvolia.core.top_up

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

import io.jalvolia.core.top_up.data.PerformTopUpUseCase
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.utils.TicketId
import io.jalvolia.utils.TopUpAmount

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class TopUpSummaryViewModel @Inject constructor(
    private val performTopUp: PerformTopUpUseCase,
    private val translation: Translation,
    handle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction; every payment call takes its fuel and payer details from here.
     */
    private val args = TopUpPaymentFragmentArgs.fromSavedStateHandle(handle)

    val isPending = MutableStateFlow(false)
    /**
     * Capacity 1 holds one undelivered event; a second send suspends until the first is received,
     * which also delays clearing isPending.
     */
    val navigateToTicketStatusCheck = Channel<TicketId>(1)
    val showError = Channel<String>(1)

    fun onTopUpClick(amount: TopUpAmount, cardType: PaymentCardType) {
        viewModelScope.launch {
            isPending.update { true }
            // A user can pay with either card type; a guest paying with a stored card throws
            // IllegalStateException rather than returning a Failure.
            val result = when (args.details.payer) {
                Payer.User -> when (cardType) {
                    is PaymentCardType.Custom -> topUpUserWithCustomCard(cardType, amount)
                    is PaymentCardType.Stored -> topUpUserWithStoredCard(cardType, amount)
                }
                is Payer.Guest -> when (cardType) {
                    is PaymentCardType.Custom -> topUpGuest(cardType, amount)
                    is PaymentCardType.Stored ->
                        error("Guest top-up with a stored payment card is not supported.")
                }
            }
            when (result) {
                is Success -> navigateToTicketStatusCheck.send(result.value)
                is Failure -> showError.send(result.reason)
            }
            isPending.update { false }
        }
    }

    /**
     * The custom card's address must be non-null here, or the !! throws NullPointerException.
     */
    private suspend fun topUpUserWithCustomCard(
        card: PaymentCardType.Custom,
        amount: TopUpAmount,
    ): Result<TicketId, String> = performTopUp.invoke(
        fuel = args.details.fuel,
        amount = amount,
        card = card.card,
        address = card.address!!,
    )

    /**
     * If the stored card has no address or toRequestOrNull gives null, no request is sent and the
     * translated general error is returned; otherwise the address is sent with its country set to
     * GBR.
     */
    private suspend fun topUpUserWithStoredCard(
        card: PaymentCardType.Stored,
        amount: TopUpAmount,
    ): Result<TicketId, String> = card.card.address
        ?.toRequestOrNull()
        ?.let { address ->
            performTopUp.invoke(
                fuel = args.details.fuel,
                amount = amount,
                cardId = card.card.id,
                expiryDate = card.card.expiryDate,
                securityCode = card.securityCode,
                address = address.copy(country = "GBR"),
            )
        }
        ?: Failure(translation.common.general_error)

    /**
     * The arguments must carry meter number, email and phone for a guest; any null throws at the
     * !!.
     */
    private suspend fun topUpGuest(
        card: PaymentCardType.Custom,
        amount: TopUpAmount,
    ): Result<TicketId, String> = performTopUp(
        fuel = args.details.fuel,
        meterNumber = args.details.meterNumber!!,
        amount = amount,
        email = args.details.email!!,
        phone = args.details.phone!!,
        card = card.card,
    )
}
