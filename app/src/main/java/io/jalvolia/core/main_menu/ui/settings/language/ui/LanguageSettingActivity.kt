/*
 * Shows the language settings screen in Compose: a top bar whose save button calls the view
 * model's saveLanguage, the language picker, and a ChangeLanguageView driven by
 * changeLanguageResult. On success, the selectedLanguage pair becomes the app locale and the whole
 * task is replaced by a new TabBarActivity. Back and error both go through the back-press
 * dispatcher. observeLanguageChange is called once per onCreate, after the content is set.
 */
package io.jalvolia.core.main_menu.ui.settings.language.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseComponentActivity
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.ui_components.compose.TopBarNestedScreen
import io.jalvolia.core.ui_components.compose.theme.EliqComposeTheme
import io.jalvolia.core.utilities.updateAppLocale
import java.util.Locale

/**
 * Hilt generates Hilt_LanguageSettingActivity, which extends BaseComponentActivity and injects
 * dependencies into this activity.
 */
@AndroidEntryPoint(BaseComponentActivity::class)
class LanguageSettingActivity : Hilt_LanguageSettingActivity() {

    override fun getTrackableScreen(): Screen? = Screen.ACCOUNT_LANGUAGE

    /**
     * Scoped to this activity, so the selection and result survive configuration changes.
     */
    private val languageSettingViewModel: LanguageSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            EliqComposeTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.appBackground)
                ) {

                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        topBar = {
                            TopBarNestedScreen(
                                title = translation.settings_menu_options.language,
                                buttonText = translation.common.button_save,
                                onBackPressed = { backPressed() },
                                onButtonClick = { languageSettingViewModel.saveLanguage() }
                            )
                        },
                        containerColor = colorResource(id = R.color.appBackground)
                    ) { innerPadding ->

                        Box(
                            modifier = Modifier.padding(innerPadding),
                        ) {

                            // Box draws later children on top, so ChangeLanguageView is layered
                            // over the picker.
                            LanguageSettingScreen(model = languageSettingViewModel)

                            ChangeLanguageView(
                                result = languageSettingViewModel.changeLanguageResult,
                                successCallback = { applyChangesAndRestart() },
                                backCallback = { backPressed() },
                                errorCallback = { backPressed() }
                            )
                        }
                    }
                }
            }
        }

        languageSettingViewModel.observeLanguageChange()
    }

    private fun applyChangesAndRestart() {
        // The pair is used as Locale(language, country), so first must be a language code and
        // second a country code. The locale is set before the task is torn down.
        updateAppLocale(
            Locale(
                languageSettingViewModel.selectedLanguage.first,
                languageSettingViewModel.selectedLanguage.second
            )
        )

        // Finishes this activity and every activity below it in the same task, so nothing from the
        // old screen stack is left.
        finishAffinity()
        val intent = Intent(this, TabBarActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Going through the dispatcher lets any registered back callbacks run before the default
     * finish.
     */
    private fun backPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}
