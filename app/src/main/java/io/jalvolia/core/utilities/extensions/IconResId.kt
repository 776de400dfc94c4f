package io.jalvolia.core.utilities.extensions

import android.annotation.SuppressLint
import android.content.Context

/** The drawable of this name, 0 (no image) when the app has none. */
@SuppressLint("DiscouragedApi")
fun String.toIconResId(context: Context): Int =
    if (isEmpty()) 0 else context.resources.getIdentifier(this, "drawable", context.packageName)
