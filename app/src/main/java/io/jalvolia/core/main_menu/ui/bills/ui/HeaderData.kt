package io.jalvolia.core.main_menu.ui.bills.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * The bill-delivery header of the bills list: when the bills were last updated (empty hides the
 * line) and whether the account has no bills yet.
 */
data class HeaderData(
    val lastUpdated: String,
    val noData: Boolean,
)

/** There is one header at a time, so any two are the same item. */
object HeaderDataItemCallback : DiffUtil.ItemCallback<HeaderData>() {
    override fun areItemsTheSame(oldItem: HeaderData, newItem: HeaderData) = true

    override fun areContentsTheSame(oldItem: HeaderData, newItem: HeaderData) = oldItem == newItem
}
