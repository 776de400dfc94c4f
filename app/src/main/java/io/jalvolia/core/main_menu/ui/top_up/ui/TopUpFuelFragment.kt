/*
 * Shows one fuel's top-up screen: a header with balance details and actions, followed by a list of
 * transactions, both in a single RecyclerView through a ConcatAdapter. The fuel type travels in
 * the fragment arguments under one key, is set by the companion factory function and is read back
 * either from the arguments or from a SavedStateHandle. The view model is built by an assisted
 * factory that is handed the activity-scoped BalanceViewModel. Each adapter is fed by a flow that
 * is collected only while the view is at least STARTED.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.databinding.FragmentTopUpFuelBinding
import io.jalvolia.core.main_menu.ui.top_up.BalanceViewModel
import io.jalvolia.core.main_menu.ui.top_up.data.ObserveBalanceUseCase
import io.jalvolia.core.top_up.TopUpActivity.Companion.startTopUpActivity
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TopUpFuelFragment : Hilt_TopUpFuelFragment(R.layout.fragment_top_up_fuel) {

    @Inject
    lateinit var translation: Translation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The creation callback passes the activity's BalanceViewModel into the factory, so this
        // screen shares that model's balance state with the rest of the activity.
        val model by viewModels<TopUpFuelViewModel>(extrasProducer = {
            val extras = defaultViewModelCreationExtras.withCreationCallback<TopUpFuelViewModel.Factory> { factory ->
                val balanceModel by activityViewModels<BalanceViewModel>()
                factory.create(balanceModel)
            }

            extras
        })

        // Reading fuel here throws unless the fragment was created through the companion factory
        // function.
        val headerAdapter = HeaderAdapter(
            translation,
            fuel,
            onTopUpClick = { startTopUpActivity(fuel) },
            onInfoClick = ::showInfoDialog
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from scratch when it
            // returns, while collectLatest abandons an unfinished update once a newer header
            // arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.header
                    .collectLatest(headerAdapter::setData)
            }
        }

        val transactionAdapter = TransactionAdapter(
            translation, onTransactionClick = {
                startActivity(TopUpDetailsActivity.intent(requireContext(), it))
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.transactions
                    .collectLatest { transactionAdapter.submitData(it) }
            }
        }

        // Adapter order fixes the layout, so the header always sits above the transactions.
        FragmentTopUpFuelBinding
            .bind(view)
            .paymentList
            .adapter = ConcatAdapter(headerAdapter, transactionAdapter)
    }

    private fun showInfoDialog(content: ObserveBalanceUseCase.Data.InfoDialog.Content) {
        DialogFactory
            .buildInfoSimpleDialog(
                requireContext(),
                title = content.header,
                message = content.body
            ).show()
    }

    companion object {
        /**
         * Throws if there are no arguments, or if the key is missing or holds something other than
         * a FuelType.
         */
        private val TopUpFuelFragment.fuel: FuelType
            get() {
                val bundle = requireArguments()
                // The typed getSerializable overload only exists from API 33 on
                val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(keyFuel, FuelType::class.java)
                } else {
                    bundle.getSerializable(keyFuel) as? FuelType
                }
                return serializable!!
            }

        /**
         * Named like the class, so call sites read as a constructor call that takes the fuel.
         */
        fun TopUpFuelFragment(fuel: FuelType): TopUpFuelFragment = TopUpFuelFragment()
            .apply { arguments = bundleOf(keyFuel to fuel) }

        private const val keyFuel = "Fuel"

        /**
         * Reads the same key, which is present because the fragment's arguments are the default
         * source for its view models' SavedStateHandle.
         */
        val SavedStateHandle.fuel: FuelType get() = get<FuelType>(keyFuel)!!
    }
}
