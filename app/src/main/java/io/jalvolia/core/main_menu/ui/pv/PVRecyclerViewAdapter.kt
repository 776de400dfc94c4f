/*
 * Shows a list of photovoltaic cards, usage and savings, in the order set by addViews, and keeps
 * the newest data for each card type. Each type maps to a view type and a holder. The holder is
 * created in onCreateViewHolder and filled from the stored data in onBindViewHolder. Data pushed
 * through addUsageData or addSavingsData is stored and also bound straight to the last holder
 * created, so a visible card updates without a rebind. Items appear only after addViews has been
 * called, but data may arrive before or after it.
 */
package io.jalvolia.core.main_menu.ui.pv

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.jalvolia.appstructure.domain.model.PVCard
import io.jalvolia.core.databinding.ViewHolderProductionCardBinding
import io.jalvolia.core.databinding.ViewholderSavingsCardBinding
import io.jalvolia.core.listener.OnMoveTabListener
import io.jalvolia.core.main_menu.ui.pv.cards.PVSavingsViewHolder
import io.jalvolia.core.main_menu.ui.pv.cards.PVUsageViewHolder
import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingCardData
import io.jalvolia.core.main_menu.ui.pv.data.model.PVUsageCardData
import io.jalvolia.core.ui_components.EmptyViewHolder

class PVRecyclerViewAdapter(private val onMoveTabListener: OnMoveTabListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Points to the most recently created usage holder so that addUsageData can refresh it in
     * place; it stays null until the RecyclerView creates one.
     */
    private var pvUsageViewHolder: PVUsageViewHolder? = null
    private var pvSavingsViewHolder: PVSavingsViewHolder? = null
    /**
     * Starts in the loading state, so a card bound before any data arrives shows its progress
     * indicator.
     */
    private var pvUsageCardData: PVUsageCardData = PVUsageCardData(loading = true)
    private var pvSavingCardData: PVSavingCardData = PVSavingCardData(loading = true)

    /**
     * Holds one view type per adapter position; for example, SAVINGS then USAGE gives [1, 0].
     */
    private var views: MutableList<Int> = mutableListOf()

    companion object {
        private const val TYPE_NONE = -1
        private const val TYPE_USAGE = 0
        private const val TYPE_SAVINGS = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            TYPE_USAGE -> {
                pvUsageViewHolder =
                    PVUsageViewHolder(ViewHolderProductionCardBinding.inflate(inflater, parent, false), onMoveTabListener)
                // The cast is needed because the field is a nullable mutable property, which
                // Kotlin cannot smart-cast.
                pvUsageViewHolder as PVUsageViewHolder
            }
            TYPE_SAVINGS -> {
                pvSavingsViewHolder =
                    PVSavingsViewHolder(ViewholderSavingsCardBinding.inflate(inflater, parent, false))
                pvSavingsViewHolder as PVSavingsViewHolder
            }
            else -> EmptyViewHolder(parent.context)
        }
    }

    /**
     * Binds from the stored data rather than from a per-position item, so every card of one type
     * shows the same data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            // The cast depends on onCreateViewHolder returning a PVUsageViewHolder for TYPE_USAGE.
            TYPE_USAGE -> (holder as PVUsageViewHolder).bindData(pvUsageCardData)
            TYPE_SAVINGS -> (holder as PVSavingsViewHolder).bindData(pvSavingCardData)
        }
    }

    /**
     * Indexes views directly, so the position must be below views.size.
     */
    override fun getItemViewType(position: Int): Int = views[position]

    override fun getItemCount(): Int = views.size

    /**
     * Any card other than USAGE or SAVINGS becomes TYPE_NONE, which creates an EmptyViewHolder and
     * binds nothing.
     */
    fun addViews(cards: List<PVCard>) {
        val convertedViews = cards.map {
            when(it) {
                PVCard.USAGE -> TYPE_USAGE
                PVCard.SAVINGS -> TYPE_SAVINGS
                else -> TYPE_NONE
            }
        }
        //Only replace the list when the card types changed.
        if(this.views != convertedViews) {
            this.views.clear()
            this.views.addAll(convertedViews)
        }
        // Runs even when the types are unchanged, so existing holders are rebound with the stored
        // data.
        notifyDataSetChanged()
    }
    fun addUsageData(pvUsageCardData: PVUsageCardData) {
        this.pvUsageCardData = pvUsageCardData
        pvUsageViewHolder?.bindData(pvUsageCardData)
    }

    fun addSavingsData(pvSavingCardData: PVSavingCardData) {
        this.pvSavingCardData = pvSavingCardData
        pvSavingsViewHolder?.bindData(pvSavingCardData)
    }

}
