/*
 * Shows a whole list of Estimate objects as a single RecyclerView row. addEstimates copies the
 * given items into the adapter's own list, and the one EstimateViewHolder receives the full list
 * along with the add label and listener when it is bound. The adapter shows no row until
 * addEstimates is first called.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.jalvolia.core.databinding.HomeProfileListItemBinding
import io.jalvolia.core.main_menu.ui.settings.home_profile.estimate.EstimateViewHolder
import io.jalvolia.eliqmodels.estimate.Estimate

class EstimateAdapter(
    private val addTranslation: String,

    private val mListener: OnListItemInteractionListener
) :
    RecyclerView.Adapter<EstimateViewHolder>() {

    private var estimates = mutableListOf<Estimate>()
    /**
     * Set on the first addEstimates call and never cleared, so getItemCount is 0 before that call
     * and 1 after it.
     */
    private var hasEstimates = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstimateViewHolder {
        val binding = HomeProfileListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return EstimateViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (hasEstimates)
            1
        else 0
    }

    fun addEstimates(item: List<Estimate>) {
        estimates.clear()
        estimates.addAll(item)

        // Only the first call inserts row 0, and later calls refresh it, so the notifications
        // always match getItemCount.
        if (hasEstimates) {
            notifyItemChanged(0)
        } else {
            hasEstimates = true
            notifyItemInserted(0)
        }
    }

    override fun onBindViewHolder(holder: EstimateViewHolder, position: Int) {
        holder.bindData(estimates, addTranslation, mListener)
    }
}
