package io.jalvolia.core.ui_components

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.Loadable
import io.jalvolia.core.R
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.main_menu.TabBarActivity
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPrice
import io.jalvolia.core.main_menu.ui.home.cards.price.GetEnergyPriceCardDataUseCase
import io.jalvolia.core.price.DisplayedFuelPrice
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The home screen widget of today's energy price: the price of the current hour at the current
 * location, as the home screen's price card shows it. A tap opens the app. TabBarActivity enables
 * it only when app widgets are on and the price card is configured.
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
        // The price is loaded off the main thread; the broadcast stays alive until the widgets are drawn.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val price = getEnergyPriceCardDataUseCase()
                    .filterIsInstance<Loadable.Loaded<DailyEnergyPrice>>()
                    .first()
                    .data
                val views = buildViews(context, price)
                appWidgetIds.forEach { appWidgetManager.updateAppWidget(it, views) }
            } finally {
                pendingResult.finish()
            }
        }
    }

    private fun buildViews(context: Context, price: DailyEnergyPrice): RemoteViews {
        val texts = getTranslationUseCase().home_price_per_hour_card
        val current = (price as? DailyEnergyPrice.Data)?.currentPrice
        val openApp = PendingIntent.getActivity(
            context,
            0,
            Intent(context, TabBarActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE,
        )
        return RemoteViews(context.packageName, R.layout.widget_price).apply {
            setTextViewText(R.id.tvHeader, texts.header)
            setTextViewText(R.id.tvLocation, getLocationUseCase.getCurrentLocation()?.name.orEmpty())
            setTextViewText(R.id.tvPrice, current?.let { DisplayedFuelPrice(it.priceKwh).asString() } ?: texts.no_data)
            setTextViewText(
                R.id.tvPriceDescription,
                current?.let {
                    val hour = DateTimeFormatter.ofPattern(context.getString(R.string.custom_hour_date_format)).format(it.time)
                    if (texts.price_at.contains("{{value}}")) texts.price_at.replace("{{value}}", hour)
                    else texts.price_at + " " + hour
                }.orEmpty(),
            )
            setOnClickPendingIntent(R.id.widgetRoot, openApp)
        }
    }
}
