/*
 * Builds the navigation actions that leave the sign-up verification screen. Each companion factory
 * wraps its argument in a private NavDirections data class, whose arguments getter packs a fresh
 * Bundle on every read.
 */
package io.jalvolia.core.login.ui.sign_up

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.jalvolia.core.R
import io.jalvolia.core.login.ui.sign_up.LoginMagicLinkFragment.PreviousScreen
import java.io.Serializable

public class SignUpVerificationWebFragmentDirections private constructor() {
  private data class ToRegisterFinished(
    public val success: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRegisterFinished

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // handleRedirect passes true for the success page and false for the error page.
        result.putBoolean("success", this.success)
        return result
      }
  }

  private data class ActionVerificationToEmailLogin(
    public val previousScreen: PreviousScreen = PreviousScreen.Other,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_verification_to_emailLogin

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The kind of PreviousScreen is checked at run time: Parcelable wins, then Serializable,
        // and if it is neither, the key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(PreviousScreen::class.java)) {
          result.putParcelable("previousScreen", this.previousScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PreviousScreen::class.java)) {
          result.putSerializable("previousScreen", this.previousScreen as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun toRegisterFinished(success: Boolean): NavDirections = ToRegisterFinished(success)

    /**
     * Defaults to PreviousScreen.Other; navigateToLogin in the fragment navigates by action id
     * alone and does not use this factory.
     */
    public fun actionVerificationToEmailLogin(previousScreen: PreviousScreen = PreviousScreen.Other):
        NavDirections = ActionVerificationToEmailLogin(previousScreen)
  }
}
