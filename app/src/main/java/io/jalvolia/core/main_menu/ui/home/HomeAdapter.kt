/*
 * Adapts a list of home screen items to RecyclerView rows without extending RecyclerView.Adapter
 * itself: the caller supplies the items and forwards the calls. getItemId turns an item into a
 * number, which is 100 for the loading row and the HomeCard ordinal for a card. onCreateViewHolder
 * takes that number as the view type and builds the matching holder, passing the listeners and use
 * cases held by the constructor. onBindViewHolder then casts the holder back to the type built for
 * that card and pushes the item's data into it. Balance cards are built in code rather than
 * inflated, and the pay-in-store card is filled once, when its holder is created.
 */
package io.jalvolia.core.main_menu.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.EntryPointAccessors

import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.usecase.GetAccountBalanceCardUseCase
import io.jalvolia.core.Loadable
import io.jalvolia.core.R
import io.jalvolia.core.advisor.domain.model.AdvicesUIResult
import io.jalvolia.core.advisor.listener.AdvisorCardListener
import io.jalvolia.core.advisor.ui.EnergyAdvisorViewHolder
import io.jalvolia.core.budget.GetBudgetCardUseCase
import io.jalvolia.core.connect_meter.domain.model.LocationConnectionStatus
import io.jalvolia.core.connect_meter.view.ConnectMeterCardListener
import io.jalvolia.core.connect_meter.view.ConnectMeterViewHolder
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.PvMode
import io.jalvolia.core.databinding.ActivityAccountBalanceCardBinding
import io.jalvolia.core.databinding.ActivityHomeProfileCardBinding
import io.jalvolia.core.databinding.ActivityOutagesCardBinding
import io.jalvolia.core.databinding.ActivityUsageCardBinding
import io.jalvolia.core.databinding.CardCo2Binding
import io.jalvolia.core.databinding.CardEnergyPriceBinding
import io.jalvolia.core.databinding.ClaimRequestCardBinding
import io.jalvolia.core.databinding.ConnectMeterCardBinding
import io.jalvolia.core.databinding.EnergyAdvisorCardBinding
import io.jalvolia.core.databinding.HomeCardPayInStoreBinding
import io.jalvolia.core.databinding.HomePvCardBinding
import io.jalvolia.core.databinding.InfoLinkCardsBinding
import io.jalvolia.core.databinding.LayoutBudgetCardBinding
import io.jalvolia.core.di.HomeProfileCardViewHolderEntryPoint
import io.jalvolia.core.ev.domain.model.EvCardData
import io.jalvolia.core.ev.presentation.EvCardListener
import io.jalvolia.core.ev.presentation.EvCardViewHolder
import io.jalvolia.core.databinding.CardEvBinding
import io.jalvolia.core.info.view.LinkInfoCardViewHolder
import io.jalvolia.core.listener.BillAdapterListener
import io.jalvolia.core.listener.MeterReadCardListener
import io.jalvolia.core.listener.OnMoveTabListener
import io.jalvolia.core.main_menu.ui.home.cards.account_balance.ui.AccountBalanceViewHolder
import io.jalvolia.core.main_menu.ui.home.cards.balance.HomeCardBalance
import io.jalvolia.core.main_menu.ui.home.cards.budget.BudgetViewHolder
import io.jalvolia.core.main_menu.ui.home.cards.budget.OnBudgetCardListener
import io.jalvolia.core.main_menu.ui.home.cards.claim_request.ClaimRequestViewHolder
import io.jalvolia.core.main_menu.ui.home.cards.co2.CO2ViewHolder
import io.jalvolia.core.main_menu.ui.home.cards.consumption.ConsumptionCardData
import io.jalvolia.core.main_menu.ui.home.cards.consumption.HomeConsumptionViewHolder
import io.jalvolia.core.main_menu.ui.home.cards.home_profile.HomeProfileCardViewHolder
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterReadCardData
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.card.SubmitMeterReadViewHolder
import io.jalvolia.core.databinding.HomeSubmitMeterReadCardBinding
import io.jalvolia.core.main_menu.ui.home.cards.outage.HomeOutagesViewHolder
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPrice
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceViewHolder
import io.jalvolia.core.main_menu.ui.home.cards.pv.HomePVCardData
import io.jalvolia.core.main_menu.ui.home.cards.pv.HomePVViewHolder
import io.jalvolia.core.main_menu.ui.top_up.data.ObserveBalanceUseCase
import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.eliqmodels.consumption.CO2Emission
import io.jalvolia.eliqmodels.link_cards.Link
import io.jalvolia.eliqmodels.link_cards.LinkCard
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.network.service.AccountBalanceModel

import java.time.Instant

/**
 * Holds only callbacks, use cases and translations, never the item list. Each dependency is handed
 * to the view holder that needs it at creation time, or, for the balance cards, captured in click
 * listeners.
 */
class HomeAdapter(
    private val homeFragment: HomeFragment,
    private val getAccountBalanceCardUseCase: GetAccountBalanceCardUseCase,
    private val dailyEnergyPriceViewDetailsListener: View.OnClickListener,
    private val openInfoListener: (String) -> Unit,
    private val billsListener: BillAdapterListener,
    private val meterReadCardListener: MeterReadCardListener,
    private val evCardListener: EvCardListener,
    private val advisorCardListener: AdvisorCardListener,
    private val onOpenLink: (Link) -> Unit,
    private val onOpenFutureTariffScreen: (Link) -> Unit,
    private val budgetListener: OnBudgetCardListener,
    private val connectMeterCardListener: ConnectMeterCardListener,
    private val onHideProfileCard: () -> Unit,
    private val onPayInStore: () -> Unit,
    private val translation: Translation,
    private val onTopUpClick: (FuelType) -> Unit,
    private val onViewPaymentsClick: (FuelType) -> Unit,
    private val onBalanceInfoClick: (ObserveBalanceUseCase.Data.InfoDialog.Content) -> Unit,
    private val onBalanceRefreshClick: (Instant?, FuelType, Int) -> Boolean
) {

    // View type of the loading row; card rows use their HomeCard ordinal.
    private val loadingItemId: Int = 100

    /**
     * Models every row the home list can show: a Loading placeholder and one Card subtype per card
     * kind. Pv and PvDisagg carry the same HomePVCardData but map to different HomeCard entries,
     * so they get different view types and holders in different PvModes.
     */
    sealed interface Item {
        data object Loading : Item
        sealed interface Card : Item {
            data class AccountBalance(
                val transactionData: BillingInvoice?,
                val accountBalance: AccountBalanceModel?
            ) : Card

            data class Links(val data: List<LinkCard>) : Card
            data class Budget(val data: GetBudgetCardUseCase.BudgetCardViewState) : Card
            data class Co2(val data: Loadable<CO2Emission?>) : Card
            data class Pv(val data: HomePVCardData) : Card
            data class PvDisagg(val data: HomePVCardData) : Card
            data class Consumption(val data: ConsumptionCardData) : Card
            data class DailyEnergyPriceItem(val data: Loadable<DailyEnergyPrice>) : Card
            data class MeterRead(val data: MeterReadCardData) : Card
            data class Ev(val data: EvCardData) : Card
            data class EnergyAdvisor(val data: AdvicesUIResult) : Card
            data class MeterConnectionStatus(val data: LocationConnectionStatus) : Card
            data object PayInStore : Card
            data object Outages : Card
            data object ClaimRequest : Card
            data object HomeProfile : Card
            data class BalanceElectricity(
                val data: ObserveBalanceUseCase.Data
            ) : Card

            data class BalanceGas(
                val data: ObserveBalanceUseCase.Data
            ) : Card
        }

        companion object {
            /**
             * The when has no else branch, so it must stay exhaustive over the sealed Card
             * hierarchy. Adding a Card subtype fails to compile until it is mapped here. As a
             * companion extension it is reached through with(Item), as getItemId and
             * onBindViewHolder do.
             */
            fun Card.getHomeCard(): HomeCard {
                return when (this) {
                    is Card.Budget -> HomeCard.BUDGET
                    is Card.Co2 -> HomeCard.CO2_CARD
                    is Card.Consumption -> HomeCard.CONSUMPTION_SUMMARY
                    is Card.DailyEnergyPriceItem -> HomeCard.DAILY_ENERGY_PRICE
                    is Card.EnergyAdvisor -> HomeCard.ENERGY_ADVISOR
                    is Card.Ev -> HomeCard.EV_CARD
                    is Card.Links -> HomeCard.INFO_CARD
                    is Card.MeterConnectionStatus -> HomeCard.CONNECT_METER
                    is Card.MeterRead -> HomeCard.METER_READ_CARD
                    is Card.Pv -> HomeCard.PV_CARD
                    is Card.PvDisagg -> HomeCard.PV_DISAGG
                    is Card.AccountBalance -> HomeCard.ACCOUNT_BALANCE
                    is Card.PayInStore -> HomeCard.PAY_IN_STORE
                    is Card.Outages -> HomeCard.OUTAGES
                    is Card.ClaimRequest -> HomeCard.CLAIM_REQUEST
                    is Card.HomeProfile -> HomeCard.HOME_PROFILE
                    is Card.BalanceElectricity -> HomeCard.BALANCE_ELECTRICITY
                    is Card.BalanceGas -> HomeCard.BALANCE_GAS
                }
            }
        }
    }

    /**
     * The same number serves as the stable id and as the view type. For example, a Budget card
     * yields HomeCard.BUDGET.ordinal, while Loading yields 100. Two items of the same card type
     * therefore share one id. Reordering the HomeCard enum changes every card's number.
     */
    fun getItemId(item: Item): Long {
        return when (item) {
            is Item.Loading -> loadingItemId
            is Item.Card -> with(Item) { item.getHomeCard() }.ordinal
        }.toLong()
    }

    /**
     * The viewType must come from getItemId. A value that is neither 100 nor a valid HomeCard
     * ordinal makes HomeCard.entries[viewType] throw an index exception. A HomeCard entry with no
     * branch below reaches the else branch and throws IllegalStateException.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == loadingItemId) {
            // The loading row needs no binding or state, so an anonymous holder around the
            // inflated item_loading layout is enough.
            return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading, parent, false)) {}
        }

        // Every inflate call passes attachToParent = false because RecyclerView attaches the row
        // itself. The parent is still passed so that the layout params from the XML are resolved
        // against it.
        return when (HomeCard.entries[viewType]) {
            HomeCard.ACCOUNT_BALANCE -> {
                // The use case is invoked once per created holder, not per bind. The holder
                // receives whatever that call returns and keeps it across rebinds.
                AccountBalanceViewHolder(
                    ActivityAccountBalanceCardBinding.inflate(inflater, parent, false),
                    getAccountBalanceCardUseCase.invoke(),
                    billsListener
                )
            }
            HomeCard.CONSUMPTION_SUMMARY -> {
                // The hard cast requires the hosting activity to be attached and to implement
                // OnMoveTabListener. Otherwise creating this holder throws.
                HomeConsumptionViewHolder(
                    homeFragment.activity as OnMoveTabListener,
                    ActivityUsageCardBinding.inflate(inflater, parent, false)
                )
            }
            HomeCard.OUTAGES -> {
                HomeOutagesViewHolder(
                    homeFragment,
                    ActivityOutagesCardBinding.inflate(inflater, parent, false)
                )
            }
            HomeCard.CLAIM_REQUEST -> {
                ClaimRequestViewHolder(ClaimRequestCardBinding.inflate(inflater, parent, false))
            }
            HomeCard.HOME_PROFILE -> {
                // The Hilt entry point injects the holder right after construction. Its injected
                // members are therefore set before the holder is returned and before any drawView
                // call.
                HomeProfileCardViewHolder(
                    homeFragment,
                    onHideProfileCard,
                    ActivityHomeProfileCardBinding.inflate(inflater, parent, false)
                ).also { EntryPointAccessors.fromApplication(parent.context, HomeProfileCardViewHolderEntryPoint::class.java).inject(it) }
            }
            HomeCard.METER_READ_CARD -> {
                // This branch uses the same hard activity cast as the consumption card, with the
                // same precondition.
                SubmitMeterReadViewHolder(
                    HomeSubmitMeterReadCardBinding.inflate(inflater, parent, false),
                    meterReadCardListener,
                    homeFragment.activity as OnMoveTabListener
                )
            }
            HomeCard.CO2_CARD -> CO2ViewHolder(CardCo2Binding.inflate(inflater, parent, false))
            HomeCard.BUDGET -> BudgetViewHolder(
                LayoutBudgetCardBinding.inflate(inflater, parent, false),
                budgetListener
            )
            HomeCard.INFO_CARD -> LinkInfoCardViewHolder(
                InfoLinkCardsBinding.inflate(inflater, parent, false),
                onOpenLink,
                onOpenFutureTariffScreen
            )
            // Here a safe cast is used, so the holder receives null when the activity does not
            // implement OnMoveTabListener.
            HomeCard.PV_CARD -> HomePVViewHolder(
                HomePvCardBinding.inflate(inflater, parent, false),
                homeFragment.activity as? OnMoveTabListener,
                PvMode.Default
            )
            HomeCard.DAILY_ENERGY_PRICE -> DailyEnergyPriceViewHolder(
                CardEnergyPriceBinding.inflate(inflater, parent, false),
                dailyEnergyPriceViewDetailsListener,
                openInfoListener
            )

            HomeCard.CONNECT_METER -> ConnectMeterViewHolder(
                ConnectMeterCardBinding.inflate(inflater, parent, false),
                connectMeterCardListener
            )

            HomeCard.EV_CARD -> EvCardViewHolder(
                CardEvBinding.inflate(inflater, parent, false),
                evCardListener
            )

            HomeCard.ENERGY_ADVISOR -> EnergyAdvisorViewHolder(
                EnergyAdvisorCardBinding.inflate(inflater, parent, false),
                advisorCardListener
            )

            // This branch reuses the PV holder and layout; only PvMode.Disaggregation
            // distinguishes it from the PV_CARD branch.
            HomeCard.PV_DISAGG -> HomePVViewHolder(
                HomePvCardBinding.inflate(inflater, parent, false),
                homeFragment.activity as? OnMoveTabListener,
                PvMode.Disaggregation
            )
            // The card's texts and click handler are fixed at creation from the constructor's
            // translation and callback. This is why onBindViewHolder has nothing to do for
            // PayInStore.
            HomeCard.PAY_IN_STORE -> HomeCardPayInStoreBinding.inflate(inflater, parent, false).let { binding ->
                with(translation.payInStore) {
                    // The header, body and button texts all come from translation.payInStore, read
                    // inside the with block.
                    binding.header.text = payInStore
                    binding.body.text = cardBody
                    binding.button.text = cardAction
                }
                binding.button.setOnClickListener { onPayInStore() }
                BasicViewHolder(
                    binding = binding,
                )
            }

            // The balance cards have no binding class. The view is created by balanceCard and
            // wrapped in an anonymous holder, and bindBalance later recovers it by casting
            // itemView.
            HomeCard.BALANCE_ELECTRICITY -> {
                val view = parent.balanceCard(FuelType.ELECTRICITY)
                object : RecyclerView.ViewHolder(view) {}
            }

            // This branch builds the same card as the electricity branch, with FuelType.GAS
            // captured in its callbacks.
            HomeCard.BALANCE_GAS -> {
                val view = parent.balanceCard(FuelType.GAS)
                object : RecyclerView.ViewHolder(view) {}
            }

            else -> throw IllegalStateException("No view holder for the ${HomeCard.entries[viewType]} card")
        }
    }

    /**
     * The view is created in code, not inflated against the parent, so it gets explicit layout
     * params: full width, and height wrapped to its content. The fuel argument is captured in the
     * top-up and view-payments lambdas, so each card reports its own fuel type when clicked.
     */
    private fun ViewGroup.balanceCard(fuel: FuelType): HomeCardBalance {
        return HomeCardBalance(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            setup(fuel, true) { onTopUpClick(fuel) }

            setOnViewPaymentsClickListener {
                onViewPaymentsClick(fuel)
            }
        }
    }

    /**
     * Each branch casts the holder to the type that onCreateViewHolder built for the same
     * HomeCard. Binding an item to a holder created for another view type throws
     * ClassCastException. Pv and PvDisagg both cast to HomePVViewHolder, which receives its mode
     * at creation, not here.
     */
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Item) {
        when (item) {
            is Item.Loading -> Unit

            is Item.Card.AccountBalance -> (holder as AccountBalanceViewHolder).let {
                // The account balance card is bound in two steps: first the transaction data, then
                // the account balance. Either value may be null, as declared in AccountBalance.
                it.drawView(item.transactionData)
                it.bindAccountBalance(item.accountBalance)
            }

            is Item.Card.Budget -> (holder as BudgetViewHolder).drawView(item.data)
            is Item.Card.MeterRead -> (holder as SubmitMeterReadViewHolder).bindData(item.data)
            is Item.Card.Co2 -> (holder as CO2ViewHolder).bindData(item.data)
            is Item.Card.DailyEnergyPriceItem -> (holder as DailyEnergyPriceViewHolder).bindData(item.data)
            is Item.Card.Links -> (holder as LinkInfoCardViewHolder).bindData(item.data)
            is Item.Card.Pv -> (holder as HomePVViewHolder).bindData(item.data)
            is Item.Card.PvDisagg -> (holder as HomePVViewHolder).bindData(item.data)
            is Item.Card.Consumption -> (holder as HomeConsumptionViewHolder).bindData(item.data)
            is Item.Card.MeterConnectionStatus -> (holder as ConnectMeterViewHolder).bindData(item.data)
            is Item.Card.EnergyAdvisor -> (holder as EnergyAdvisorViewHolder).bindData(item.data)
            is Item.Card.Ev -> (holder as EvCardViewHolder).bindData(item.data)
            is Item.Card.HomeProfile -> (holder as HomeProfileCardViewHolder).drawView()

            is Item.Card.BalanceElectricity -> holder.bindBalance(FuelType.ELECTRICITY, item.data)
            is Item.Card.BalanceGas -> holder.bindBalance(FuelType.GAS, item.data)
            is Item.Card.PayInStore, Item.Card.Outages, Item.Card.ClaimRequest -> Unit
            else -> throw IllegalStateException("No view holder for the ${with(Item) { (item as Item.Card).getHomeCard() }} card")
        }
    }

    /**
     * The cast is valid only for holders created by the BALANCE_ELECTRICITY or BALANCE_GAS
     * branches, whose itemView is a HomeCardBalance. Unlike the top-up and payments callbacks,
     * which are set once at creation, these listeners are set again on every bind.
     */
    private fun RecyclerView.ViewHolder.bindBalance(
        fuel: FuelType, data: ObserveBalanceUseCase.Data
    ) = with(itemView as HomeCardBalance) {
        // All displayed state comes from ObserveBalanceUseCase.Data, so binding a new Data
        // instance fully redraws the balance, warning, button visibility, message and processing
        // status.
        setData(
            balance = data.amountFormatted,
            updatedAt = data.updatedFormatted,
            isWarning = data.isWarning,
            topUpVisible = data.canTopUp,
            refreshVisible = data.showRefreshButton,
            message = data.message,
            status = data.processingStatus,
        )

        // The lambda captures this bind's data, so a click shows the home-screen info content of
        // the most recently bound state.
        setOnInfoClickListener {
            onBalanceInfoClick(data.infoDialog.homeScreen)
        }

        // Refresh passes the last refreshed instant, which may be null, together with the fuel and
        // the location number from the current data. The Boolean result of onBalanceRefreshClick
        // is returned from the lambda to setRefreshClickListener.
        setRefreshClickListener {
            onBalanceRefreshClick(data.refreshed, fuel, data.location)
        }
    }

    /**
     * A generic holder that keeps its ViewBinding reachable after creation. Here it wraps the
     * pay-in-store card, which is fully configured before it is constructed.
     */
    class BasicViewHolder<Binding : ViewBinding>(
        val binding: Binding
    ) : RecyclerView.ViewHolder(binding.root)

}
