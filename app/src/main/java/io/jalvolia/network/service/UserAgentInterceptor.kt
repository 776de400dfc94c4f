/*
 * Builds the User-Agent string once, at construction, and sets it on each request passing through
 * the OkHttp chain, replacing any User-Agent header the request already had.
 */
package io.jalvolia.network.service

import android.content.Context
import android.os.Build

import io.jalvolia.utils.getPackageInfoCompat

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app in every request: "<package>/<version name> (Android <release>; <model>)".
 */
internal class UserAgentInterceptor(context: Context) : Interceptor {

    private val userAgent: String = run {
        val packageName = context.packageName
        // Any exception while reading package info leaves the version null, which the string below
        // writes as "unknown".
        val versionName = try {
            context.packageManager.getPackageInfoCompat(packageName).versionName
        } catch (e: Exception) {
            null
        }
        "$packageName/${versionName ?: "unknown"} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
