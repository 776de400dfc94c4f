/*
 * Keeps one Translation for the app. It starts from the copy stored as JSON in the preferences, or
 * from a default Translation when none is stored or the stored one can't be parsed. Each
 * successful fetch replaces it and stores it again. Language codes are fetched into a state flow,
 * and saving a language patches the user on the backend, updates the local user and reports the
 * outcome on a shared flow.
 */
package io.jalvolia.core.translation.data

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import io.jalvolia.core.database.PreferenceManager
import io.jalvolia.core.database.user.UserDAO
import io.jalvolia.core.translation.domain.model.PatchLanguageCodeResult
import io.jalvolia.core.translation.domain.repository.TranslationRepository
import io.jalvolia.eliqdepparser.EliqParser
import io.jalvolia.eliqmodels.login.UserPatchPath
import io.jalvolia.eliqmodels.login.UserPatchRequest
import io.jalvolia.eliqmodels.login.UserPatchType
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the translation in use. A fetched translation is kept in the preferences, so the next
 * start shows it before (or without) a fetch.
 */
@Singleton
class TranslationRepositoryImpl @Inject constructor(
    private val translationDataSource: TranslationsDataSource,
    private val parser: EliqParser,
    private val assets: AssetManager,
    private val preferenceManager: PreferenceManager,
    private val userDAO: UserDAO,
) : TranslationRepository {

    private val gson = Gson()

    /**
     * Read synchronously during construction, so the first reader already sees the stored
     * translation without waiting for a fetch.
     */
    override var translation: Translation = storedTranslation() ?: Translation()
        private set

    /**
     * There is one buffer slot and no replay, so a result emitted while nobody collects is
     * dropped. A collector only sees results emitted after it started.
     */
    private val _patchLangCodeResult = MutableSharedFlow<PatchLanguageCodeResult>(extraBufferCapacity = 1)
    override val patchLangCodeResult: Flow<PatchLanguageCodeResult> = _patchLangCodeResult

    /**
     * Empty until fetchLanguages succeeds; a failed fetch keeps the last list.
     */
    private val _languages = MutableStateFlow<List<String>>(emptyList())
    override val languages: Flow<List<String>> = _languages

    /**
     * appStart is not used here. A failure leaves both the current translation and its stored copy
     * as they were.
     */
    override suspend fun fetchTranslations(languageCode: String, appStart: Boolean): Boolean =
        when (val result = translationDataSource.getTranslations(languageCode)) {
            is Success -> {
                translation = result.value
                // Stored after the field is set, so the next start begins from this translation.
                preferenceManager.save(KEY_TRANSLATION, gson.toJson(result.value))
                true
            }
            is Failure -> false
        }

    override suspend fun fetchLanguages() {
        val result = translationDataSource.getLanguageCodes()
        if (result is ApiResult.Success) {
            _languages.value = result.data.languageCodes
        }
    }

    override suspend fun saveLanguageCode(langCode: String) {
        val user = userDAO.getUser()
        if (user == null) {
            _patchLangCodeResult.emit(PatchLanguageCodeResult.Error("No user"))
            return
        }
        val patch = UserPatchRequest(
            op = UserPatchType.REPLACE.type,
            path = UserPatchPath.LANGUAGE_CODE.path,
            value = langCode,
        )
        when (val result = translationDataSource.patchUser(user.id, patch)) {
            is ApiResult.Success -> {
                // The backend returned the updated user, which replaces the stored one.
                userDAO.insertUser(result.data)
                _patchLangCodeResult.emit(PatchLanguageCodeResult.Success(langCode))
            }
            is ApiResult.SuccessEmpty -> {
                // An empty success body gives no user back, so the local copy is updated here with
                // the new code.
                userDAO.insertUser(user.copy(language_code = langCode))
                _patchLangCodeResult.emit(PatchLanguageCodeResult.Success(langCode))
            }
            is ApiResult.Error -> _patchLangCodeResult.emit(PatchLanguageCodeResult.Error(result.message))
        }
    }

    /**
     * Returns null when nothing is stored. JSON that fails to parse also gives null, so
     * construction falls back to a default Translation instead of throwing.
     */
    private fun storedTranslation(): Translation? =
        preferenceManager.getValueString(KEY_TRANSLATION)?.let { json ->
            try {
                gson.fromJson(json, Translation::class.java)
            } catch (e: JsonParseException) {
                null
            }
        }

    private companion object {
        const val KEY_TRANSLATION = "translation"
    }
}
