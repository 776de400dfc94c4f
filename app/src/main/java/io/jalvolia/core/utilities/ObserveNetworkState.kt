/*
 * Shows a short offline snackbar and ties connectivity tracking to the activity's lifecycle. On
 * each start it checks the active network once, then registers a callback that collects every
 * network reported available. On each stop it unregisters the callback and empties the set, so
 * tracking starts fresh on the next start.
 */
package io.jalvolia.core.utilities

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.snackbar.Snackbar
import io.jalvolia.eliqmodels.translation.Translation

/**
 * Will display a [Snackbar] if the internet connection is inactive.
 * **/
fun ComponentActivity.observeNetworkState(translation: Translation) {
    val connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java) ?: return

    // The message appears only when the last tracked network is lost, so losing Wi-Fi while mobile
    // data stays up shows nothing.
    val networks = mutableSetOf<Network>()

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networks.add(network)
        }

        override fun onLost(network: Network) {
            networks.remove(network)
            if (networks.isEmpty())
                showOfflineMessage(translation)
        }
    }

    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                val activeNetwork = connectivityManager.activeNetworkInfo
                if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting)
                    showOfflineMessage(translation)

                // The offline check happens before registering, so the initial state comes from
                // the active network rather than the callback.
                connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
            }

            Lifecycle.Event.ON_STOP -> {
                connectivityManager.unregisterNetworkCallback(networkCallback)
                networks.clear()
            }
            else -> Unit
        }
    })
}

private fun Activity.showOfflineMessage(translation: Translation) {
    Snackbar.make(
        findViewById<android.view.View>(android.R.id.content)!!,
        translation.error.no_internet_connection,
        Snackbar.LENGTH_SHORT
    ).show()
}
