package io.jalvolia.core.ui_components

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Gives the window light (dark-icon) status bar icons when [light] is true, dark otherwise, while
 * [fragment] is started, and puts back what the window had when the fragment stops.
 */
fun settingLightStatusBarObserver(fragment: Fragment, light: Boolean): LifecycleObserver =
    object : DefaultLifecycleObserver {
        private var previous: Boolean? = null

        override fun onStart(owner: LifecycleOwner) {
            val window = fragment.requireActivity().window
            WindowCompat.getInsetsController(window, window.decorView).apply {
                previous = isAppearanceLightStatusBars
                isAppearanceLightStatusBars = light
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            val window = fragment.activity?.window ?: return
            previous?.let { WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = it }
        }
    }
