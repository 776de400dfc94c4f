/*
 * Shows DebugAction rows in a RecyclerView and diffs each submitted list by plain equality.
 * onCreateViewHolder inflates a DebugItemBinding detached from the parent. onBindViewHolder hands
 * the item at that position to ViewHolder.bind, which writes all four texts.
 */
package io.jalvolia.debugtool.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.jalvolia.debugtool.analytics.DebugAction
import io.jalvolia.debugtool.databinding.DebugItemBinding

/**
 * Rows of the debug list screens: time and description, title, then the payload when there is one.
 */
internal class DebugAdapter : ListAdapter<DebugAction, DebugAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(private val binding: DebugItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DebugAction) {
            binding.shortTitle.text = item.shortTitle
            binding.description.text = item.description
            binding.fullTitle.text = item.fullTitle
            binding.payload.text = item.payload
            // Visibility is set both ways on every bind because a recycled holder keeps the state
            // of its previous row. An empty payload frees the row's space.
            binding.payload.visibility = if (item.payload.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DebugItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object DiffCallback : DiffUtil.ItemCallback<DebugAction>() {
        /**
         * DebugAction has no id, so identity is full equality. A row whose fields change is seen
         * as one removed and one inserted, not as one changed.
         */
        override fun areItemsTheSame(oldItem: DebugAction, newItem: DebugAction) = oldItem == newItem

        override fun areContentsTheSame(oldItem: DebugAction, newItem: DebugAction) = oldItem == newItem
    }
}
