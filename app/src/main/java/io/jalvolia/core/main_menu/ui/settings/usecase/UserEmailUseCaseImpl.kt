/*
 * Reads the email from the local user store, turning a null from the DAO into "".
 */
package io.jalvolia.core.main_menu.ui.settings.usecase

import io.jalvolia.core.database.user.UserDAO
import javax.inject.Inject

class UserEmailUseCaseImpl @Inject constructor(
    private val userDao: UserDAO,
) : UserEmailUseCase {
    override fun invoke(): String = userDao.getEmail().orEmpty()
}
