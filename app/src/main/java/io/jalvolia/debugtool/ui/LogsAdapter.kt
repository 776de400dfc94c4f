/*
 * Lists recorded calls as prepared Item rows and reports a tap with that row's id.
 * LogsItemViewHolder.drawView draws each row. Across list updates, rows are matched by id and
 * redrawn when any field differs.
 */
package io.jalvolia.debugtool.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.jalvolia.debugtool.databinding.LogsItemBinding

internal class LogsAdapter(
    private val onItemClick: (Long) -> Unit,
) : ListAdapter<LogsAdapter.Item, LogsItemViewHolder>(DiffCallback) {

    /**
     * The data of one row, already turned into text; time may be null.
     */
    data class Item(
        val id: Long,
        val verb: String,
        val url: String,
        val success: Boolean,
        val searchQuery: String,
        val time: String?,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogsItemViewHolder =
        LogsItemViewHolder(LogsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LogsItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.drawView(item)
        /**
         * The listener is set again on each bind so a recycled row reports its new item's id.
         */
        holder.itemView.setOnClickListener { onItemClick(item.id) }
    }

    private object DiffCallback : DiffUtil.ItemCallback<Item>() {
        /**
         * Matching by id lets a row whose fields change be updated in place.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }
}
