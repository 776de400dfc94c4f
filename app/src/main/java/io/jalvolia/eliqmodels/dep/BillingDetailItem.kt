package io.jalvolia.eliqmodels.dep

/**
 * The billing-details row block of the config, kept as its items: nothing reads its settings yet.
 */
data class BillingDetailItem(val items: List<Item>)
