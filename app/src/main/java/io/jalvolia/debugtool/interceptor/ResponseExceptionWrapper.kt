/*
 * Carries an HTTP response or an exception with a body string; isResponse and isException report
 * which.
 */
package io.jalvolia.debugtool.interceptor

import okhttp3.Response

class ResponseExceptionWrapper(
    val response: Response? = null,
    val exception: Exception? = null,
    val responseBody: String
) {

    fun isResponse() = response != null

    fun isException() = exception != null
}
