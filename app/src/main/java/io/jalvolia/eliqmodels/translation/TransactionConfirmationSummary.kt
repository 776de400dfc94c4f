/*
 * Default English texts for the top-up confirmation screen; each one can be replaced through its
 * constructor argument.
 */
package io.jalvolia.eliqmodels.translation

data class TransactionConfirmationSummary(
    val title: String = "Transaction Summary",
    val description: String = "Please review the below details before confirming your Top-up.",
    val topUpAmount: String = "Top-up Amount",
    val fuelType: String = "Fuel type",
    val cardDetails: String = "Card details",
    val expiryDate: String = "Expiry date",
    val buttonTitle: String = "Top-up now"
)
