/*
 * Collects the view model's estimate list in the lifecycle scope and rebuilds three year rows on
 * each emission. onResume asks for a fresh fetch, so a change made in the dialog appears on
 * return. Each row shows either the year's energy in kWh or an add button. Both the row and the
 * button open the same dialog for that year.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile.estimate

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.databinding.ActivityAnnualEstimateBinding
import io.jalvolia.core.databinding.HomeProfileListItemBinding
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileViewModel
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileDialogActivity
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.eliqmodels.estimate.Estimate
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The yearly consumption estimates of a location (the extra "locationId"), a row per year from three
 * years back to last year; a row opens the estimate of its year in HomeProfileDialogActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class AnnualEstimateActivity : Hilt_AnnualEstimateActivity() {
    override val trackableScreen: Screen = Screen.ACCOUNT_HOME_PROFILE

    private lateinit var binding: ActivityAnnualEstimateBinding
    private val homeProfileViewModel: HomeProfileViewModel by viewModels()
    /**
     * Read from the intent on each access. It is -1 when the extra is missing.
     */
    private val locationId get() = intent.getIntExtra("locationId", -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnualEstimateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.annual_consumption.info_title)
        binding.tvDescription.text = translation.annual_consumption.info
        // Started once in onCreate, and each list the flow emits redraws the rows.
        lifecycleScope.launch {
            homeProfileViewModel.estimateResult.collectLatest(::showYears)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first included, so the estimates are fetched on opening and
        // again after the dialog closes.
        homeProfileViewModel.fetchYearlyEstimate(homeProfileViewModel.getLocationFromId(locationId))
    }

    private fun showYears(estimates: List<Estimate>) {
        // Clearing first keeps a later emission from appending a second set of three rows.
        binding.llYears.removeAllViews()
        val lastYear = LocalDate.now().year - 1
        // With a current year Y, the rows are Y-1, Y-2 and Y-3, newest first.
        for (year in lastYear downTo lastYear - 2) {
            val estimate = estimates.firstOrNull { it.year == year }
            val row = HomeProfileListItemBinding.inflate(LayoutInflater.from(this), binding.llYears, true)
            row.tvTitle.text = year.toString()
            row.ivItem.setImageResource(R.drawable.elec)
            row.btnAdd.text = "+ " + translation.common.button_add
            // An estimate without energy is treated like a year with no estimate: the add button
            // shows instead of a value.
            if (estimate?.energyWh == null) {
                row.tvName.remove()
                row.btnAdd.show()
            } else {
                row.tvName.text = "${estimate.getEnergyKWh()} ${getString(R.string.energyUnit)}"
                row.btnAdd.remove()
            }
            // A year with no estimate opens the dialog with a new Estimate carrying only that
            // year.
            val open = { HomeProfileDialogActivity.start(this, estimate ?: Estimate(year = year), locationId) }
            row.btnAdd.setOnClickListener { open() }
            row.root.setOnClickListener { open() }
        }
    }
}
