package io.jalvolia.core.main_menu.ui.home.cards.pv

import io.jalvolia.core.consumption.model.PvMode
import io.jalvolia.utils.CostOrEnergy
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * The PV card: the latest day's and this month's consumption and production, their titles, the
 * change against the same days of last month, and the date the card's insights link opens.
 */
data class HomePVCardData(
    val currentDayConsumption: CostOrEnergy? = null,
    val currentMonthConsumption: CostOrEnergy? = null,
    val currentDayProduction: CostOrEnergy? = null,
    val currentMonthProduction: CostOrEnergy? = null,
    val dayTitle: String? = null,
    val monthTitle: String? = null,
    val isDayVisible: Boolean = false,
    val isMonthVisible: Boolean = false,
    val consumptionPercentChange: Long? = null,
    val productionPercentChange: Long? = null,
    val onShowInsightsClickRedirectTo: Date = Date(),
    val loading: Boolean = false,
)

interface GetHomePVCardDataUseCase {
    /** Emits null while the location lacks the series the mode needs. */
    operator fun invoke(mode: PvMode): Flow<HomePVCardData?>
}
