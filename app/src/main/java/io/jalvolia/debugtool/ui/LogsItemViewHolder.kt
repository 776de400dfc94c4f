/*
 * Binds one log entry to a list row. drawView is the only entry point and calls the two private
 * helpers. setBackground colours the verb badge green-or-red by success, the time is shown only
 * when present, and highlightSearchQuery marks the first case-insensitive match of the search
 * query in the URL.
 */
package io.jalvolia.debugtool.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.jalvolia.debugtool.R
import io.jalvolia.debugtool.databinding.LogsItemBinding

internal class LogsItemViewHolder(private val binding: LogsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on every bind and sets every view from the item, so nothing from the row's previous
     * item survives recycling.
     */
    fun drawView(item: LogsAdapter.Item) {
        binding.itemHttpVerb.text = item.verb
        setBackground(binding.itemHttpVerb, item.success)

        binding.time.text = item.time
        // GONE rather than INVISIBLE, so a missing time takes up no space in the row.
        binding.time.visibility =
            if (item.time != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.itemUrl.text = highlightSearchQuery(
            item.url,
            item.searchQuery,
        )
    }

    private fun setBackground(
        textView: TextView,
        isSuccess: Boolean,
    ) {
        // The rounded shape is built only once per view; on later binds the existing
        // GradientDrawable is reused and only its colour changes.
        if (textView.background !is GradientDrawable) {
            val backgroundShape = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Converts 4dp to pixels, so a density of 2.0 gives an 8px radius.
                cornerRadius = 4 * binding.root.context.resources.displayMetrics.density
            }

            textView.background = backgroundShape
        }

        (textView.background as GradientDrawable).setColor(
            ContextCompat.getColor(
                binding.root.context,
                if (isSuccess) {
                    R.color.success_response
                } else {
                    R.color.failed_response
                },
            ),
        )
    }

    private fun highlightSearchQuery(
        text: String,
        searchQuery: String,
    ): SpannableString {
        val spannable = SpannableString(text)

        if (searchQuery.isNotEmpty()) {
            // Only the first match is marked. For example, "api" in "/API/v1/api" gives a start of
            // 1 and an end of 4.
            val startIndex: Int = text.indexOf(searchQuery, ignoreCase = true)

            // indexOf returns -1 when there is no match, and the URL is then returned without any
            // span.
            if (startIndex >= 0) {
                val endIndex = startIndex + searchQuery.length

                val spanBackground = BackgroundColorSpan(Color.LTGRAY)

                spannable.setSpan(
                    spanBackground,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        return spannable
    }
}
