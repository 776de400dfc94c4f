/*
 * OkHttp interceptor that lets a request proceed only when the active network reports Wi-Fi or
 * cellular transport, and otherwise throws NoInternetException before anything is sent. The check
 * runs for every request passing through the chain. It keeps the application context, not the one
 * passed in, so the interceptor does not hold an Activity.
 */
package io.jalvolia.network.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(context: Context) : Interceptor {

    private val appContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (hasInternetConnection()) {
            return chain.proceed(chain.request())
        } else {
            // Thrown instead of returning a Response, so the failure surfaces to whoever executed
            // the call.
            throw NoInternetException()
        }
    }

    private fun hasInternetConnection(): Boolean {
        return hasWifiOrCellularTransport()
    }

    private fun hasWifiOrCellularTransport(): Boolean {
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false

        // A missing service, no active network, or no capabilities for it all count as offline.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false

        // Only the transport type is checked, not whether the network has working internet access;
        // Ethernet or other transports fall through to false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /* Below check works but it is deprecated */
    @Suppress("DEPRECATION")
    private fun legacyCheck(): Boolean {
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false

        val activeNetwork = connectivityManager.activeNetworkInfo ?: return false

        return activeNetwork.type == ConnectivityManager.TYPE_WIFI
                || activeNetwork.type == ConnectivityManager.TYPE_MOBILE
    }
}
