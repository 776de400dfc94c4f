/*
 * Starts a meter top-up payment and returns the backend ticket id, or a translated error string on
 * failure. The first two overloads serve the signed-in user: they register the user, read their
 * email, look up the meter number for the current location and fuel, and make sure a Paypoint
 * account exists for that meter, stopping at the first failure. Only then do they send the init
 * request through performApiCall, whose Result is returned unchanged. The third overload skips
 * every check and sends a guest request built only from the caller's arguments.
 */
package io.jalvolia.core.top_up.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.onFailure

import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.data.PerformPaypointApiCall
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.payment_cards.data.EnsureUserRegisteredUseCase
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.top_up.InitTopUpRequest
import io.jalvolia.network.service.top_up.InitTopUpRequest.PaymentData.BillingAddress
import io.jalvolia.network.service.top_up.InitTopUpRequest.PaymentData.TopUpFuel
import io.jalvolia.utils.MeterPan
import io.jalvolia.utils.PaymentCard
import io.jalvolia.utils.PaymentCardExpiryDate
import io.jalvolia.utils.PaymentCardId
import io.jalvolia.utils.PaymentCardSecurityCode
import io.jalvolia.utils.TicketId
import io.jalvolia.utils.TopUpAmount

import javax.inject.Inject

class PerformTopUpUseCase
@Inject
constructor(
    @ApplicationModule.NewApiClient
    private val api: EliqApi,
    private val userRepository: UserRepository,
    private val ensureUserRegistered: EnsureUserRegisteredUseCase,
    private val performApiCall: PerformPaypointApiCall,
    private val locationUseCase: GetLocationUseCase,
    private val ensureAccountAdded: EnsurePaypointAccountAddedUseCase,
    private val getMeterPan: GetMeterPanUseCase,
    private val translation: Translation
) {
    // Pays with a saved card referenced by id, with its expiry date and security code, and sends
    // it as a user top-up.
    suspend operator fun invoke(
        fuel: TopUpFuel,
        amount: TopUpAmount,
        cardId: PaymentCardId,
        expiryDate: PaymentCardExpiryDate,
        securityCode: PaymentCardSecurityCode,
        address: BillingAddress
    ): Result<TicketId, String> {
        // onFailure takes an inline lambda, so the return leaves invoke with that failure. The
        // checks must run in this order because the account step needs both the email and the
        // meter number.
        ensureUserRegistered().onFailure { return it }
        // A missing email ends the call with the generic translated error before any meter lookup
        // or network call.
        val email = userRepository.getCurrentUserEmail() ?: return Failure(translation.common.error)
        val meterNumber = getMeterNumber(fuel).onFailure { return it }
        ensureAccountAdded(fuel, email, meterNumber).onFailure { return it }
        val result =
            performApiCall.invokeWithTicketId {
                // The phone is read inside the API block, and an empty phone is sent as null
                // rather than as blank text.
                val phoneNumber = userRepository.getCurrentUserPhone()
                api.initUserTopUp(
                    InitTopUpRequest.user(
                        ApplicationModule.CLIENT_ID,
                        meterNumber,
                        amount.value,
                        fuel,
                        cardId,
                        expiryDate,
                        securityCode,
                        email,
                        phoneNumber?.ifEmpty { null },
                        address
                    )
                )
            }

        return result
    }

    // Sends full card details as a guest request, but still runs the same signed-in checks as the
    // saved-card overload.
    suspend operator fun invoke(
        fuel: TopUpFuel,
        amount: TopUpAmount,
        card: PaymentCard,
        address: BillingAddress
    ): Result<TicketId, String> {
        ensureUserRegistered().onFailure { return it }
        val email = userRepository.getCurrentUserEmail() ?: return Failure(translation.common.error)
        val meterNumber = getMeterNumber(fuel).onFailure { return it }
        ensureAccountAdded(fuel, email, meterNumber).onFailure { return it }

        val result =
            performApiCall.invokeWithTicketId {
                // An empty email is sent as null, the same way the phone is handled.
                val guestEmail = email.ifEmpty { null }
                val phoneNumber = userRepository.getCurrentUserPhone()
                api.initGuestTopUp(
                    InitTopUpRequest.guest(
                        ApplicationModule.CLIENT_ID,
                        meterNumber,
                        card,
                        amount.value,
                        fuel,
                        guestEmail,
                        phoneNumber?.ifEmpty { null },
                        address
                    )
                )
            }

        return result
    }

    // Uses no stored user data and runs no registration, location or account checks. The caller
    // supplies the meter number, email and phone, and BillingAddress.guest is always used.
    suspend operator fun invoke(
        fuel: TopUpFuel,
        meterNumber: MeterPan,
        amount: TopUpAmount,
        email: String,
        phone: String,
        card: PaymentCard
    ): Result<TicketId, String> {
        val result =
            performApiCall.invokeWithTicketId {
                api.initGuestTopUp(
                    InitTopUpRequest.guest(
                        ApplicationModule.CLIENT_ID,
                        meterNumber,
                        card,
                        amount.value,
                        fuel,
                        email.ifEmpty { null },
                        phone.ifEmpty { null },
                        BillingAddress.guest
                    )
                )
            }

        return result
    }

    private suspend fun getMeterNumber(fuel: TopUpFuel): Result<MeterPan, String> {
        // If there is no current location, the !! throws a NullPointerException instead of
        // returning a Failure.
        val currentLocation = locationUseCase.getCurrentLocation()!!
        return getMeterPan(currentLocation.id, fuel)
    }
}
