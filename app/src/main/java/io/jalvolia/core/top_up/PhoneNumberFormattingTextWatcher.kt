/*
 * Returns a new platform phone-number formatting watcher on every call.
 */
package io.jalvolia.core.top_up

import android.telephony.PhoneNumberFormattingTextWatcher

internal fun phoneNumberFormattingTextWatcher(): PhoneNumberFormattingTextWatcher {
    return PhoneNumberFormattingTextWatcher()
}
