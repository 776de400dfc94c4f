/*
 * Gives each row except the first a top offset, so the gaps appear only between rows.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Spaces a list's rows by the dimension [spacing] between them. */
class SpacingItemDecoration(context: Context, @DimenRes spacing: Int) : RecyclerView.ItemDecoration() {
    private val space = context.resources.getDimensionPixelSize(spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1, a view being removed) get no offset.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}
