package io.jalvolia.core.main_menu.ui.home.cards.price

import android.content.res.Resources
import androidx.annotation.DimenRes

/** A dimension in dp, as the chart's offsets take it. */
internal fun Resources.getDimensionDp(@DimenRes id: Int): Float = getDimension(id) / displayMetrics.density
