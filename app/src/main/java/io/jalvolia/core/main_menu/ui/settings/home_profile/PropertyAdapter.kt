/*
 * Binds each Property of the submitted list to a HomeProfileViewHolder, passing along the
 * add-button text and the tap listener. DiffUtil matches rows by key and then compares whole
 * objects, so a changed value rebinds its row in place.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.jalvolia.core.databinding.HomeProfileListItemBinding
import io.jalvolia.eliqmodels.home_profile.Property

/** The home profile's properties, a row each (HomeProfileViewHolder). */
class PropertyAdapter(
    private val addTranslation: String,
    private val mListener: OnListItemInteractionListener,
) : ListAdapter<Property, HomeProfileViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HomeProfileViewHolder(
        HomeProfileListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    override fun onBindViewHolder(holder: HomeProfileViewHolder, position: Int) {
        holder.bindData(getItem(position), addTranslation, mListener)
    }

    private object Diff : DiffUtil.ItemCallback<Property>() {
        /**
         * Two properties with the same key count as one item whose content may have changed.
         */
        override fun areItemsTheSame(oldItem: Property, newItem: Property) = oldItem.key == newItem.key
        override fun areContentsTheSame(oldItem: Property, newItem: Property) = oldItem == newItem
    }
}
