package io.jalvolia.core.login.ui.multiple

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.jalvolia.core.R
import io.jalvolia.core.login.ui.sign_up.LoginMagicLinkFragment.PreviousScreen
import java.io.Serializable

public class DynamicLoginFragmentDirections private constructor() {
  /**
   * As a data class, two ToLogin values with the same previousScreen are equal.
   */
  private data class ToLogin(
    public val previousScreen: PreviousScreen = PreviousScreen.Other,
  ) : NavDirections {
    public override val actionId: Int = R.id.toLogin

    /**
     * A new Bundle is built on every read, so edits to a returned Bundle are not kept.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Store the screen as Parcelable if possible, otherwise as Serializable.
        if (Parcelable::class.java.isAssignableFrom(PreviousScreen::class.java)) {
          result.putParcelable("previousScreen", this.previousScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PreviousScreen::class.java)) {
          result.putSerializable("previousScreen", this.previousScreen as Serializable)
        }
        // When PreviousScreen is neither Parcelable nor Serializable, the Bundle has no
        // previousScreen entry.
        return result
      }
  }

  private data class ToSmsCode(
    public val ticketId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toSmsCode

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads.
        result.putString("ticketId", this.ticketId)
        return result
      }
  }

  public companion object {
    public fun actionSignupToWebVerification(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signup_to_webVerification)

    public fun actionLoginToEmailVerification(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_emailVerification)

    public fun actionLoginToWebView(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_webView)

    public fun toLogin(previousScreen: PreviousScreen = PreviousScreen.Other): NavDirections =
        ToLogin(previousScreen)

    public fun toSmsCode(ticketId: String): NavDirections = ToSmsCode(ticketId)
  }
}
