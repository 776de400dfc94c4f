/*
 * Keeps the current user's link cards in an in-memory state flow. fetchLinkCards resolves the user
 * id, queries the data source and publishes successful results, while getAllCards returns that
 * same flow.
 */
package io.jalvolia.core.info.data.repo

import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.info.data.source.CategoryCardsDataSource
import io.jalvolia.eliqmodels.link_cards.LinkCard
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CategoryCardsRepositoryImpl @Inject constructor(
    private val dataSource: CategoryCardsDataSource,
    private val userDAO: UserDAO
) : CategoryCardsRepository {

    /**
     * Starts empty, so collectors see an empty list until the first successful fetch.
     */
    private val linkCardsFlow = MutableStateFlow<List<LinkCard>>(emptyList())

    override suspend fun fetchLinkCards(categoryName: String?, langCode: String?) {
        // With no stored user, the fetch returns without calling the data source, and the flow
        // keeps its previous list.
        val userId = getUserId() ?: return

        val response = dataSource.fetchLinkCards(
            categoryName = categoryName,
            userId = userId,
            langCode = langCode
        )

        // Failed responses are ignored, so the last successful list stays visible.
        if (response is ApiResult.Success) {
            linkCardsFlow.emit(response.data)
        }
    }

    override fun getAllCards() : Flow<List<LinkCard>> {
        return linkCardsFlow
    }

    private fun getUserId(): Int? {
        return userDAO.getUser()?.id
    }
}
