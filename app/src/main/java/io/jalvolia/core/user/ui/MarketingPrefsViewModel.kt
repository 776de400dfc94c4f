/*
 * fetchMarketingPrefs, and a save of an updatable preference, set Loading at once, then run the
 * use case in viewModelScope and set Data or Error. The cached prefs list is filled only by a
 * successful fetch. It is what updateSetting edits and shows again, so updates made before a fetch
 * work on an empty list. Each save sends just the one changed preference.
 */
package io.jalvolia.core.user.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.analytics.TrackEventUseCase
import io.jalvolia.core.user.data.response.MarketingPreferencesResponse
import io.jalvolia.core.user.domain.model.UserMarketingPref
import io.jalvolia.core.user.domain.usecase.GetUserMarketingPrefsUseCase
import io.jalvolia.core.user.domain.usecase.PatchMarketingPrefsUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The user's marketing preferences: fetched from the backend, and each switch the user turns saved
 * there at once. A failed fetch or save shows the error state.
 */
@HiltViewModel
class MarketingPrefsViewModel @Inject constructor(
    private val getUserMarketingPrefsUseCase: GetUserMarketingPrefsUseCase,
    private val patchUserMarketingPrefsUseCase: PatchMarketingPrefsUseCase,
    private val trackEventUseCase: TrackEventUseCase,
) : ViewModel() {

    private val _state = MutableLiveData<MarketingPrefsViewState>()
    val state: LiveData<MarketingPrefsViewState> = _state

    /**
     * Kept across errors: a failed save leaves it as it was.
     */
    private var prefs: List<UserMarketingPref> = emptyList()

    fun fetchMarketingPrefs() {
        _state.value = MarketingPrefsViewState.Loading
        viewModelScope.launch {
            _state.value = when (val result = getUserMarketingPrefsUseCase()) {
                is MarketingPreferencesResponse.Success -> {
                    prefs = result.prefs
                    MarketingPrefsViewState.Data(prefs)
                }
                MarketingPreferencesResponse.Error -> MarketingPrefsViewState.Error
            }
        }
    }

    /** A preference the user may not change is not sent, and its switch shows the stored value again. */
    fun updateSetting(consentKey: String, optedIn: Boolean, updatable: Boolean) {
        if (!updatable) {
            // No Loading state is emitted here; the cached list is sent again at once so the view
            // redraws its switch.
            _state.value = MarketingPrefsViewState.Data(prefs)
            return
        }
        val changed = UserMarketingPref(consentKey, optedIn, updatable)
        _state.value = MarketingPrefsViewState.Loading
        viewModelScope.launch {
            // The content of the backend's reply is not read; only whether it is a success or an
            // error counts.
            _state.value = when (patchUserMarketingPrefsUseCase(listOf(changed))) {
                is MarketingPreferencesResponse.Success -> {
                    // Replaces the entry with the same consentKey. For example, [A off, B on] with
                    // A turned on gives [A on, B on]; a key that is not in the list changes
                    // nothing.
                    prefs = prefs.map { if (it.consentKey == consentKey) changed else it }
                    MarketingPrefsViewState.Data(prefs)
                }
                MarketingPreferencesResponse.Error -> MarketingPrefsViewState.Error
            }
        }
    }
}
