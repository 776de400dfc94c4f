/*
 * Refreshes the widget when the system asks. onUpdate keeps the broadcast alive with goAsync, then
 * on an IO coroutine finds the current location, then the first loaded price, and pushes one
 * RemoteViews built by views to every given widget id. The title always comes from the
 * translation. The price and its hour appear only when a current price exists; otherwise the
 * widget shows "-" and the no-data text. Finishing the pending result must stay the last step.
 */
package io.jalvolia.core.ui_components

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.Loadable
import io.jalvolia.core.R
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPrice
import io.jalvolia.core.main_menu.ui.home.cards.price.GetEnergyPriceCardDataUseCase
import io.jalvolia.core.price.DisplayedFuelPrice
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The home-screen widget with the electricity price of this hour at the current location, as the
 * home price card shows it. TabBarActivity enables it where the features toggle and the config's
 * DAILY_ENERGY_PRICE card allow.
 */
@AndroidEntryPoint(AppWidgetProvider::class)
class PriceWidget : Hilt_PriceWidget() {

    @Inject
    internal lateinit var getEnergyPriceCardDataUseCase: GetEnergyPriceCardDataUseCase

    @Inject
    lateinit var getLocationUseCase: GetLocationUseCase

    @Inject
    lateinit var getTranslationUseCase: GetTranslationUseCase

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Without goAsync the receiver could be torn down as soon as onUpdate returns, before the
        // coroutine has finished.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val price = getLocationUseCase.getCurrentLocation()?.let {
                    // Skips loading emissions and takes the first loaded one; a flow that ends
                    // without one gives null.
                    getEnergyPriceCardDataUseCase().firstOrNull { it is Loadable.Loaded }
                }
                appWidgetManager.updateAppWidget(appWidgetIds, views(context, (price as? Loadable.Loaded)?.data))
            } finally {
                // In finally, so the broadcast is released even when a lookup throws.
                pendingResult.finish()
            }
        }
    }

    private fun views(context: Context, price: DailyEnergyPrice?): RemoteViews {
        val translation = getTranslationUseCase().home_price_per_hour_card
        // Only the Data variant carries a current price; any other value falls back to the
        // placeholder texts.
        val current = (price as? DailyEnergyPrice.Data)?.currentPrice
        return RemoteViews(context.packageName, R.layout.widget_price).apply {
            setTextViewText(R.id.tvTitle, translation.header)
            setTextViewText(R.id.tvPrice, current?.let { DisplayedFuelPrice(it.priceKwh).asString() } ?: "-")
            setTextViewText(
                R.id.tvPriceDescription,
                current?.let {
                    val hour = DateTimeFormatter.ofPattern(context.getString(R.string.custom_hour_date_format)).format(it.time)
                    // The translation marks where the formatted hour goes with {{value}}.
                    translation.price_at.replace("{{value}}", hour)
                } ?: translation.no_data,
            )
        }
    }
}
