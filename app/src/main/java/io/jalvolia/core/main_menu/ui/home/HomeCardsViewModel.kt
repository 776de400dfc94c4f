/*
 * Gathers the home screen's cards from many sources into one map keyed by HomeCard and publishes
 * them as an ordered list. Coroutines started in init and the public add, set and hide methods all
 * write into itemsFlow, where each source either puts its card under its key or removes that key.
 * cardsFlow joins the map with the order from the dynamic card use case and drops listed keys that
 * have no entry. It debounces the result and shows a single Loading item while any entry is
 * Loading or nothing is present. The BalanceViewModel comes from the assisted factory and supplies
 * a balance flow for each fuel.
 */
package io.jalvolia.core.main_menu.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.core.Loadable
import io.jalvolia.core.ifLoading
import io.jalvolia.core.advisor.domain.model.AdvicesUIResult
import io.jalvolia.core.budget.GetBudgetCardUseCase
import io.jalvolia.core.connect_meter.domain.model.LocationConnectionStatus
import io.jalvolia.core.connect_meter.domain.usecase.LocationConnectionsUseCase
import io.jalvolia.core.consumption.domain.usecase.ObserveCo2SavingUseCase
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.ev.domain.model.EvCardData
import io.jalvolia.core.main_menu.ui.home.HomeAdapter.Item.Companion.getHomeCard
import io.jalvolia.core.main_menu.ui.home.cards.consumption.ConsumptionCardData
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterReadCardData
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPrice
import io.jalvolia.core.main_menu.ui.home.cards.price.GetEnergyPriceCardDataUseCase
import io.jalvolia.core.main_menu.ui.home.cards.pv.HomePVCardData
import io.jalvolia.core.main_menu.ui.top_up.BalanceViewModel
import io.jalvolia.core.main_menu.ui.top_up.data.ObserveBalanceUseCase
import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.eliqmodels.link_cards.LinkCard
import io.jalvolia.network.service.AccountBalanceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Built through Factory, so Hilt injects the use cases while the caller passes the
 * BalanceViewModel.
 */
@HiltViewModel(assistedFactory = HomeCardsViewModel.Factory::class)
internal class HomeCardsViewModel @AssistedInject constructor(
    getDynamicHomeCardsUseCase: GetDynamicHomeCardsUseCase,
    private val getHomeCards: GetHomeCardsUseCase,
    private val observeCo2Saving: ObserveCo2SavingUseCase,
    getDailyEnergyPriceDataUseCase: GetEnergyPriceCardDataUseCase,
    @Assisted private val balanceViewModel: BalanceViewModel,
    private val getBudgetCardUseCase: GetBudgetCardUseCase,
    private val locationConnectionsUseCase: LocationConnectionsUseCase,
) : ViewModel() {

    /**
     * Current card for each key. It starts with four cards that need no data, so they can appear
     * as soon as the dynamic order lists them. Writers go through update, which retries on
     * conflict, so coroutines writing at the same time don't lose each other's keys.
     */
    private val itemsFlow: MutableStateFlow<Map<HomeCard, HomeAdapter.Item>> =
        MutableStateFlow(
            mapOf(
                HomeCard.PAY_IN_STORE to
                    HomeAdapter.Item.Card.PayInStore,
                HomeCard.OUTAGES to HomeAdapter.Item.Card.Outages,
                HomeCard.CLAIM_REQUEST to HomeAdapter.Item.Card.ClaimRequest,
                HomeCard.HOME_PROFILE to HomeAdapter.Item.Card.HomeProfile,
            ),
        )

    /**
     * Assigned at the end of init, after the source collectors are launched.
     */
    private val cardsFlow: StateFlow<List<HomeAdapter.Item>>

    init {
        // Order in which flows are collected does not matter since items are stored by key
        viewModelScope.launch {
            observeCo2Saving().collectLatest {
                addCO2Data(it)
            }
        }
        viewModelScope.launch {
            getDailyEnergyPriceDataUseCase().collectLatest {
                addDailyEnergyPriceData(it)
            }
        }
        viewModelScope.launch {
            getBudgetCardUseCase().collectLatest {
                addBudgetData(it)
            }
        }
        // Each balance card gets its own coroutine because setupBalanceCard suspends while it
        // collects and only returns early when the card is not configured.
        viewModelScope.launch {
            setupBalanceCard(
                HomeCard.BALANCE_ELECTRICITY,
                FuelType.ELECTRICITY,
            ) { HomeAdapter.Item.Card.BalanceElectricity(it) }
        }
        viewModelScope.launch {
            setupBalanceCard(
                HomeCard.BALANCE_GAS,
                FuelType.GAS,
            ) { HomeAdapter.Item.Card.BalanceGas(it) }
        }
        viewModelScope.launch {
            locationConnectionsUseCase.getLocationConnectionsResult().collectLatest {
                addMeterConnectData(it)
            }
        }
        // Order and visibility come from the dynamic list, and content comes from the map. For
        // example, cards [BUDGET, OUTAGES, EV_CARD] with a map holding OUTAGES and BUDGET yield
        // [Budget, Outages]. Map entries the list doesn't name are never shown.
        val dynamicCards = getDynamicHomeCardsUseCase()
        val presentCardItems = dynamicCards.combine(itemsFlow) { cards, map ->
            cards.mapNotNull { item ->
                map[item]
            }
        }
        // Waits for 500 ms without changes, so a burst of updates from sources starting together
        // produces one list.
        val debouncedCardItems = presentCardItems.debounce(500L)
        // Emits Loading before the first debounced list arrives.
        val cardItemsWithLoading = debouncedCardItems.onStart {
            emit(listOf(HomeAdapter.Item.Loading))
        }

        cardsFlow =
            cardItemsWithLoading
                // Show only the loading item while any card is still loading or nothing is available
                .map {
                    // Example: [BalanceGas, Loading, Outages] becomes [Loading]. Only a top-level
                    // Loading item counts, such as one stored by a balance card. A card that holds
                    // its own loading state, such as Co2 or MeterRead, does not trigger this.
                    if (it.contains(HomeAdapter.Item.Loading) || it.isEmpty()) {
                        listOf(HomeAdapter.Item.Loading)
                    } else {
                        it
                    }
                }
                .flowOn(Dispatchers.Default)
                .stateIn(viewModelScope, SharingStarted.Eagerly, listOf(HomeAdapter.Item.Loading))
    }

    /**
     * Skips the card entirely when the configured card set lacks key. Otherwise it requires
     * balanceFlows to hold an entry for fuel. Each emission becomes a Loading item, a card, or
     * null, and null removes the key.
     */
    private suspend fun setupBalanceCard(
        key: HomeCard,
        fuel: FuelType,
        mapper: (ObserveBalanceUseCase.Data) -> HomeAdapter.Item.Card,
    ) {
        if (!getHomeCards().contains(key)) return

        balanceViewModel.balanceFlows[fuel]!!
            .map {
                mapLoadable(it, mapper)
            }
            .collectLatest {
                addUpdateOrRemoveItem(key, it)
            }
    }

    /**
     * Passes HomeAdapter.Item.Loading to ifLoading for the Loading case. A Loaded with null data,
     * or a mapper that returns null, carries null.
     */
    internal fun <Data> mapLoadable(
        it: Loadable<Data?>,
        mapper: (Data) -> HomeAdapter.Item.Card?,
    ) = (
        when (it) {
            is Loadable.Loading -> it
            is Loadable.Loaded -> Loadable.Loaded(
                it.data?.let { model ->
                    mapper(model)
                },
            )
        }).ifLoading(
        HomeAdapter.Item.Loading,
    )

    fun observeItems(): Flow<List<HomeAdapter.Item>> = cardsFlow

    private fun addOrUpdateItem(key: HomeCard, item: HomeAdapter.Item) {
        // Adding with an existing key replaces that entry, so each card type has at most one
        // entry.
        itemsFlow.update { it + (key to item) }
    }

    /**
     * The key is derived from the card itself through getHomeCard.
     */
    private fun addOrUpdateItem(item: HomeAdapter.Item.Card) {
        addOrUpdateItem(item.getHomeCard(), item)
    }

    /**
     * A null item means the source has nothing to show, so the key is dropped.
     */
    private fun addUpdateOrRemoveItem(key: HomeCard, item: HomeAdapter.Item?) {
        item ?: run {
            removeItem(key)
            return
        }
        addOrUpdateItem(key, item)
    }

    private fun removeItem(card: HomeCard) {
        itemsFlow.update { it - card }
    }

    private fun addMeterConnectData(connectionStatus: LocationConnectionStatus) {
        HomeAdapter.Item.Card.MeterConnectionStatus(connectionStatus).also {
            if (hideConnectCard(connectionStatus)) {
                removeItem(it.getHomeCard())
            } else {
                addOrUpdateItem(it)
            }
        }
    }

    /**
     * Shows the connect card only for states that still need the user or a first sync. OK, ERROR,
     * LOADING and THIRD_PARTY_OK remove it. The when is exhaustive, so a new status must be placed
     * in one group.
     */
    private fun hideConnectCard(connectMeterStatus: LocationConnectionStatus) =
        when (connectMeterStatus) {
            LocationConnectionStatus.OK,
            LocationConnectionStatus.ERROR,
            LocationConnectionStatus.LOADING,
            LocationConnectionStatus.THIRD_PARTY_OK, -> true
            LocationConnectionStatus.NOT_CONNECTED,
            LocationConnectionStatus.AWAITING_CONFIRMATION,
            LocationConnectionStatus.ACTION_REQUIRED,
            LocationConnectionStatus.AWAITING_FIRST_DATA_SYNC,
            -> false
        }

    /**
     * An empty list removes the links card instead of showing it empty.
     */
    fun setLinkInfoCard(newCards: List<LinkCard>) {
        HomeAdapter.Item.Card.Links(newCards).also {
            if (newCards.isEmpty()) {
                removeItem(it.getHomeCard())
            } else {
                addOrUpdateItem(it)
            }
        }
    }

    /**
     * Loading and Data both keep the card, so its own loading state stays visible. Only NoData
     * removes it.
     */
    fun addMeterReadData(data: MeterReadCardData) {
        HomeAdapter.Item.Card.MeterRead(data = data).also {
            when (data) {
                is MeterReadCardData.NoData -> {
                    removeItem(it.getHomeCard())
                }
                MeterReadCardData.Loading,
                is MeterReadCardData.Data,
                -> {
                    addOrUpdateItem(it)
                }
            }
        }
    }

    /**
     * A null value removes the EV card.
     */
    fun addEvData(data: EvCardData?) {
        data?.let {
            addOrUpdateItem(HomeAdapter.Item.Card.Ev(data = it))
        } ?: run {
            removeItem(HomeCard.EV_CARD)
        }
    }

    /**
     * Error removes the card and returns before adding. NotAvailable still shows the card, holding
     * Loaded(null). Loading is stored inside the Co2 card, so it does not blank the whole list.
     */
    private fun addCO2Data(value: Loadable<ObserveCo2SavingUseCase.Result>) {
        val data = when (value) {
            is Loadable.Loading -> value
            is Loadable.Loaded -> Loadable.Loaded(
                when (val res = value.data) {
                    is ObserveCo2SavingUseCase.Result.Available -> res.data
                    ObserveCo2SavingUseCase.Result.Error -> {
                        removeItem(HomeCard.CO2_CARD)
                        return
                    }
                    ObserveCo2SavingUseCase.Result.NotAvailable -> null
                },
            )
        }
        addOrUpdateItem(HomeAdapter.Item.Card.Co2(data))
    }

    /**
     * Merges with an existing AccountBalance card through copy, so a balance set earlier survives.
     * Example: balance present and invoice null leaves the card showing the balance. The card is
     * removed only when both fields end up null.
     */
    fun addTransactionData(billingInvoice: BillingInvoice?) {
        val old = itemsFlow.value[HomeCard.ACCOUNT_BALANCE] as HomeAdapter.Item.Card.AccountBalance?
        val new = old?.copy(transactionData = billingInvoice)
            ?: HomeAdapter.Item.Card.AccountBalance(transactionData = billingInvoice, accountBalance = null)

        if (new.transactionData != null || new.accountBalance != null) {
            addOrUpdateItem(new)
        } else {
            removeItem(HomeCard.ACCOUNT_BALANCE)
        }
    }

    /**
     * Mirrors addTransactionData but replaces only the balance field.
     */
    fun addAccountBalanceData(accountBalance: AccountBalanceModel?) {
        val old = itemsFlow.value[HomeCard.ACCOUNT_BALANCE] as HomeAdapter.Item.Card.AccountBalance?
        val new = old?.copy(accountBalance = accountBalance)
            ?: HomeAdapter.Item.Card.AccountBalance(transactionData = null, accountBalance = accountBalance)

        if (new.transactionData != null || new.accountBalance != null) {
            addOrUpdateItem(new)
        } else {
            removeItem(HomeCard.ACCOUNT_BALANCE)
        }
    }

    /**
     * A null state removes the budget card.
     */
    private fun addBudgetData(value: GetBudgetCardUseCase.BudgetCardViewState?) {
        value?.let {
            addOrUpdateItem(HomeAdapter.Item.Card.Budget(it))
            return
        }
        removeItem(HomeCard.BUDGET)
    }

    /**
     * Consumption and both PV cards are always added or replaced here and are never removed by
     * these methods.
     */
    fun addConsumptionData(consumptionData: ConsumptionCardData) {
        addOrUpdateItem(HomeAdapter.Item.Card.Consumption(consumptionData))
    }

    fun addPVData(homePvData: HomePVCardData) {
        addOrUpdateItem(HomeAdapter.Item.Card.Pv(homePvData))
    }

    fun addPVDisaggData(homePvData: HomePVCardData) {
        addOrUpdateItem(HomeAdapter.Item.Card.PvDisagg(homePvData))
    }

    /**
     * A null value removes the price card. A Loadable is stored inside the card as it is, so price
     * loading shows only in that card.
     */
    internal fun addDailyEnergyPriceData(data: Loadable<DailyEnergyPrice>?) {
        data?.let {
            addOrUpdateItem(HomeAdapter.Item.Card.DailyEnergyPriceItem(it))
        } ?: run {
            removeItem(HomeCard.DAILY_ENERGY_PRICE)
        }
    }

    /**
     * An error removes the advisor card, while Empty still shows it.
     */
    fun addAdvisorData(advicesUIResult: AdvicesUIResult) {
        HomeAdapter.Item.Card.EnergyAdvisor(advicesUIResult).also {
            when (advicesUIResult) {
                is AdvicesUIResult.IsError -> {
                    removeItem(it.getHomeCard())
                }
                is AdvicesUIResult.Success,
                AdvicesUIResult.Empty,
                -> {
                    addOrUpdateItem(it)
                }
            }
        }
    }

    /**
     * Removes one of the cards present from the start.
     */
    fun hideProfileCard() = removeItem(HomeCard.HOME_PROFILE)

    /**
     * Lets the caller supply the BalanceViewModel when this view model is created.
     */
    @AssistedFactory
    interface Factory {
        fun create(balanceViewModel: BalanceViewModel): HomeCardsViewModel
    }
}
