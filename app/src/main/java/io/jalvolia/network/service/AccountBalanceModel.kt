/*
 * Describes the JSON shape of an account balance response: one account_balance object holding the
 * amount, timestamps, a status message and optional status, processing state and custom PAN block.
 * SerializedName annotations map the wire keys and enum strings onto Kotlin names.
 */
package io.jalvolia.network.service

import com.google.gson.annotations.SerializedName

import io.jalvolia.utils.MeterPan

import java.time.LocalDateTime

data class AccountBalanceModel(
    @SerializedName("account_balance")
    val balance: AccountBalance
) {
    /**
     * Properties without SerializedName, such as amount, status and custom, are matched by their
     * own Kotlin names in the JSON.
     */
    data class AccountBalance(
        val amount: Double,
        @SerializedName("updated_date")
        val updated: LocalDateTime?,
        @SerializedName("status_message")
        val message: String,
        val status: Status?,
        @SerializedName("balance_processing_status")
        val processingStatus: ProcessingStatus?,
        val custom: Custom?,
        @SerializedName("last_balance_request_date")
        val lastBalanceRequestDate: LocalDateTime?
    ) {
        data class Custom(
            @SerializedName("PAN")
            val pan: MeterPan?
        )

        /**
         * Only processing and up_to_date map to constants; EnumConverterFactory sends these same
         * strings when a constant is used as a query value.
         */
        enum class ProcessingStatus {
            @SerializedName("processing")
            Processing,

            @SerializedName("up_to_date")
            Updated
        }

        // Account status values
        enum class Status {
            @SerializedName("not_supplied")
            NotSupplied,

            @SerializedName("normal")
            Normal,

            @SerializedName("low_credit")
            LowCredit,

            @SerializedName("off_supply")
            OffSupply,

            @SerializedName("off_supply_warning")
            OffSupplyWarning,

            @SerializedName("balance_not_available")
            BalanceNotAvailable,

            @SerializedName("traditional_not_supported")
            TraditionalNotSupported
        }
    }
}
