/*
 * Chart marker that shows the consumption, production, forecast, price and temperature held in the
 * highlighted entry's MarkerData, titled from labels by the entry's x position. refreshContent
 * fills each value text, hides each row whose value is null or zero, and hides the whole card when
 * no row is left. Only then does it hand over to the base MarkerView. Value rows use the chart's
 * ConsumptionUnit, while price and temperature append their string-resource units.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.view.View
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.textview.MaterialTextView

import io.jalvolia.core.R
import io.jalvolia.core.manager.MarkerData
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

class CustomMarkerViewAllValues(context: Context, private val forecastTranslation: String, private val labels: List<String>, private val unit: ConsumptionUnit) : MarkerView(context, R.layout.graph_marker_view_all_values) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // A missing payload, or one that is not MarkerData, gives null here. Every value text
        // below then becomes an empty string and every row counts as null-or-zero.
        val data = e.data as? MarkerData
        findViewById<TextView>(R.id.valueConsumption)?.text = formatValue(data?.consumption)
        findViewById<TextView>(R.id.valueProduction)?.text = formatValue(data?.production)
        findViewById<TextView>(R.id.valueForecast)?.text = formatValue(data?.forecast)
        findViewById<TextView>(R.id.valuePrice)?.text = formatPrice(data?.price, R.string.priceUnit)
        findViewById<TextView>(R.id.valueTemperature)?.text = formatTemperature(data?.temperature, R.string.temperatureUnit)
        findViewById<TextView>(R.id.tvForecast)?.text = forecastTranslation
        findViewById<TextView>(R.id.tvTemperatureForecast)?.text = forecastTranslation
        findViewById<View>(R.id.rowConsumption)?.visibleIf(data?.consumption?.isNonZero())
        findViewById<View>(R.id.rowProduction)?.visibleIf(data?.production?.isNonZero())
        findViewById<View>(R.id.rowForecast)?.visibleIf(data?.forecast?.isNonZero())
        findViewById<View>(R.id.rowPrice)?.visibleIf(data?.price?.isNonZero())
        findViewById<View>(R.id.rowTemperature)?.visibleIf(data?.temperature?.isNonZero())
        findViewById<View>(R.id.tvTemperatureForecast)?.visibleIf(data?.isFuture)
        // x is truncated to an index, so x = 3.0 picks labels[3]; an index outside labels gives an
        // empty title.
        findViewById<MaterialTextView>(R.id.tvTitle)?.text = labels.getOrElse(e.x.toInt()) { "" }

        // The card is only shown when at least one value is non-zero
        val visibilityList = listOf(data?.consumption, data?.production, data?.forecast, data?.price, data?.temperature)
            .map { it.isNonZero() }
        findViewById<View>(R.id.cardView)?.visibleIf(visibilityList.contains(true))

        // Called last because the base refreshContent measures and lays out the marker, which must
        // see the new texts and row visibility.
        super.refreshContent(e, highlight)
    }

    private fun formatValue(value: Float?): String {
        value ?: return ""
        return Utilities.getFormattedValue(value.toDouble(), unit, resources, getFractions(value))
    }

    private fun formatPrice(value: Float?, unit: Int): String {
        value ?: return ""
        return "${Utilities.getFormattedValue(value.toDouble(), getFractions(value))} ${resources.getString(unit)}"
    }

    private fun formatTemperature(value: Float?, unit: Int): String {
        value ?: return ""
        return "${Utilities.getFormattedValue(value.toDouble(), 0)} ${resources.getString(unit)}"
    }

    /**
     * Null and 0f both count as no value, so a genuine zero reading hides its row.
     */
    private fun Float?.isNonZero() = this != null && this != 0.0f

    /**
     * Centres the marker over the point and places it above it: a 200×80 marker is shifted by
     * (-100, -80).
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(), -height.toFloat())

    /**
     * Decimal places shrink as the value grows: 5.3 keeps 2, 42.0 keeps 1, 150.0 keeps 0. Negative
     * values fall in the first branch and keep 2.
     */
    private fun getFractions(value: Float): Int = when {
        value < 10 -> 2
        value < 100 -> 1
        else -> 0
    }
}
