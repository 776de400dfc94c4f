/*
 * Builds the navigation action from the registration-finished screen to login, packing
 * previousScreen into the argument Bundle under the key and Parcelable-first order that
 * LoginMagicLinkFragmentArgs.fromBundle reads back.
 */
package io.jalvolia.core.login.ui.sign_up

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.jalvolia.core.R
import java.io.Serializable

class RegisterFinishedFragmentDirections private constructor() {

    private data class ToLogin(
        val previousScreen: LoginMagicLinkFragment.PreviousScreen = LoginMagicLinkFragment.PreviousScreen.Other
    ) : NavDirections {
        override val actionId = R.id.toLogin

        /**
         * A fresh Bundle is built on every read of arguments, so callers never share one instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LoginMagicLinkFragment.PreviousScreen::class.java)) {
                    result.putParcelable("previousScreen", this.previousScreen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginMagicLinkFragment.PreviousScreen::class.java)) {
                    result.putSerializable("previousScreen", this.previousScreen as Serializable)
                }
                return result
            }
    }

    companion object {

        /**
         * The default Other matches the default in LoginMagicLinkFragmentArgs, so omitting the
         * argument here and on the reading side agree.
         */
        fun toLogin(
            previousScreen: LoginMagicLinkFragment.PreviousScreen = LoginMagicLinkFragment.PreviousScreen.Other
        ): NavDirections = ToLogin(previousScreen)
    }
}
