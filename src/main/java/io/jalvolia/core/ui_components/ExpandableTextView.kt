/*
 * Text block that collapses to five lines when its text is longer, and on each tap switches
 * between five lines and unlimited while flipping the expand icon.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import io.jalvolia.core.R
import io.jalvolia.core.databinding.ExpandableTextViewBinding

class ExpandableTextView(
    context: Context,
    attrs: AttributeSet
    ) : RelativeLayout(context, attrs) {

    private val binding = ExpandableTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView).apply {
            setText(getString(R.styleable.ExpandableTextView_value))
            recycle()
        }
    }

    fun setText(text: String?) {
        text ?: return
        // Each setText call creates a fresh flag, captured only by the click listener it installs,
        // so the toggle state restarts with each new text.
        var isExpanded = false
        binding.run {
            tvText.setText(text)
            tvText.setText(text)

            // Texts longer than five lines start collapsed and get the expand icon
            tvText.post {
                if (tvText.lineCount > 5)  {
                    ivExpand.visibility = View.VISIBLE
                    tvText.maxLines = 5
                    tvText.setText(text)
                }
            }

            rlItem.setOnClickListener {
                if (tvText.lineCount > 5) {
                    ivExpand.visibility = View.VISIBLE
                    if (isExpanded) {
                        tvText.maxLines = 5
                        isExpanded = false
                        ivExpand.animate().scaleY(1f)
                    } else {
                        tvText.maxLines = Int.MAX_VALUE
                        isExpanded = true
                        // scaleY -1 mirrors the icon vertically to mark the expanded state; scaleY
                        // 1 restores it on collapse.
                        ivExpand.animate().scaleY(-1f)
                    }
                    tvText.setText(text)
                }
            }
        }
    }
}
