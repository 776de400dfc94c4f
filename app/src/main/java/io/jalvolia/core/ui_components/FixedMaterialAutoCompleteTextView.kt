/*
 * Material autocomplete field whose state restore cannot start filtering suggestions.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet

import com.google.android.material.textfield.MaterialAutoCompleteTextView

class FixedMaterialAutoCompleteTextView(ctx: Context, attrs: AttributeSet): MaterialAutoCompleteTextView (ctx, attrs) {
    // Blocks filtering while the saved text is restored
    override fun onRestoreInstanceState(state: Parcelable) {
        val threshold = threshold
        // No text length reaches Integer.MAX_VALUE, so the restored text cannot trigger a filter;
        // the saved threshold is put back afterwards.
        this.threshold = Integer.MAX_VALUE
        super.onRestoreInstanceState(state)
        this.threshold = threshold
    }
}
