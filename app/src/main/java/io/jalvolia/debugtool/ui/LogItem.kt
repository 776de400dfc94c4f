package io.jalvolia.debugtool.ui

import io.jalvolia.debugtool.interceptor.ResponseExceptionWrapper
import java.time.LocalDateTime
import okhttp3.Request

/**
 * One call recorded by DebugInterceptor: the request and what came back for it.
 */
data class LogItem(
    val id: Long,
    val request: Request,
    val response: ResponseExceptionWrapper,
    val triggeredAt: LocalDateTime,
)
