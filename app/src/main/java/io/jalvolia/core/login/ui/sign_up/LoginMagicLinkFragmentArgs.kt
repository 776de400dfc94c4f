/*
 * Carries the single previousScreen navigation argument for the magic-link login screen and
 * converts it to and from a Bundle or a SavedStateHandle, always under the key "previousScreen".
 * Reading falls back to PreviousScreen.Other when the key is absent, rejects a key whose stored
 * value is null, and throws if the type is neither Parcelable nor Serializable. Writing prefers
 * Parcelable over Serializable when both apply, and the readers accept either, so a value written
 * by toBundle or toSavedStateHandle reads back through the matching factory.
 */
package io.jalvolia.core.login.ui.sign_up

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The default Other is the same value the factories use for a missing key, so constructing with no
 * argument equals reading an empty Bundle.
 */
data class LoginMagicLinkFragmentArgs(
    val previousScreen: LoginMagicLinkFragment.PreviousScreen = LoginMagicLinkFragment.PreviousScreen.Other
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginMagicLinkFragmentArgs {
            // The class loader is set before any read so that a Parcelable value of an app-defined
            // class can be resolved when the Bundle is unparcelled.
            bundle.classLoader = LoginMagicLinkFragmentArgs::class.java.classLoader
            // There are three outcomes: a missing key gives Other, a present key gives its stored
            // value, and a present key holding null gives null, which the check below rejects. For
            // example, an empty Bundle yields LoginMagicLinkFragmentArgs(Other).
            val previousScreen: LoginMagicLinkFragment.PreviousScreen? = if (bundle.containsKey("previousScreen")) {
                if (Parcelable::class.java.isAssignableFrom(LoginMagicLinkFragment.PreviousScreen::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoginMagicLinkFragment.PreviousScreen::class.java)
                ) {
                    bundle.get("previousScreen") as LoginMagicLinkFragment.PreviousScreen?
                } else {
                    throw UnsupportedOperationException(
                        LoginMagicLinkFragment.PreviousScreen::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                LoginMagicLinkFragment.PreviousScreen.Other
            }
            // This is reached only when the key exists but was stored as null.
            if (previousScreen == null) {
                throw IllegalArgumentException("Argument \"previousScreen\" is marked as non-null but was passed a null value.")
            }
            return LoginMagicLinkFragmentArgs(previousScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginMagicLinkFragmentArgs {
            // This follows the same resolution rules as fromBundle but reads the
            // SavedStateHandle's entries instead, so both sources give identical results for
            // identical contents.
            val previousScreen : LoginMagicLinkFragment.PreviousScreen? = if (savedStateHandle.contains("previousScreen")) {
                if (Parcelable::class.java.isAssignableFrom(LoginMagicLinkFragment.PreviousScreen::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoginMagicLinkFragment.PreviousScreen::class.java)
                ) {
                    savedStateHandle.get<LoginMagicLinkFragment.PreviousScreen?>("previousScreen")
                } else {
                    throw UnsupportedOperationException(
                        LoginMagicLinkFragment.PreviousScreen::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                LoginMagicLinkFragment.PreviousScreen.Other
            }
            if (previousScreen == null) {
                throw IllegalArgumentException("Argument \"previousScreen\" is marked as non-null but was passed a null value")
            }
            return LoginMagicLinkFragmentArgs(previousScreen)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable branch wins when the type is both Parcelable and Serializable. The read
        // side accepts either form, so the choice does not affect round-tripping.
        if (Parcelable::class.java.isAssignableFrom(LoginMagicLinkFragment.PreviousScreen::class.java)) {
            result.putParcelable("previousScreen", this.previousScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginMagicLinkFragment.PreviousScreen::class.java)) {
            result.putSerializable("previousScreen", this.previousScreen as Serializable)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // A new, detached SavedStateHandle is built for each call, with the same branch order as
        // toBundle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LoginMagicLinkFragment.PreviousScreen::class.java)) {
            result.set("previousScreen", this.previousScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginMagicLinkFragment.PreviousScreen::class.java)) {
            result.set("previousScreen", this.previousScreen as Serializable)
        }
        return result
    }
}
