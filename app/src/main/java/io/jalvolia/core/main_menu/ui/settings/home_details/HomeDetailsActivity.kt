/*
 * Resolves one location through HomeDetailViewModel and titles the screen with its name, or with
 * the translated address label when there is no location. It then adds one SettingsValueView per
 * field of the view model's list. That list decides both which rows appear and their order.
 */
package io.jalvolia.core.main_menu.ui.settings.home_details

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityPersonalDetailBinding
import io.jalvolia.core.main_menu.ui.settings.SettingsValueView

/**
 * A home's address (settings row ADDRESS for the current home, or a home of My homes by its
 * "locationId"): the fields GetHomeDetailsUseCase lists, each under its translated header.
 */
@AndroidEntryPoint(BaseActivity::class)
class HomeDetailsActivity : Hilt_HomeDetailsActivity() {

    override val trackableScreen: Screen? = null

    private val viewModel: HomeDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPersonalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        // A missing extra gives -1. When the lookup by id yields null, the view model returns the
        // current location instead.
        val location = viewModel.location(intent.getIntExtra("locationId", -1))
        setTitle(location?.name ?: translation.settings_menu_options.address)
        // Without a location or an address, no rows are added and only the title shows.
        val address = location?.address ?: return
        val labels = translation.address
        // Field names other than the three handled add no row. For example, ["city", "country"]
        // gives a single City row.
        viewModel.fields().forEach { field ->
            val (header, value) = when (field) {
                "street_address" -> labels.addressLine1 to address.street_address
                "postal_code" -> labels.postalCode to address.postal_code
                "city" -> labels.city to address.city
                else -> return@forEach
            }
            binding.llData.addView(SettingsValueView(this).apply {
                setHeader(header)
                setText(value)
            })
        }
    }
}
