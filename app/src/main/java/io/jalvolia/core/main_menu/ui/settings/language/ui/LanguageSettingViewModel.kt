/*
 * Exposes the offered language codes, and their names in their own languages, as flows. It keeps a
 * selected code that starts as the stored user's code, and reports a save through a state flow of
 * ChangeLanguageResult. saveLanguage itself only reaches IsLoading or NoChange; IsSuccess and
 * IsError come from observeLanguageChange's collector, so it has to be running. The list of codes
 * is fetched once when the view model is created.
 */
package io.jalvolia.core.main_menu.ui.settings.language.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.main_menu.ui.settings.language.domain.ChangeLanguageResult
import io.jalvolia.core.translation.domain.model.PatchLanguageCodeResult
import io.jalvolia.core.translation.domain.usecase.FetchLanguageCodesUseCase
import io.jalvolia.core.translation.domain.usecase.FetchTranslationsUseCase
import io.jalvolia.core.translation.domain.usecase.GetLanguageCodesUseCase
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The languages the client offers, each named in its own language, and the user's choice: saved on
 * the user at the backend, then the translations of that language fetched.
 */
@HiltViewModel
class LanguageSettingViewModel @Inject constructor(
    private val fetchTranslationsUseCase: FetchTranslationsUseCase,
    private val getLanguageCodesUseCase: GetLanguageCodesUseCase,
    private val fetchLanguageCodesUseCase: FetchLanguageCodesUseCase,
    userDAO: UserDAO,
) : ViewModel() {

    val languageCodes: Flow<List<String>> = getLanguageCodesUseCase()

    /**
     * Follows languageCodes, so the names keep the same order as the codes.
     */
    val languageNames: Flow<List<String>> = languageCodes.map { codes -> codes.map(::displayName) }

    /**
     * Read once at construction from the stored user; null when no user is stored.
     */
    private val currentCode: String? = userDAO.getUser()?.language_code

    /** The name of the user's language. */
    val defaultLanguage: String? = currentCode?.let(::displayName)

    /**
     * selectedLanguage splits this code at '-' or '_'. For example, "en_GB" gives ("en", "GB") and
     * a null code gives ("", "").
     */
    private var selectedCode: String? = currentCode

    /** The chosen language and region ("" when the code names none). */
    val selectedLanguage: Pair<String, String>
        get() = selectedCode.orEmpty().split('-', '_').let { it[0] to it.getOrElse(1) { "" } }

    private val _changeLanguageResult = MutableStateFlow<ChangeLanguageResult>(ChangeLanguageResult.Default)
    val changeLanguageResult: Flow<ChangeLanguageResult> = _changeLanguageResult

    init {
        viewModelScope.launch { fetchLanguageCodesUseCase() }
    }

    fun selectedLanguage(code: String?) {
        // A null code is ignored and the earlier choice kept.
        if (code != null) selectedCode = code
    }

    fun saveLanguage() {
        val code = selectedCode
        // Having no code, or choosing the user's current language again, ends at NoChange without
        // a backend call.
        if (code == null || code == currentCode) {
            _changeLanguageResult.value = ChangeLanguageResult.NoChange
            return
        }
        _changeLanguageResult.value = ChangeLanguageResult.IsLoading
        viewModelScope.launch { getLanguageCodesUseCase.saveLanguageCode(code) }
    }

    /** Once the language is saved, fetches its translations; the screen then restarts the app. */
    fun observeLanguageChange() {
        viewModelScope.launch {
            // IsSuccess needs both the patch and the translation fetch to succeed; either failure
            // gives IsError.
            getLanguageCodesUseCase.patchLanguageCodeResult.collect { result ->
                _changeLanguageResult.value = when (result) {
                    is PatchLanguageCodeResult.Success ->
                        if (fetchTranslationsUseCase()) ChangeLanguageResult.IsSuccess else ChangeLanguageResult.IsError
                    is PatchLanguageCodeResult.Error -> ChangeLanguageResult.IsError
                }
            }
        }
    }

    private fun displayName(code: String): String {
        // forLanguageTag reads hyphens only, so underscores are swapped first. Then "fr" gives
        // "français", capitalised to "Français".
        val locale = Locale.forLanguageTag(code.replace('_', '-'))
        return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    }
}
