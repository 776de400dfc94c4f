package io.jalvolia.core.info.usecase

import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.info.data.repo.CategoryCardsRepository
import javax.inject.Inject

/** Fetches the info cards of every category, in the user's language. */
class FetchCategoryCardsUseCase @Inject constructor(
    private val categoryCardsRepository: CategoryCardsRepository,
    private val userDAO: UserDAO,
) {
    suspend operator fun invoke() =
        categoryCardsRepository.fetchLinkCards(categoryName = null, langCode = userDAO.getUserLanguageCode())
}
