/*
 * Rebuilds the top-up pager whenever the location's list of electricity and gas fuels changes, and
 * then follows navigation requests for a fuel. For each list, the adapter and tab mediator are
 * created first, and only then does collection of the requested fuel begin. That order lets a
 * request land on a page that exists.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.R
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.getName
import io.jalvolia.core.databinding.FragmentTopUpBinding
import io.jalvolia.core.main_menu.MainTabsNavigationViewModel
import io.jalvolia.core.main_menu.ui.top_up.ui.TopUpFuelFragment.Companion.TopUpFuelFragment
import io.jalvolia.core.utilities.extensions.supportedFuelTypes
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The TOP_UP tab: one page (TopUpFuelFragment) per prepayment fuel of the current location, with
 * a tab per fuel when there are several. MainTabsNavigationViewModel.navigateToTopUp picks the page.
 */
@AndroidEntryPoint(Fragment::class)
class TopUpFragment : Hilt_TopUpFragment(R.layout.fragment_top_up) {

    @Inject
    lateinit var translation: Translation

    private val model by viewModels<Model>()
    /**
     * Scoped to the activity, so a top-up request made from another tab reaches this fragment.
     */
    private val navigationViewModel by activityViewModels<MainTabsNavigationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTopUpBinding.bind(view)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the whole block below, including the inner navigation
            // collection, when a new fuel list arrives, before the pager is rebuilt.
            model.fuels.collectLatest { fuels ->
                binding.pager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                    override fun getItemCount() = fuels.size
                    override fun createFragment(position: Int) = TopUpFuelFragment(fuels[position])
                }
                // Tab titles come from the same fuels list as the adapter's pages, so each tab
                // matches its page's position.
                TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
                    tab.text = fuels[position].getName(translation.common)
                }.attach()
                // A single fuel needs no tabs; its page still shows.
                binding.tabs.isVisible = fuels.size > 1
                // Suspends for the rest of this fuel list's life. A requested fuel that is not in
                // the list (indexOf gives -1) is ignored, for example GAS when only ELECTRICITY is
                // offered.
                navigationViewModel.observeTopUpFuel().collectLatest { fuel ->
                    fuels.indexOf(fuel).takeIf { it >= 0 }?.let { binding.pager.setCurrentItem(it, false) }
                }
            }
        }
    }

    /**
     * Thanks to distinctUntilChanged, a location update that leaves the fuel list unchanged does
     * not rebuild the pager.
     */
    @HiltViewModel
    class Model @Inject constructor(locationUseCase: GetLocationUseCase) : ViewModel() {
        /** The fuels that can be topped up (electricity, gas) that the current location has. */
        val fuels: Flow<List<FuelType>> = locationUseCase.getCurrentLocationFlow()
            .map { location -> location.supportedFuelTypes.filter { it == FuelType.ELECTRICITY || it == FuelType.GAS } }
            .distinctUntilChanged()
    }
}
