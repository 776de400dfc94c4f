package io.jalvolia.core.utilities.extensions

import android.text.Spanned

/** [text] read as HTML. */
fun fromHtml(text: String): Spanned = text.fromHtml()
