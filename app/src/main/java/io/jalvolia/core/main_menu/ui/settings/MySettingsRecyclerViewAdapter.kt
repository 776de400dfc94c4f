/*
 * Displays a settings list in a RecyclerView in which each SettingsItemWrapper becomes a header, a
 * clickable child row, an info row or a build-ID row. getItemViewType maps each item to a private
 * integer type, and onCreateViewHolder uses that type to pick the layout and one-time view tweaks.
 * onBindViewHolder then fills the holder from the item at the same position. Child rows store
 * their item in the view tag, so one shared click listener can pass the tapped item to the
 * OnListFragmentInteractionListener.
 */
package io.jalvolia.core.main_menu.ui.settings

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentSettingsItemBinding
import io.jalvolia.core.databinding.SettingsInfoItemBinding
import io.jalvolia.core.databinding.SettingsItemBuildIdBinding
import io.jalvolia.core.databinding.SettingsTitleItemBinding
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.extensions.toIconResId
import io.jalvolia.debugtool.ui.LogsActivity

/**
 * [RecyclerView.Adapter] that can display a [SettingsItemWrapper] and makes a call to the
 * specified [OnListFragmentInteractionListener].
 *
 */
class MySettingsRecyclerViewAdapter(
    private val mValues: List<SettingsItemWrapper>,
    private val mListener: OnListFragmentInteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single listener is shared by every clickable row; it takes the item from the clicked
     * view's tag, so the tag must be set before the listener is attached.
     */
    private val mOnClickListener: View.OnClickListener

    /**
     * The view-type codes only need to be distinct from each other; getItemViewType produces them
     * and both create and bind branch on them.
     */
    private val headerType = 1
    private val childType = 2
    private val logoutType = 3
    private val infoType = 4
    private val buildIdType = 5
    private val deleteAccountType = 6

    init {
        mOnClickListener = View.OnClickListener { v ->
            mListener.onListFragmentInteraction(v.tag as SettingsItemWrapper)
        }
    }

    /**
     * The return type narrows RecyclerView.ViewHolder to BaseViewHolder, which every branch
     * satisfies.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        var binding: ViewBinding

        if (viewType == headerType) {
            binding = SettingsTitleItemBinding.inflate(inflater, parent, false)
            return HeaderViewHolder(binding)
        }

        // Logout and delete-account rows reuse the child layout, but their trailing arrow is
        // INVISIBLE rather than GONE, so the row keeps its width and lines up with other children.
        if (viewType == childType || viewType == logoutType || viewType == deleteAccountType) {
            binding = FragmentSettingsItemBinding.inflate(inflater, parent, false)
            binding.ivArrow.visibility =
                if (viewType == logoutType || viewType == deleteAccountType) View.INVISIBLE else View.VISIBLE

            if (viewType == logoutType) {
                // Only logout rows get the extra header-style top margin, which separates them
                // from the entries above.
                addTopMargin(binding)
            }

            return ChildViewHolder(binding)
        }

        if (viewType == infoType) {
            binding = SettingsInfoItemBinding.inflate(inflater, parent, false)
            return InfoItemViewHolder(binding)
        }

        if (viewType == buildIdType) {
            binding = SettingsItemBuildIdBinding.inflate(inflater, parent, false)
            // The debug indicator starts GONE, so its LogsActivity launcher can only be tapped if
            // the indicator is shown later.
            binding.debugIndicator.visibility = View.GONE
            binding.debugIndicator.setOnClickListener {
                val intent = Intent(inflater.context, LogsActivity::class.java)
                inflater.context.startActivity(intent)
            }
            return BuildIdViewHolder(binding)
        }

        // Any view type not matched above falls back to a header layout.
        binding = SettingsTitleItemBinding.inflate(inflater, parent, false)
        return HeaderViewHolder(binding)
    }

    private fun addTopMargin(binding: FragmentSettingsItemBinding) {
        val margin: Float =
            binding.root.context.resources.getDimension(R.dimen.listItemHeaderTopMargin)
        val view = binding.root
        // The cast works because inflating with the parent RecyclerView gives the root
        // RecyclerView.LayoutParams, which extend MarginLayoutParams; left, right and bottom
        // margins are reset to 0.
        val p = view.layoutParams as ViewGroup.MarginLayoutParams
        // getDimension returns pixels as a Float, and toInt truncates it, so 16.8 becomes 16.
        p.setMargins(0, margin.toInt(), 0, 0)
        view.layoutParams = p
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mValues[position]
        // The type is recomputed from the item instead of read from the holder, so mValues must
        // not change between creation and binding.
        val viewType = getItemViewType(position)

        if (viewType == headerType) {
            (holder as HeaderViewHolder).binding.tvTitle.text = item.headerText
            return
        }

        if (viewType == childType || viewType == logoutType || viewType == deleteAccountType) {
            (holder as ChildViewHolder).binding.tvName.text = item.titleText
            holder.binding.ivItem.setImageResource(
                item.resourceName.toIconResId(holder.binding.ivItem.context)
            )
            // The tag is rewritten on every bind because recycled views would otherwise report the
            // item they previously showed.
            holder.itemView.tag = item
            holder.itemView.setOnClickListener(mOnClickListener)
            holder.binding.ivArrow.setImageResource(
                item.secondaryResName.toIconResId(holder.binding.ivArrow.context)
            )
            return
        }

        // Build-ID rows fall through every branch, so their content comes only from the inflated
        // layout.
        if (viewType == infoType) {
            (holder as InfoItemViewHolder).binding.tvName.text = item.titleText
            return
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The header flag is checked before settingsType, so a header item is always drawn as a
        // header whatever its type.
        if (mValues[position].isHeader) {
            return headerType
        }
        if (mValues[position].settingsType == SettingsType.LOGOUT) {
            return logoutType
        }
        if (mValues[position].settingsType == SettingsType.APP_VERSION) {
            return infoType
        }
        if (mValues[position].settingsType == SettingsType.BUILD_ID) {
            return buildIdType
        }
        if (mValues[position].settingsType == SettingsType.DELETE_ACCOUNT) {
            return deleteAccountType
        }
        return childType
    }

    override fun getItemCount() = mValues.size

    class HeaderViewHolder(binding: SettingsTitleItemBinding) :
        BaseViewHolder(binding.root) {
        val binding: SettingsTitleItemBinding = binding
    }

    class ChildViewHolder(binding: FragmentSettingsItemBinding) :
        BaseViewHolder(binding.root) {
        val binding: FragmentSettingsItemBinding = binding
    }

    private class BuildIdViewHolder(binding: SettingsItemBuildIdBinding) :
        BaseViewHolder(binding.root)

    class InfoItemViewHolder(binding: SettingsInfoItemBinding) :
        BaseViewHolder(binding.root) {
        val binding: SettingsInfoItemBinding = binding
    }
}
