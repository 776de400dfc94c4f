/*
 * Reads RegisterFinishedFragment's registration result from a navigation Bundle.
 */
package io.jalvolia.core.login.ui.sign_up

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for RegisterFinishedFragment: whether the registration succeeded.
 */
data class RegisterFinishedFragmentArgs(
    val success: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFinishedFragmentArgs {
            bundle.classLoader = RegisterFinishedFragmentArgs::class.java.classLoader
            // getBoolean alone would read a missing key as false, so this check keeps a missing
            // argument from looking like a failed registration.
            if (!bundle.containsKey("success")) {
                throw IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue")
            }
            return RegisterFinishedFragmentArgs(bundle.getBoolean("success"))
        }
    }
}
