package io.jalvolia.core.utilities.extensions

import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import com.google.android.material.color.MaterialColors

/** The colour the fragment's theme gives [attr] (white when the theme has none). */
fun Fragment.materialColor(@AttrRes attr: Int): Int = MaterialColors.getColor(requireContext(), attr, Color.WHITE)
