/*
 * Shows the home screen cards in a vertical ConstraintLayout Flow, reusing HomeAdapter view
 * holders without a RecyclerView. Each child view is tagged with its item's class, which also keys
 * the holders map, so each item class gets one view. setCards removes views whose class is gone,
 * then rebinds or creates the rest, then orders them by the Flow's referenced ids with an
 * animation.
 */
package io.jalvolia.core.main_menu.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import io.jalvolia.core.R
import io.jalvolia.core.main_menu.ui.home.HomeAdapter.Item
import io.jalvolia.core.main_menu.ui.home.HomeAdapter.Item.Card
import kotlin.reflect.KClass

class HomeCardsLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Keyed by item class and kept in step with the child views' tags, so removing and rebinding
     * find the right holder.
     */
    private val holders = linkedMapOf<KClass<out Item>, RecyclerView.ViewHolder>()
    private val flow: Flow = Flow(context).also { flow ->
        flow.setOrientation(Flow.VERTICAL)
        flow.setVerticalGap(resources.getDimensionPixelSize(R.dimen.margin_standard))
        addView(flow)
    }
    /**
     * Null when no Budget card view is present.
     */
    val budgetCardYPosition get() = children.singleOrNull { view -> view.tag == Card.Budget::class }?.y

    /**
     * Syncs the child views with [items]: removes views of missing items, creates or rebinds
     * the present ones and orders them as in [items].
     */
    fun setCards(items: Iterable<Item>, adapter: HomeAdapter) {
        removeMissingItems(items)
        addOrUpdatePresentItems(adapter, items)
        updateItemsOrder(items)
    }

    private fun removeMissingItems(items: Iterable<Item>) {
        children.toList().forEach { view ->
            if (view != flow && view.isMissingIn(items)) {
                holders.remove(view.tag)
                removeView(view)
            }
        }
    }

    private fun View.isMissingIn(items: Iterable<Item>) = items.none { item -> item::class == tag }

    private fun addOrUpdatePresentItems(adapter: HomeAdapter, items: Iterable<Item>) {
        items.forEach { item ->
            val child = children.find { child -> child.tag == item::class }

            if (child != null) {
                // Safe to unwrap because every tagged child was put in holders when it was
                // created.
                val holder = holders[item::class]!!
                adapter.onBindViewHolder(holder, item)
            } else {
                createAndAddChild(adapter, item)
            }
        }
    }

    private fun updateItemsOrder(items: Iterable<Item>) {
        // The Flow stacks views in the order of this id array, so the cards follow the order of
        // items.
        flow.referencedIds = items.map { item ->
            children.single { it.tag == item::class }.id
        }.toIntArray()

        // Started before requestLayout so the new order is animated: fade out, move, then fade in,
        // one after another.
        TransitionManager.beginDelayedTransition(this, transition())
        flow.requestLayout()
    }

    private fun createAndAddChild(adapter: HomeAdapter, item: Item) {
        val holder = adapter
            .onCreateViewHolder(
                parent = this@HomeCardsLayout,
                viewType = adapter.getItemId(item).toInt()
            )
            .also { holder -> holders[item::class] = holder }
            .also { holder -> adapter.onBindViewHolder(holder, item) }
        holder.itemView.apply {
            tag = item::class
            // A generated id is needed because the Flow references its views by id.
            id = View.generateViewId()
            addView(this)
        }
    }

    private fun transition() = TransitionSet()
        .setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
        .setInterpolator(OvershootInterpolator())
        .addTransition(Fade(Fade.OUT))
        .addTransition(ChangeBounds())
        .addTransition(Fade(Fade.IN))
}
