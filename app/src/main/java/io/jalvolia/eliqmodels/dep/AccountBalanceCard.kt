package io.jalvolia.eliqmodels.dep

/**
 * The account-balance home card: list entries whose values name the card features it shows.
 */
data class AccountBalanceCard(val features: List<Item>)
