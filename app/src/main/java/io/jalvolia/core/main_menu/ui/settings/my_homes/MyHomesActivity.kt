/*
 * Observes the stored locations through MyHomeViewModel and redraws one SettingsValueView per home
 * on each change, with its name as the header and its street below. A tap opens
 * HomeDetailsActivity with the home's id in the "locationId" extra, which that screen uses to look
 * the home up.
 */
package io.jalvolia.core.main_menu.ui.settings.my_homes

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityPersonalDetailBinding
import io.jalvolia.core.main_menu.ui.settings.SettingsValueView
import io.jalvolia.core.main_menu.ui.settings.home_details.HomeDetailsActivity

/** The user's homes (settings row HOME_DETAILS): each one's name and street; a tap opens its details. */
@AndroidEntryPoint(BaseActivity::class)
class MyHomesActivity : Hilt_MyHomesActivity() {

    override val trackableScreen: Screen? = null

    private val viewModel: MyHomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPersonalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.home_details)
        // Each emission carries the full list, so the rows are cleared and rebuilt rather than
        // appended to.
        viewModel.homes.observe(this) { homes ->
            binding.llData.removeAllViews()
            homes.forEach { home ->
                binding.llData.addView(SettingsValueView(this).apply {
                    // A home without a name gets an empty header.
                    setHeader(home.name.orEmpty())
                    setText(home.address.street_address)
                    setOnClickListener {
                        startActivity(Intent(this@MyHomesActivity, HomeDetailsActivity::class.java).putExtra("locationId", home.id))
                    }
                })
            }
        }
    }
}
