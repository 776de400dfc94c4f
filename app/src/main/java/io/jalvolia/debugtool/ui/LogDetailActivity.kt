/*
 * Shows one recorded call in two HeadersFragment tabs, Request and Response. It reads the log from
 * the shared DebugInterceptor instance, so searchLog must be set before this screen starts. If it
 * is not set, the screen closes at once.
 */
package io.jalvolia.debugtool.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.jalvolia.debugtool.databinding.ActivityLogDetailBinding
import io.jalvolia.debugtool.interceptor.DebugInterceptor
import io.jalvolia.debugtool.interceptor.ResponseExceptionWrapper
import okhttp3.Request

/**
 * Shows the log that LogsActivity stored in DebugInterceptor.searchLog: a request tab and a
 * response tab.
 */
class LogDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLogDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Returning after finish keeps onCreate from going on without a log; the content view is
        // already set by then.
        val log = DebugInterceptor.create().searchLog ?: run {
            finish()
            return
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // encodedPath leaves out the query, so a title reads like "GET /api/users".
        title = "${log.request.method} ${log.request.url.encodedPath}"

        val adapter = TabsAdapter(supportFragmentManager)
        adapter.addFragment(requestItems(log.request), "Request")
        adapter.addFragment(responseItems(log.response), "Response")
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * The URL and Parameters entries come first, and the request headers follow in a single list
     * per name.
     */
    private fun requestItems(request: Request): Map<String, List<String>> =
        linkedMapOf(
            "URL" to listOf(request.url.toString()),
            "Parameters" to listOf(request.formatParameters()),
        ) + request.headers.toMultimap()

    /**
     * Code and headers appear only when a response came back. A call that threw has only its body,
     * which was recorded as "", and the exception.
     */
    private fun responseItems(response: ResponseExceptionWrapper): Map<String, List<String>> {
        val items = linkedMapOf<String, List<String>>()
        response.response?.let {
            items["Code"] = listOf(it.code.toString())
            items += it.headers.toMultimap()
        }
        // Bodies that are not JSON are shown as they came.
        items["Body"] = listOf(if (response.responseBody.isBlank()) response.responseBody else runCatching { formatJson(response.responseBody) }.getOrDefault(response.responseBody))
        // The exception goes last, after the body.
        response.exception?.let { items["Exception"] = listOf(it.toString()) }
        return items
    }

    /**
     * The up arrow closes this screen instead of navigating to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
