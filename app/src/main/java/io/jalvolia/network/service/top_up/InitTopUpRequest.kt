/*
 * Builds the request body that starts a meter top-up payment, serialized with
 * kotlinx.serialization under PascalCase field names. InitTopUpRequest wraps client and meter
 * identifiers around a nested PaymentData, which holds the amount, fuel, card details, billing
 * address and confirmation contacts. Two companion factories fill the same shape differently: user
 * refers to a stored card by id and puts the fuel inside CustomerAccount, while guest sends the
 * full card data and puts the fuel directly on PaymentData. Nested enums map app-side card and
 * fuel types to the names sent on the wire.
 */
package io.jalvolia.network.service.top_up

import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.network.service.PaymentCardExpiryDateSerializer
import io.jalvolia.utils.MeterPan
import io.jalvolia.utils.PaymentCard
import io.jalvolia.utils.PaymentCardExpiryDate
import io.jalvolia.utils.PaymentCardId
import io.jalvolia.utils.PaymentCardSecurityCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InitTopUpRequest(
    @SerialName("ClientId") val clientId: Long,
    @SerialName("Email") val email: String? = null,
    @SerialName("MeterpointNumber") val meterNumber: MeterPan,
    @SerialName("CardNumber") val paymentCardNumber: String? = null,
    @SerialName("PaymentData") val paymentData: PaymentData
) {
    /**
     * Fuel can travel either as PaymentData's own AccountType or inside CustomerAccount; each
     * factory sets exactly one and leaves the other null. Amount is a Double while the factories
     * take an Int, so 20 is sent as 20.0.
     */
    @Serializable
    data class PaymentData(
        @SerialName("Amount") val amount: Double,
        @SerialName("AccountType") val topUpFuel: TopUpFuel? = null,
        @SerialName("CustomerAccount") val customerAccount: CustomerAccount? = null,
        @SerialName("Customer") val customer: Customer = Customer(),
        @SerialName("CardDetails") val cardDetails: CardDetails,
        @SerialName("BillingAddress") val billingAddress: BillingAddress,
        @SerialName("EmailForConfirmation") val email: String?,
        @SerialName("MobileNumberForSmsConfirmation") val phone: String?,
        @SerialName("MerchantContactUrl") val merchantContactUrl: String = "https://www.merchant.example/"
    ) {
        @Serializable
        data class CustomerAccount(
            @SerialName("AccountType") val topUpFuel: TopUpFuel
        )

        /**
         * The user factory sets only id, and the guest factory sets only cardType and nameOnCard;
         * expiryDate and cvv are required in both. The expiry date goes through its own serializer
         * rather than the default encoding.
         */
        @Serializable
        data class CardDetails(
            @SerialName("PaymentCardId") val id: PaymentCardId? = null,
            @SerialName("CardType") val cardType: Type? = null,
            @SerialName("NameOnCard") val nameOnCard: String? = null,
            @SerialName("ExpiryDate")
            @Serializable(PaymentCardExpiryDateSerializer::class)
            val expiryDate: PaymentCardExpiryDate,
            @SerialName("CVV") val cvv: String,
        ) {
            /**
             * Wire names differ from the Kotlin names, for example MastercardDebit is sent as
             * MC_DEBIT.
             */
            @Serializable
            enum class Type {
                @SerialName("VISA_DEBIT") VisaDebit,
                @SerialName("VISA_CREDIT") VisaCredit,
                @SerialName("ELECTRON") VisaElectron,
                @SerialName("MC_DEBIT") MastercardDebit,
                @SerialName("MC_CREDIT") MastercardCredit,
                @SerialName("MAESTRO") MastercardMaestro;

                companion object {
                    /**
                     * The when is an expression over an enum, so it must be exhaustive: a new
                     * PaymentCard.Type constant fails compilation until it is mapped here.
                     */
                    fun from(type: PaymentCard.Type): Type = when(type) {
                        PaymentCard.Type.VisaDebit -> VisaDebit
                        PaymentCard.Type.VisaCredit -> VisaCredit
                        PaymentCard.Type.VisaElectron -> VisaElectron
                        PaymentCard.Type.MastercardDebit -> MastercardDebit
                        PaymentCard.Type.MastercardCredit -> MastercardCredit
                        PaymentCard.Type.MastercardMaestro -> MastercardMaestro
                    }
                }
            }
        }

        /**
         * Neither factory sets a Customer, so PaymentData's default instance always sends these
         * default names.
         */
        @Serializable
        data class Customer(
            @SerialName("FirstName") val firstName: String = "John",
            @SerialName("LastName") val lastName: String = "Smith"
        )

        /**
         * Without SerialName annotations, the constants are sent by their Kotlin names,
         * Electricity and Gas.
         */
        @Serializable
        enum class TopUpFuel {
            Electricity, Gas;

            fun asEliqFuelType(): FuelType = when (this) {
                Electricity -> FuelType.ELECTRICITY
                Gas         -> FuelType.GAS
            }
        }

        /**
         * Implements java.io.Serializable alongside the kotlinx annotation, so it can also be
         * written with Java serialization. Country falls back to a fixed code when not passed.
         */
        @Serializable
        data class BillingAddress(
            @SerialName("Address1") val address1: String,
            @SerialName("Address2") val address2: String?,
            @SerialName("Address3") val address3: String?,
            @SerialName("City") val city: String,
            @SerialName("PostCode") val postCode: String,
            @SerialName("Country") val country: String? = "GBR"
        ) : java.io.Serializable {
            companion object {
                /**
                 * Fills only the required lines and leaves Country at its default.
                 */
                val guest = BillingAddress("1 high street", null, null, "Halifax", "W5 9HR")
            }
        }
    }

    companion object {
        /**
         * The email is used twice, as the top-level Email and as EmailForConfirmation. The card is
         * referenced only by id, with the CVV unwrapped from securityCode.value, and CardNumber
         * stays null.
         */
        fun user(
            clientId: Long,
            meterNumber: MeterPan,
            amount: Int,
            fuel: PaymentData.TopUpFuel,
            cardId: PaymentCardId,

            expiryDate: PaymentCardExpiryDate,
            securityCode: PaymentCardSecurityCode,
            email: String,
            phone: String?,
            address: PaymentData.BillingAddress
        ) = InitTopUpRequest(
            clientId = clientId,
            email = email,
            meterNumber = meterNumber,
            paymentData = PaymentData(
                amount = amount.toDouble(),
                customerAccount = PaymentData.CustomerAccount(fuel),
                cardDetails = PaymentData.CardDetails(
                    id = cardId,
                    expiryDate = expiryDate, cvv = securityCode.value
                ),
                billingAddress = address, email = email, phone = phone
            )
        )

        /**
         * The top-level Email is always null here, even when email is given; that value only
         * reaches EmailForConfirmation. The raw card number goes at the top level, while type,
         * holder name, expiry and CVV go in CardDetails with no id.
         */
        fun guest(
            clientId: Long,
            meterNumber: MeterPan,
            paymentCard: PaymentCard,
            amount: Int,
            fuel: PaymentData.TopUpFuel,
            email: String?,
            phone: String?,
            address: PaymentData.BillingAddress
        ) = InitTopUpRequest(
            clientId = clientId,
            email = null,
            meterNumber = meterNumber,
            paymentCardNumber = paymentCard.number,
            paymentData = PaymentData(
                amount = amount.toDouble(),
                topUpFuel = fuel,
                cardDetails = PaymentData.CardDetails(
                    cardType = PaymentData.CardDetails.Type.from(paymentCard.type),
                    nameOnCard = paymentCard.ownerName,
                    expiryDate = paymentCard.expiryDate,
                    cvv = paymentCard.securityNumber
                ),
                billingAddress = address, email = email, phone = phone
            )
        )
    }
}
