/*
 * Builds the full name of the stored user with composeFullName; a missing user or a null result
 * both become "".
 */
package io.jalvolia.core.main_menu.ui.settings.usecase

import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.eliqmodels.login.composeFullName
import javax.inject.Inject

class UserNameUseCaseImpl @Inject constructor(
    private val userDao: UserDAO,
) : UserNameUseCase {
    override fun invoke(): String = userDao.getUser()?.composeFullName().orEmpty()
}
