package io.jalvolia.analytics

/**
 * Reported to Crashlytics for a request that got a non-successful response.
 */
class NonSuccessfulResponseException(message: String) : Exception(message)
