/*
 * Shows the user's marketing consents as a list of switches and passes each toggle to the view
 * model. onCreate inflates the layout, sets the translated title and description, starts the fetch
 * and then observes the state. Loading shows a dialog. Error replaces the description with an
 * error text and hides the list. Data rebuilds the list with one switch per preference.
 */
package io.jalvolia.core.user.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityMarketingPreferencesBinding
import io.jalvolia.core.databinding.LayoutMarketingPrefSettingBinding
import io.jalvolia.core.user.domain.model.UserMarketingPref
import io.jalvolia.eliqmodels.translation.MarketingPreferences

@AndroidEntryPoint(BaseActivity::class)
class MarketingPrefsActivity : Hilt_MarketingPrefsActivity() {
    private lateinit var binding: ActivityMarketingPreferencesBinding

    override val trackableScreen: Screen = Screen.ACCOUNT_MARKETING_PREFERENCES

    private val viewModel: MarketingPrefsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketingPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setBackArrow()
        hideNotificationIcon()

        title = translation.marketing_preferences.header
        binding.tvDescription.text = translation.marketing_preferences.description

        // Fetching starts before observing, but LiveData still delivers the latest state once the
        // observer is attached.
        viewModel.fetchMarketingPrefs()
        observeState()
    }

    private fun observeState() {
        viewModel.state.observe(this) {
            when (it) {
                is MarketingPrefsViewState.Data -> showData(it.prefs)
                MarketingPrefsViewState.Error -> showError()
                MarketingPrefsViewState.Loading -> showLoadingDialog()
            }
        }
    }

    private fun showData(prefs: List<UserMarketingPref>) {
        dismissLoadingDialog()
        // The description is reset here because showError overwrites it with the error text.
        binding.tvDescription.text = translation.marketing_preferences.description
        binding.llData.run {
            // Clearing first keeps repeated Data states from stacking duplicate switches.
            removeAllViews()
            val switches = prefs.map {
                toSwitch(it, translation.marketing_preferences)
            }
            switches.forEach(::addView)
            visibility = View.VISIBLE
        }
    }

    private fun showError() {
        hideProgress()
        binding.tvDescription.text = translation.marketing_preferences.error
        // INVISIBLE rather than GONE keeps the list's space in the layout.
        binding.llData.visibility = View.INVISIBLE
    }

    private fun toSwitch(
        pref: UserMarketingPref,
        prefsTranslations: MarketingPreferences
    ): LinearLayoutCompat {

        val bind = LayoutMarketingPrefSettingBinding.inflate(layoutInflater)
        // Falls back to the raw consent key when the translations have no entry for it.
        bind.sw.text = prefsTranslations[pref.consentKey] ?: pref.consentKey
        bind.sw.isChecked = pref.userOptedIn
        // The listener is set after isChecked, so the initial value does not trigger an update.
        bind.sw.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateSetting(pref.consentKey, isChecked, pref.updatable)
        }
        return bind.root
    }
}
