package io.jalvolia.network.service

import java.io.IOException

/**
 * Thrown by NetworkConnectionInterceptor before a request is sent when the device has no usable
 * network. It is an IOException, so OkHttp passes it to the caller and the result mappers treat it
 * as a network failure.
 */
class NoInternetException(message: String? = null) : IOException(message)
