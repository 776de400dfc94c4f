package io.jalvolia.eliqmodels.contract_renewal

/**
 * Where a contract is renewed.
 */
data class ContractRenewalResponse(
    val url: String,
)
