/*
 * Reformats a card expiry field into month-slash text as the user types. After each edit the text
 * goes through three passes in order: the month is padded or capped at 12, a slash goes after two
 * characters, and later slashes are dropped. Comparing against the previous text tells typing from
 * deleting.
 */
package io.jalvolia.core.utilities

import android.text.Editable
import android.text.TextWatcher
import java.time.Month
import java.util.Locale

class PaymentCardExpiryDateFormattingTextWatcher : TextWatcher {

    private var previous = ""

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(s: Editable) {
        // This comparison runs before previous is updated. Deleting "12/" down to "12" gives
        // false, so the slash is not re-added and the user can erase it.
        val isGrowing = s.length > previous.length
        previous = s.toString()
        val formatted = formatExpiryDate(s, isGrowing)

        // The replace fires afterTextChanged again. That pass finds the text already formatted, so
        // this check ends the recursion.
        if (s.toString() != formatted.toString()) {
            s.replace(0, s.length, formatted, 0, formatted.length)
        }
    }

    private fun formatExpiryDate(
        raw: CharSequence,
        isGrowing: Boolean
    ): StringBuilder {
        val corrected = correctMonth(raw)
        val withSlash = addSlashIfNeeded(corrected, isGrowing)
        return removeRedundantSlashes(withSlash)
    }

    private fun removeRedundantSlashes(value: CharSequence): StringBuilder {
        var containedSlash = false
        return value.fold(StringBuilder()) { result, c ->
            if (!containedSlash || c != '/') result.append(c)
            if (c == '/') containedSlash = true
            result
        }
    }

    private fun correctMonth(raw: CharSequence): CharSequence {
        if (raw.length < 2) {
            return raw
        }
        val month = raw.take(2).toString()

        // Check if the month starts with a single digit followed by a '/'
        if (month.matches("[1-9]/".toRegex())) {
            // Prepend '0' to the single-digit month
            return "0" + month[0] + "/" + raw.drop(2)
        }

        // Otherwise clamp a numeric month to December and pad it to two digits
        val monthNumber = month.toIntOrNull() ?: return raw
        // For example, "13" becomes "12", while "00" stays "00" because only the upper bound is
        // capped.
        val correctedMonth = monthNumber.coerceAtMost(Month.DECEMBER.value)
        val correctedMonthStr = String.format(Locale.ROOT, "%02d", correctedMonth)
        return correctedMonthStr + raw.drop(2)
    }

    private fun addSlashIfNeeded(
        text: CharSequence,
        isGrowing: Boolean
    ): CharSequence {
        if (isGrowing && text.length == 2) return "${text}/"
        return text.fold(StringBuilder()) { builder, c ->
            if (builder.length == 2 && c != '/') builder.append('/')
            builder.append(c)
        }
    }
}
