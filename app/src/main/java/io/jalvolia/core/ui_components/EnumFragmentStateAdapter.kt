package io.jalvolia.core.ui_components

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A pager of one page per enum item (e.g. the insights periods), each made by [create]. */
class EnumFragmentStateAdapter<E : Enum<E>>(
    fragment: Fragment,
    private val create: (E) -> Fragment,
) : FragmentStateAdapter(fragment) {

    private var items: List<E> = emptyList()

    fun submitItems(items: List<E>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getItem(position: Int): E = items[position]

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].ordinal.toLong()

    override fun containsItem(itemId: Long) = items.any { it.ordinal.toLong() == itemId }

    override fun createFragment(position: Int) = create(items[position])
}
