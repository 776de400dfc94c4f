/*
 * Keeps the text field of a NumberSelectFragment, its seek bar and the fragment's Property in
 * step, clamping typed numbers to the min to max range.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type

import android.annotation.SuppressLint
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import io.jalvolia.core.databinding.FragmentNumberSelectBinding
import io.jalvolia.core.utilities.extensions.toIntValue
import io.jalvolia.eliqmodels.home_profile.Property

internal class NumberSelectTextWatcher(
    private val min: Int,
    private val max: Int,
    private val fragment: NumberSelectFragment,
    private val binding: FragmentNumberSelectBinding
) : TextWatcher {
    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(p0: Editable?) {
        // Out-of-range or empty text is replaced by the nearest bound, so 120 with max 100 becomes
        // "100", and "05" becomes "5". Each replace re-enters the watcher, so onTextChanged then
        // stores the corrected value. The suffix uses v as read before clamping.
        val v = p0.toIntValue(min)

        if (v > max)
            p0?.replace(0, p0.length, max.toString())
        else if (p0.isNullOrEmpty() || v < min)
            p0?.replace(0, p0.length, min.toString())

        // Strip leading zeros
        if (p0 != null) {
            val input = p0.toString()
            if (input.startsWith("0") && input.length >= 2)
                p0.replace(0, p0.length, input.toInt().toString())
        }

        fragment.setUnitField(v, max)
    }

    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // The parsed value is written to the fragment's property when one exists, and it is
        // mirrored to the seek bar, animated from API 24.
        val v = p0.toIntValue(min)

        val property: Property? = fragment.property
        property?.value = v

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.seekBar.setProgress(v, true)
        else
            binding.seekBar.progress = v
    }
}
