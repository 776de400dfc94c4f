/*
 * Narrows the repository's stream of all fetched cards to those of one category and one type.
 */
package io.jalvolia.core.info.usecase

import io.jalvolia.core.info.data.repo.CategoryCardsRepository
import io.jalvolia.eliqmodels.link_cards.LinkCard
import io.jalvolia.eliqmodels.link_cards.LinkCardCategory
import io.jalvolia.eliqmodels.link_cards.LinkCardType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The fetched info cards of one category and layout. */
class GetCategoryCardsUseCase @Inject constructor(
    private val categoryCardsRepository: CategoryCardsRepository,
) {
    /**
     * Filters again on each emission of the repository's list, so the result follows later
     * fetches. An empty list gives an empty list.
     */
    operator fun invoke(category: LinkCardCategory, type: LinkCardType): Flow<List<LinkCard>> =
        categoryCardsRepository.getAllCards().map { cards ->
            cards.filter { it.category == category && it.type == type }
        }
}
