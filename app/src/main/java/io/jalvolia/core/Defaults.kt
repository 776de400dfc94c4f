package io.jalvolia.core

import java.util.Currency
import java.util.Locale

/**
 * The app's locale until the stored user names a language of their own.
 */
val DEFAULT_LOCALE: Locale = Locale.UK

/**
 * The currency every amount is shown in (top-up, Paypoint and the cost views), whatever the
 * device locale.
 */
val FALLBACK_CURRENCY: Currency = Currency.getInstance("GBP")
