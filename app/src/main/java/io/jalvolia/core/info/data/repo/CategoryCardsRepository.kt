package io.jalvolia.core.info.data.repo

import io.jalvolia.eliqmodels.link_cards.LinkCard
import kotlinx.coroutines.flow.Flow

/** The info (link) cards of the user: fetched on demand, kept for the screens that show them. */
interface CategoryCardsRepository {
    /** Fetches the cards of [categoryName], or of every category when it is null. */
    suspend fun fetchLinkCards(categoryName: String?, langCode: String?)

    fun getAllCards(): Flow<List<LinkCard>>
}
