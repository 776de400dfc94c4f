/*
 * Builds the header state and the paged transaction list for one fuel type's top-up screen. The
 * fuel type comes from saved state. Its balance flow is taken from a BalanceViewModel passed in
 * through the assisted Factory and turned into a HeaderAdapter.Item by toItem. Transactions are
 * derived from header, so their paging stream restarts only when the header's
 * showButtonAndTransactions flag changes.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.top_up.BalanceViewModel
import io.jalvolia.core.main_menu.ui.top_up.data.GetTransactionsUseCase
import io.jalvolia.core.main_menu.ui.top_up.data.ObserveBalanceUseCase
import io.jalvolia.core.main_menu.ui.top_up.ui.TopUpFuelFragment.Companion.fuel
import io.jalvolia.core.ifLoading
import io.jalvolia.network.service.AccountBalanceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel(assistedFactory = TopUpFuelViewModel.Factory::class)
internal class TopUpFuelViewModel @AssistedInject constructor(
  handle: SavedStateHandle,
  @Assisted private val balanceViewModel: BalanceViewModel,
  getTransactions: GetTransactionsUseCase
) : ViewModel() {

  /**
   * Hilt supplies the SavedStateHandle and the use case; callers pass the shared BalanceViewModel
   * through create.
   */
  @AssistedFactory
  interface Factory {
    fun create(balanceViewModel: BalanceViewModel): TopUpFuelViewModel
  }

  private val fuel: FuelType = handle.fuel

  /**
   * The !! throws if balanceFlows has no entry for this fuel. Lazily starts collecting on the
   * first subscriber and keeps collecting until viewModelScope ends, with Empty shown until the
   * first value arrives.
   */
  val header: StateFlow<HeaderAdapter.Item> = balanceViewModel.balanceFlows[fuel]!!
    .map { it.ifLoading(null) }
    .map { toItem(it) }
    .flowOn(Dispatchers.Default)
    .stateIn(viewModelScope, SharingStarted.Lazily, HeaderAdapter.Item.Empty)

  // Transactions are only loaded while the header shows the button and transaction list
  @OptIn(ExperimentalCoroutinesApi::class)
  val transactions: Flow<PagingData<GetTransactionsUseCase.Item>> = header.map { it.showButtonAndTransactions }
    .distinctUntilChanged()
    .flatMapLatest { if (it) getTransactions(fuel) else flowOf(PagingData.empty()) }
    .cachedIn(viewModelScope)

  /**
   * A null balance, or any status other than the two matched below, falls to the else branch; with
   * a null balance every field is null and the fourth argument is true.
   */
  private fun toItem(balance: ObserveBalanceUseCase.Data?): HeaderAdapter.Item =
    when (balance?.status) {
      // balance is non-null here because its status matched, so only its message is shown and the
      // fourth argument is false.
      AccountBalanceModel.AccountBalance.Status.TraditionalNotSupported ->
        HeaderAdapter.Item(null, null, balance.message, false, null, null)
      AccountBalanceModel.AccountBalance.Status.BalanceNotAvailable ->
        HeaderAdapter.Item(null, null, null, true, null, null)
      else -> HeaderAdapter.Item(
        balance?.amountFormatted,
        balance?.updatedFormatted,
        null,
        true,
        balance?.processingStatus,
        balance?.infoDialog?.topUpScreen
      )
    }
}
