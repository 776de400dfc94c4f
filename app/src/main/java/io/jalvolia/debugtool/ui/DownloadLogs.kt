/*
 * Exports the debug interceptor's captured requests and responses as a CSV file in the shared
 * Downloads collection. The MediaStore entry described by contentValues is inserted first. On the
 * IO dispatcher, a header row is then streamed, followed by one row per log entry from
 * writeRequestResponse. The success toast runs after withContext returns, on the caller's context.
 */
package io.jalvolia.debugtool.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.github.doyaaaaaken.kotlincsv.client.ICsvFileWriter
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import io.jalvolia.debugtool.interceptor.DebugInterceptor
import io.jalvolia.debugtool.interceptor.ResponseExceptionWrapper
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun Activity.downloadLogs(interceptor: DebugInterceptor) {
    // MediaStore.Downloads and RELATIVE_PATH need API 29 (Q), so older devices get only a toast
    // and no file.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        Toast.makeText(this, "Function available on Android 10+", Toast.LENGTH_LONG).show()
        return
    }
    withContext(Dispatchers.IO) {
        // If insert returns null, error throws IllegalStateException out of this suspend call, so
        // the success toast is skipped.
        val uri = contentResolver.insert(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            contentValues()
        ) ?: error("Failed to create file")
        requireNotNull(contentResolver.openOutputStream(uri)).use { oc ->
            csvWriter().open(oc) {
                writeRow(listOf("Method", "Path", "Parameters", "Response code", "Response body", "Exception"))
                // The log list is read once from value, and each entry's first component is
                // ignored.
                for ((_, req, resp) in interceptor.logs.value) {
                    writeRequestResponse(req, resp)
                }
            }
        }
    }
    Toast.makeText(this, "File saved to Downloads", Toast.LENGTH_LONG).show()
}

private fun contentValues(): ContentValues {
    return ContentValues().apply {
        put(
            MediaStore.MediaColumns.DISPLAY_NAME,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now())
        )
        put(MediaStore.MediaColumns.MIME_TYPE, "text/csv")
        put(
            MediaStore.Downloads.RELATIVE_PATH,
            Environment.DIRECTORY_DOWNLOADS + "/" + "Eliq logs"
        )
    }
}


private fun ICsvFileWriter.writeRequestResponse(request: Request, response: ResponseExceptionWrapper) {
    // Every "/v3" occurrence is removed, not only a prefix, so "/v3/users" becomes "/users".
    val encodedPathSegments = request.url.encodedPath.replace("/v3", "")
    // Translation requests are left out of the export
    if (encodedPathSegments == "/translations") {
        return
    }
    // Writes one line per parameter name, with all its values, so ?a=1&a=2 gives "a: [1, 2]".
    val parameters = request.url.queryParameterNames.joinToString("\n") { name ->
        "$name: ${request.url.queryParameterValues(name)}"
    }
    writeRow(
        listOf(
            request.method,
            encodedPathSegments,
            parameters,
            response.response?.code,
            response.responseBody,
            response.exception,
        )
    )
}
