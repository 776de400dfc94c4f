/*
 * Shows the stored user's personal details as read-only rows. It loads the personal-details
 * settings block and the saved user, then walks the block's content entries in order. For each
 * entry name it recognises, it adds a SettingsValueView with a translated header and the matching
 * user value. Unknown names and empty values add no row, and a null block leaves the list empty.
 */
package io.jalvolia.core.main_menu.ui.settings.personal_details

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.appstructure.domain.model.SettingsItem
import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.databinding.ActivityPersonalDetailBinding
import io.jalvolia.core.main_menu.ui.settings.SettingsValueView
import io.jalvolia.eliqmodels.login.UserModel
import io.jalvolia.eliqmodels.login.composeFullName
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class PersonalDetailActivity : Hilt_PersonalDetailActivity() {


    @Inject
    lateinit var getSettingsItemsUseCase: GetSettingsItemsUseCase

    @Inject
    lateinit var userDAO: UserDAO

    private lateinit var binding: ActivityPersonalDetailBinding
    override val trackableScreen: Screen = Screen.ACCOUNT_PERSONAL_DETAILS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView runs, because initView adds rows to
        // binding.llData and reading the lateinit field earlier would throw.
        binding = ActivityPersonalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.personal_details)
    }

    private fun initView() {
        val personalSettings = getItemBlock()
        personalSettings?.let { settings ->
            val userModel = getUserModel()
            val translations = translation.settings_personal_details

            // The order of rows on screen follows the order of the content list, not the order of
            // the branches below.
            settings.content.forEach {
                // Names are matched exactly, so an entry with a different spelling or case falls
                // through and adds nothing.
                when(it.name) {
                    "phone_number" -> {
                        initEditTextView(translations.phone_number, userModel?.phone)
                    }
                    "name" -> {
                        initEditTextView(translations.name, userModel?.composeFullName())
                    }
                    "email" -> {
                        initEditTextView(translations.email, userModel?.email)
                    }
                    "custom_ext_number" -> {
                        // This entry and customer_number share the same header but read different
                        // fields, custom.ext here and ext_ref below, so a block holding both can
                        // show two rows with one header.
                        initEditTextView(translations.customer_number, userModel?.custom?.ext)
                    }
                    "customer_number" -> {
                        initEditTextView(translations.customer_number, userModel?.ext_ref)
                    }
                }
            }
        }
    }

    private fun initEditTextView(
        header: String,
        text: String?
    ) {
        // A null or "" value adds no row, so a user without a phone gets no phone row. If getUser
        // returns null, every value is null and the screen stays empty.
        if (!text.isNullOrEmpty()) {
            val view = SettingsValueView(this)

            view.setHeader(header)
            view.setText(text)
            binding.llData.addView(view)
        }
    }

    private fun getItemBlock(): SettingsItem? =
        getSettingsItemsUseCase.getSettingItem(SettingsType.PERSONAL_DETAILS)

    private fun getUserModel(): UserModel? = userDAO.getUser()
}
