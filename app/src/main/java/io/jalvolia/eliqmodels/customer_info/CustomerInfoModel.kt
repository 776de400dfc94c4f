package io.jalvolia.eliqmodels.customer_info

/**
 * One detail of the customer of a billing account: its label and its value.
 */
data class CustomerInfoModel(
    val title: String,
    val value: String,
)
