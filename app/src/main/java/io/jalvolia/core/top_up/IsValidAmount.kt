package io.jalvolia.core.top_up

/**
 * An amount typed in as "other" (whole pounds) must be more than nothing; the fixed chips are 10,
 * 15 and 20.
 */
internal fun isValidAmount(amount: Int): Boolean = amount > 0
