/*
 * Fills a linear layout with one inflated item per link card, coloured by the first info-card
 * style in the app structure. The style is looked up once per holder through a Hilt entry point.
 * When there is none, the items keep their layout's colours. A tap on an item calls one of the two
 * callbacks the holder was built with.
 */
package io.jalvolia.core.info.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import dagger.hilt.android.EntryPointAccessors
import io.jalvolia.core.databinding.InfoLinkCardsBinding
import io.jalvolia.core.databinding.ItemInfoLinkCardBinding
import io.jalvolia.core.di.AppStructureRepositoryEntryPoint
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.eliqmodels.link_cards.Link
import io.jalvolia.eliqmodels.link_cards.LinkCard

/**
 * The home screen's info cards, styled as the config's INFO_CARD item says (gradient, link colour,
 * which texts show, the link text when a card has none). A tap opens the card's link, or the
 * future-tariff screen for a future-tariff card.
 */
class LinkInfoCardViewHolder(
    private val binding: InfoLinkCardsBinding,
    private val onOpenLink: (Link) -> Unit,
    private val onOpenFutureTariffScreen: (Link) -> Unit,
) : BaseViewHolder(binding.root) {

    /**
     * Lazy, so the repository is read on the first bind, not when the holder is built. firstOrNull
     * gives null when no style exists.
     */
    private val style by lazy {
        EntryPointAccessors.fromApplication(itemView.context, AppStructureRepositoryEntryPoint::class.java)
            .appStructureRepository().getInfoLinkCards().firstOrNull()
    }

    fun bindData(cards: List<LinkCard>) {
        // Cleared first, so rebinding a recycled holder does not add the cards to the ones already
        // there.
        binding.llCards.removeAllViews()
        cards.forEach { card ->
            val item = ItemInfoLinkCardBinding.inflate(LayoutInflater.from(itemView.context), binding.llCards, true)
            style?.let {
                item.llCard.background = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor(it.gradientStartColor), Color.parseColor(it.gradientEndColor)),
                )
                val textColor = Color.parseColor(it.linkColor)
                listOf(item.tvTitle, item.tvDescription, item.tvLink).forEach { view -> view.setTextColor(textColor) }
            }
            item.tvTitle.text = card.title
            // A title shows unless the style switches titles off with false or the card has none.
            // A null style leaves the choice to the card alone.
            item.tvTitle.isVisible = style?.title != false && card.title != null
            item.tvDescription.text = card.description
            item.tvDescription.isVisible = style?.description != false && card.description != null
            item.tvLink.text = card.linkText ?: style?.linkText
            item.root.setOnClickListener {
                if (card.opensFutureTariff) onOpenFutureTariffScreen(card.link) else onOpenLink(card.link)
            }
        }
    }
}
