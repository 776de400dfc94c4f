/*
 * Shows a map of names to value lists as one selectable, scrollable text, with no layout file.
 * newInstance stores the map in the arguments, and onCreateView reads it back and builds the views
 * in code.
 */
package io.jalvolia.debugtool.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * One tab of LogDetailActivity: each name with its values below it.
 */
internal class HeadersFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = requireArguments().getSerializable(ARG_ITEMS) as Map<String, List<String>>
        // Converts 16dp to pixels; at density 2.0 this gives 32px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()

        val textView = TextView(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            setTextIsSelectable(true)
            // For example, {"Host": ["a"], "Accept": ["x", "y"]} becomes
            // "Host:\na\n\nAccept:\nx\ny".
            text = items.entries.joinToString("\n\n") { (name, values) -> "$name:\n${values.joinToString("\n")}" }
        }
        return ScrollView(requireContext()).apply { addView(textView) }
    }

    companion object {
        private const val ARG_ITEMS = "items"

        fun newInstance(items: Map<String, List<String>>): HeadersFragment =
            HeadersFragment().apply {
                // Copying into a LinkedHashMap of ArrayLists gives the bundle a Serializable value
                // and keeps the entry order; the unchecked cast in onCreateView relies on this
                // shape.
                arguments = bundleOf(ARG_ITEMS to LinkedHashMap(items.mapValues { ArrayList(it.value) }))
            }
    }
}
