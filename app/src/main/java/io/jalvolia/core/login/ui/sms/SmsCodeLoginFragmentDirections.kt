/*
 * Supplies the only action out of the SMS code login screen: going to the main screen, with no
 * arguments.
 */
package io.jalvolia.core.login.ui.sms

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.jalvolia.core.R

public class SmsCodeLoginFragmentDirections private constructor() {
  public companion object {
    public fun toMainScreen(): NavDirections = ActionOnlyNavDirections(R.id.toMainScreen)
  }
}
