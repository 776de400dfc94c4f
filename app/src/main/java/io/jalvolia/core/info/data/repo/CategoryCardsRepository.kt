package io.jalvolia.core.info.data.repo

import io.jalvolia.eliqmodels.link_cards.LinkCard
import kotlinx.coroutines.flow.Flow

interface CategoryCardsRepository {
    suspend fun fetchLinkCards(categoryName: String?, langCode: String?)

    fun getAllCards() : Flow<List<LinkCard>>
}
