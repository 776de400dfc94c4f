package io.jalvolia.network.service

import io.jalvolia.eliqmodels.meters.Direction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface EliqApi {
    @Serializable
    data class ClientIdEmailRequest(val clientId: Long, val email: String)


    companion object {
        const val tokenPath = "authentication/oauth/token"
    }

    @Serializable
    class GetPaypointAccountsResponse(val data: Data) {
    }

    data class GetMeterEnergyResponse(val meter: List<Meter>) {
        data class Meter(val data: List<Double>, val direction: Direction)
    }

    @Serializable
    class CheckTicketStatusResponse(private val data: Data) {

        enum class Status {
            DefaultCardInitiated,
            DefaultCardCompleted,
            DefaultCardFailed,
            RegisterInitiated,
            RegisterCompleted,
            RegisterFailed,
            GuestPaymentInitiated,
            UserPaymentInitiated,
            PaymentInitCompleted,
            PaymentInitFailed,
            AddCardInitiated,
            AddCardCompleted,
            AddCardFailed,
            DeleteCardInitiated,
            DeleteCardCompleted,
            DeleteCardFailed,
            ReadyToConfirm,
            ConfirmInit,
            ConfirmCompleted,
            ConfirmFailed,
            AddAccountInitiated,
            AddAccountCompleted,
            AddAccountFailed,
            PayByBankFailed,
            Failed;

            companion object {
                /**
                 * Every status ending in Failed, plus the generic Failed; in-progress and
                 * completed states such as ReadyToConfirm stay out. A new failure status must be
                 * added here or it will not count as failed.
                 */
                val expectedFailed = setOf(
                    DefaultCardFailed,
                    RegisterFailed,
                    PaymentInitFailed,
                    AddCardFailed,
                    DeleteCardFailed,
                    ConfirmFailed,
                    AddAccountFailed,
                    PayByBankFailed,
                    Failed,
                )
            }
        }

        @Serializable
        class Data(private val message: String) {
            /**
             * The serial names hold a space and capitals and must match the JSON keys exactly;
             * both fields default to null, so a missing key decodes without error.
             */
            @Serializable
            data class ExtraData(
                @SerialName("Payment Reference")
                val paymentReference: String? = null,
                @SerialName("UTRN")
                val utrn: String? = null,
            )
        }
    }
}
