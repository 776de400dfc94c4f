/*
 * Exposes the PV tab's state. The card list is read once when the view model is created, and the
 * usage and savings card data come from their use cases as LiveData.
 */
package io.jalvolia.core.main_menu.ui.pv

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.appstructure.domain.model.PVCard
import io.jalvolia.appstructure.domain.usecase.GetPVCardUseCase
import io.jalvolia.core.main_menu.ui.pv.data.model.PVSavingCardData
import io.jalvolia.core.main_menu.ui.pv.data.model.PVUsageCardData
import io.jalvolia.core.main_menu.ui.pv.domain.usecase.GetPVSavingCardDataUseCase
import io.jalvolia.core.main_menu.ui.pv.domain.usecase.GetPVUsageCardDataUseCase
import io.jalvolia.core.weather.domain.usecase.GetWeatherUseCase
import javax.inject.Inject

/** The PV tab: its cards as the config lists them, with the usage and savings cards' data. */
@HiltViewModel
class PVViewModel @Inject constructor(
    getPvCardUseCase: GetPVCardUseCase,
    getPVUsageCardDataUseCase: GetPVUsageCardDataUseCase,
    getPVSavingCardDataUseCase: GetPVSavingCardDataUseCase,
    getWeather: GetWeatherUseCase,
) : ViewModel() {
    /**
     * Fixed for the view model's lifetime; PVFragment adds it to the adapter once per view.
     */
    val cards: List<PVCard> = getPvCardUseCase()
    /**
     * The liveData builder passes on the use case's flow, which asLiveData collects only while the
     * result has active observers.
     */
    val usageCardData: LiveData<PVUsageCardData> = liveData { emitSource(getPVUsageCardDataUseCase().asLiveData()) }
    val savingCardData: LiveData<PVSavingCardData> = getPVSavingCardDataUseCase()
}
