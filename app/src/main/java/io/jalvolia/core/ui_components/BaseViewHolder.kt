package io.jalvolia.core.ui_components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.jalvolia.core.utilities.extensions.getTranslation
import io.jalvolia.eliqmodels.translation.Translation

/**
 * Base of the app's list rows and cards: gives each the translation in use.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Looked up on first use, from the application's graph. */
    val translation: Translation by lazy { getTranslation(itemView.context) }

    /** The same, as the history rows ask for it (under another JVM name than the property's getter). */
    @JvmName("translationInUse")
    fun getTranslation(): Translation = translation
}
