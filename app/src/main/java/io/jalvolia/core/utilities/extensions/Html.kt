package io.jalvolia.core.utilities.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** This text read as HTML (the translations may hold simple markup). */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
