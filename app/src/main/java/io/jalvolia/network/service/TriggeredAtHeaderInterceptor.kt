/*
 * Returns an interceptor that adds a Triggered-At header to every request, holding the device's
 * current time in ISO_OFFSET_DATE_TIME form.
 */
package io.jalvolia.network.service

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import okhttp3.Interceptor
import okhttp3.Response

internal fun triggeredAtHeaderInterceptor(): (Interceptor.Chain) -> Response = { chain ->
    val requestBuilder = chain.request()
        .newBuilder()
        .addHeader(
            "Triggered-At",
            DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(ZonedDateTime.now())
        )
    chain.proceed(requestBuilder.build())
}
