/*
 * Builds the invoice-preference URL by filling placeholder tokens in the configured settings URL
 * with the current user's URL-encoded details.
 */
package io.jalvolia.core.main_menu.ui.settings.usecase

import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase
import io.jalvolia.core.database.user.UserDAO
import java.net.URLEncoder
import javax.inject.Inject

class InvoicePreferenceUseCaseImpl @Inject constructor(
    private val userDao: UserDAO,
    private val getSettingsItemsUseCase: GetSettingsItemsUseCase
) : InvoicePreferenceUseCase {

    override fun invoke(): String {
        val user = userDao.getUser()
        // A missing user or null field becomes an empty string, so its token is removed rather
        // than left in place; encoding keeps spaces and ampersands from breaking the query.
        val forname = URLEncoder.encode(user?.forname.orEmpty(), "UTF-8")
        val surname = URLEncoder.encode(user?.surname.orEmpty(), "UTF-8")
        val email = URLEncoder.encode(user?.email.orEmpty(), "UTF-8")
        val reference = URLEncoder.encode(user?.ext_ref.orEmpty(), "UTF-8")

        // Returns an empty string when there is no INVOICE_PREFERENCE item or URL.
        return getSettingsItemsUseCase.getSettingItem(SettingsType.INVOICE_PREFERENCE)
            ?.url
            ?.replace("{firstname}", forname)
            ?.replace("{lastname}", surname)
            ?.replace("{email}", email)
            ?.replace("{kundnummer}", reference)
            ?: ""
    }
}
