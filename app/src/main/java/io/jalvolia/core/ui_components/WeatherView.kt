/*
 * setValue stores the weather and shows the chip, and each of its two parts, only for the data
 * that is present. A later tap reads that stored weather. A tap runs the analytics listener first,
 * which does nothing until one is set, and then builds the dialog from the translation's weather
 * texts.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.databinding.ViewWeatherBinding
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.weather.domain.model.Weather
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.eliqmodels.translation.replacePlaceholder
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * The weather chip of the home screen: the temperature and the condition's icon. It stays hidden
 * without weather; a tap reports it and explains the weather in a dialog.
 */
@AndroidEntryPoint(LinearLayout::class)
class WeatherView(
    context: Context,
    attrs: AttributeSet? = null,
) : Hilt_WeatherView(context, attrs) {

    @Inject
    lateinit var translation: Translation

    private val binding = ViewWeatherBinding.inflate(LayoutInflater.from(context), this, true)
    private var analyticsListener: () -> Unit = {}
    private var weather: Weather? = null

    /**
     * Stays hidden until setValue gets weather with a temperature or a condition.
     */
    init {
        isVisible = false
        setOnClickListener {
            analyticsListener()
            showWeatherDialog()
        }
    }

    fun setAnalyticsListener(listener: () -> Unit) {
        analyticsListener = listener
    }

    fun setValue(weather: Weather?) {
        this.weather = weather
        // For example, temperature 21.6 and no condition: the chip shows "22°" and the icon view
        // is hidden.
        isVisible = weather?.temperature != null || weather?.condition != null
        binding.tvTemperature.isVisible = weather?.temperature != null
        binding.tvTemperature.text = weather?.temperature?.let(::degrees)
        binding.ivCondition.isVisible = weather?.condition != null
        // With no condition Glide is not called, so an earlier icon stays in the view, hidden.
        weather?.condition?.let { Glide.with(this).load(it.icon).into(binding.ivCondition) }
    }

    private fun showWeatherDialog() {
        // A tap before any weather has been set opens no dialog.
        val weather = weather ?: return
        val texts = translation.weather
        DialogFactory.buildWeatherDialog(
            context,
            texts.getOrKey("title"),
            weather.temperature?.let { texts.getOrKey("temperature").replacePlaceholder("value", degrees(it)) },
            weather.condition?.let { texts.getOrKey(it.id) },
            texts.getOrKey("provider"),
        ).show()
    }

    /**
     * roundToInt rounds halves up, so 21.5 gives "22°" and -0.5 gives "0°".
     */
    private fun degrees(temperature: Double) = "${temperature.roundToInt()}°"
}
