package io.jalvolia.core.main_menu.ui.home

import io.jalvolia.appstructure.domain.model.HomeCard
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase
import io.jalvolia.appstructure.domain.usecase.GetInfoLinkCardsUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.utilities.extensions.hasPVSystem
import io.jalvolia.eliqmodels.fuel.Fuel
import io.jalvolia.eliqmodels.location.FuelSource
import io.jalvolia.eliqmodels.location.Location
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetDynamicHomeCardsUseCase @Inject constructor(
    private val getHomeCardsUseCase: GetHomeCardsUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val getInfoLinkCardsUseCase: GetInfoLinkCardsUseCase,
) {
    /**
     * Rebuilds the card list on every location emission. The mapping runs on the Default
     * dispatcher.
     */
    operator fun invoke(): Flow<List<HomeCard>> =
        getLocationUseCase.getCurrentLocationFlow()
            .map { homeCards(it) }
            .flowOn(Dispatchers.Default)

    private fun homeCards(location: Location): List<HomeCard> =
        getHomeCards().replace(HomeCard.CONSUMPTION_SUMMARY, consumptionCard(location))

    private fun getHomeCards(): List<HomeCard> =
        getHomeCardsUseCase()
            .filter { card ->
                if (card == HomeCard.INFO_CARD) {
                    // The info card is kept only when there are info link cards to show.
                    getInfoLinkCardsUseCase().isNotEmpty()
                } else {
                    true
                }
            }
            .toMutableList()

    /**
     * Chooses what takes the CONSUMPTION_SUMMARY slot. Earlier branches win, so a PV system beats
     * PV disaggregation data. A null result drops the slot.
     */
    private fun consumptionCard(location: Location): HomeCard? {
        val electricity: Fuel? = location.fuels?.electricity
        return when {
            location.hasPVSystem() -> HomeCard.PV_CARD
            electricity?.consumption?.source == FuelSource.PV_DISAGG -> HomeCard.PV_DISAGG
            // Having both imported and exported values counts as PV data even without the
            // PV_DISAGG source.
            electricity?.imported != null && electricity.exported != null -> HomeCard.PV_DISAGG
            electricity?.consumption != null -> HomeCard.CONSUMPTION_SUMMARY
            else -> null
        }
    }

    /**
     * Replace a value in the list, if value doesn't exist, nothing will happen
     * If the replacement value is null, it will be removed from the list
     *
     * @param oldValue viewType in the old list position that will be replaced
     * @param newValue viewType in the new list, will substitute the old, can be null.
     *
     * @return a new modified list given
     */
    private fun List<HomeCard>.replace(oldValue: HomeCard, newValue: HomeCard?): List<HomeCard> {
        val list = arrayListOf<HomeCard?>()
        forEach { card ->
            list.add(
                if (card == oldValue) {
                    newValue
                } else {
                    card
                }
            )
        }
        // Dropping nulls here is what removes the card for a null newValue. For example, [A,
        // CONSUMPTION_SUMMARY, B] with null becomes [A, B].
        return list.filterNotNull()
    }
}
