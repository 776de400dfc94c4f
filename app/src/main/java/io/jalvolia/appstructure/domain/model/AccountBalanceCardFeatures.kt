package io.jalvolia.appstructure.domain.model

/** The parts the account-balance home card shows, in order. */
data class AccountBalanceCardFeatures(val cardFeatures: List<CardFeature>)
