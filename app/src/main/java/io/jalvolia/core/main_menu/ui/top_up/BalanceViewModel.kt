/*
 * Turns the balance use case's stream for gas and for electricity into a StateFlow per fuel. Each
 * one starts as Loading and shows every later emission as Loaded, shared in the view model's
 * scope.
 */
package io.jalvolia.core.main_menu.ui.top_up

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jalvolia.core.Loadable
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.top_up.data.ObserveBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class BalanceViewModel @Inject constructor(
    private val observeBalance: ObserveBalanceUseCase
) : ViewModel() {

    /**
     * Only GAS and ELECTRICITY have entries, so looking up any other fuel type returns null.
     */
    val balanceFlows: Map<FuelType, StateFlow<Loadable<ObserveBalanceUseCase.Data?>>> =
        mapOf(entry(FuelType.GAS), entry(FuelType.ELECTRICITY))

    /**
     * Called from the balanceFlows initializer, so both flows are built when the view model is
     * created.
     */
    private fun entry(type: FuelType) = type to balanceStateFlow(type)

    /**
     * WhileSubscribed keeps the upstream collected for 5000 ms after the last subscriber leaves,
     * so a brief gap does not restart observation.
     */
    private fun balanceStateFlow(
        fuel: FuelType
    ): StateFlow<Loadable<ObserveBalanceUseCase.Data?>> = observeBalance(fuel)
        .map<_, Loadable<ObserveBalanceUseCase.Data?>> {
            // Every emission becomes Loaded, including null data.
            Loadable.Loaded(it)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds),
            initialValue = Loadable.Loading
        )
}
