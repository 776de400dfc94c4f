package io.jalvolia.debugtool.interceptor

import io.jalvolia.debugtool.ui.LogItem
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Records every call that passes through it, in call order, for LogsActivity.
 */
class DebugInterceptor private constructor() : Interceptor {

    private val mutableLogs = MutableStateFlow<List<LogItem>>(emptyList())

    val logs: StateFlow<List<LogItem>> = mutableLogs.asStateFlow()

    /**
     * The log that LogDetailActivity shows; LogsActivity sets it before opening that screen.
     */
    var searchLog: LogItem? = null

    private val nextId = AtomicLong()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val triggeredAt = LocalDateTime.now()

        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            record(LogItem(nextId.getAndIncrement(), request, ResponseExceptionWrapper(exception = e, responseBody = ""), triggeredAt))
            throw e
        }

        // peekBody leaves the body unread for the caller.
        val body = response.peekBody(Long.MAX_VALUE).string()
        record(LogItem(nextId.getAndIncrement(), request, ResponseExceptionWrapper(response = response, responseBody = body), triggeredAt))
        return response
    }

    fun clearLogs() {
        mutableLogs.value = emptyList()
    }

    private fun record(log: LogItem) {
        mutableLogs.update { it + log }
    }

    companion object {
        private val instance = DebugInterceptor()

        /**
         * The one shared instance: the OkHttp client records into it and LogsActivity reads it.
         */
        fun create(): DebugInterceptor = instance
    }
}
