/*
 * Shows the PV system settings screen as a read-only list of header and value rows from
 * PVSystemViewModel. onCreate inflates the layout and sets up the toolbar and title, then reads
 * the view model's data once and adds a SettingsValueView for each entry.
 */
package io.jalvolia.core.main_menu.ui.settings.pv_system

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityPvSystemBinding
import io.jalvolia.core.main_menu.ui.settings.SettingsValueView

@AndroidEntryPoint(BaseActivity::class)
class PVSystemActivity : Hilt_PVSystemActivity() {


    private lateinit var binding: ActivityPvSystemBinding

    /**
     * The viewModels delegate creates the view model lazily on first access in initData and keeps
     * it across configuration changes.
     */
    private val pvSystemViewModel: PVSystemViewModel by viewModels()
    override val trackableScreen: Screen = Screen.ACCOUNT_P_V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPvSystemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideNotificationIcon()
        setBackArrow()
        setTitle(translation.settings_menu_options.pv_system)
        // Runs after setContentView because it appends rows to binding.llData.
        initData()

    }

    private fun initData() {
        // Read once per onCreate, so later changes to the data don't update rows already shown.
        val model = pvSystemViewModel.getDataModel()

        // Nothing is filtered here. Every entry gets a row, in the order the view model returns
        // them.
        model.forEach {
            val view = SettingsValueView(this)
            view.setHeader(it.title)
            view.setText(it.value)

            binding.llData.addView(view)

        }


    }

}
