/*
 * Keeps a numeric text field and a seek bar in step around one clamped integer value. Both input
 * paths feed updateCurrent, which clamps the value to the current limits, stores it and notifies
 * the listener only when it changes. Each path then writes the corrected value back to the other
 * control. The limits start at 0..100 with a value of 50, and updateLimits replaces them.
 */
package io.jalvolia.core.ev.presentation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import io.jalvolia.core.databinding.EditTextSliderBinding

class EditTextSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: EditTextSliderBinding =
        EditTextSliderBinding.inflate(LayoutInflater.from(context), this, true)

    var currentValue = 50
        private set

    private var minValue = 0
    private var maxValue = 100

    private var listener: ((Value: Int) -> Unit)? = null

    init {
        initTextField()
        initSeekBar()
    }

    private fun initTextField() {
        binding.tvValue.setText(currentValue.toString())

        binding.tvValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Text that is empty, null or not an integer counts as minValue.
                val newValue = editable.toIntValue(minValue)
                val previousValue = currentValue
                // Writing back to the editable fires this watcher again. On that pass the text
                // already equals the stored value, so nothing is replaced and the loop ends.
                // Example with limits 0..100: typing 150 stores 100 and rewrites the field to 100.
                updateCurrent(newValue).let { correctedValue ->
                    if (previousValue != currentValue || newValue != correctedValue) {
                        editable?.replace(0, editable.length, correctedValue.toString())
                        binding.seekBar.progress = correctedValue
                    }
                }

            }
        })
    }

    private fun initSeekBar() {
        binding.seekBar.progress = currentValue
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, newValue: Int, fromUser: Boolean) {
                // Progress set from code arrives with fromUser false, so the write-back below does
                // not enter this branch again.
                if (fromUser) {
                    val previousValue = currentValue
                    updateCurrent(newValue).let { correctedValue ->
                        if (previousValue != currentValue) {
                            binding.tvValue.setText(correctedValue.toString())
                        }
                        if (seekBar.progress != currentValue) {
                            binding.seekBar.progress = correctedValue
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar) {

            }

            override fun onStopTrackingTouch(p0: SeekBar) {

            }

        })
    }

    /**
     * Example: with limits 0..100, 120 becomes 100 and -5 becomes 0. The listener fires only if
     * the result differs from the stored value.
     */
    private fun updateCurrent(newValue: Int): Int {
        var value = newValue

        if (value < minValue) value = minValue
        else if (value > maxValue) value = maxValue

        if (value != currentValue) {
            currentValue = value
            listener?.invoke(currentValue)
        }

        return currentValue
    }

    fun Editable?.toIntValue(defaultValue: Int) =
        try {
            this?.toString()?.toInt() ?: defaultValue
        } catch (e: NumberFormatException) {
            defaultValue
        }

    fun updateLimits(min: Int, max: Int, current: Int = currentValue) {
        minValue = min
        maxValue = max

        // setText runs the text watcher synchronously. The watcher clamps current to the new
        // limits and updates currentValue before the seek bar line reads it.
        binding.tvValue.setText(current.toString())
        binding.seekBar.progress = currentValue
    }

    fun setOnNewValueListener(listener: (Value: Int) -> Unit) {
        this.listener = listener
    }

}
