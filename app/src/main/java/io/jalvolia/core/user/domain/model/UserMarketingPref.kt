package io.jalvolia.core.user.domain.model

/**
 * One marketing preference of the user: whether they opted in, and whether they may change it.
 */
data class UserMarketingPref(
    val consentKey: String,
    val userOptedIn: Boolean,
    val updatable: Boolean,
)
