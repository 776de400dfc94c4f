/*
 * Loads link cards from the API and wraps the outcome in an ApiResult. It uses the category
 * endpoint when a category name is given and the unfiltered endpoint otherwise.
 */
package io.jalvolia.core.info.data.source

import io.jalvolia.eliqmodels.link_cards.LinkCard
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject

class CategoryCardsDataSourceImpl @Inject constructor(
    private val eliqApi: EliqApi
) : BaseDataSource(), CategoryCardsDataSource {

    override suspend fun fetchLinkCards(
        categoryName: String?,
        userId: Int,
        langCode: String?
    ): ApiResult<List<LinkCard>> {
        return try {
            val response = categoryName?.let {
                eliqApi.getLinkCardsWithCategory(userId = userId, categoryName = it, langCode = langCode)
            } ?: run {
                // A null categoryName leads here, so every category is requested.
                eliqApi.getLinkCards(userId = userId, langCode = langCode)
            }
            handleResponse(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }
    }
}
