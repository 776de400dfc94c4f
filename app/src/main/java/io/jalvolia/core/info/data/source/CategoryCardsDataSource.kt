/*
 * The backend call that fetches one user's link cards for a category and language.
 */
package io.jalvolia.core.info.data.source

import io.jalvolia.eliqmodels.link_cards.LinkCard
import io.jalvolia.network.service.ApiResult

interface CategoryCardsDataSource {
    suspend fun fetchLinkCards(categoryName: String?, userId: Int, langCode: String?): ApiResult<List<LinkCard>>
}
