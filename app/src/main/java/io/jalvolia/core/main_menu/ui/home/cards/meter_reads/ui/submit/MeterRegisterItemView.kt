/*
 * Binds one RegisterUI to its row: the title, a last-read line, and a text input. The input
 * reports every change to the listener and shows a local validation message for text that is not a
 * valid read.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import io.jalvolia.core.databinding.MeterRegisterItemBinding
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.RegisterUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.getTypeTranslation
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.extensions.getOrKey

/** One register on the submit screen: its name, its last read and the input of the new read. */
class MeterRegisterItemView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = MeterRegisterItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun initData(register: RegisterUI, translation: Map<String, String>, listener: OnMeterTextCompleteListener) = with(binding) {
        tvRegisterTitle.text = translation.getTypeTranslation(register.type)
        // Already submitted takes precedence over the last read; a last read is shown as a whole
        // number, so 1234.7 becomes 1234.
        tvLastRead.text = when {
            register.alreadySubmitted -> translation.getOrKey("already_submitted")
            register.lastRead == null -> translation.getOrKey("no_previous_read")
            else -> "${translation.getOrKey("last_read")} ${register.lastRead.toLong()}" +
                (register.lastReadDate?.let { " (${EliqDateTimeFormatter.getFormattedDate(it)})" } ?: "")
        }
        // Allows one character more than the dial has, so an overlong read can be typed and gets
        // the validation message instead of being cut off; with 5 digits, "123456" is flagged.
        etRead.filters = arrayOf(InputFilter.LengthFilter(register.digits + 1))
        etRead.doAfterTextChanged {
            val text = it?.toString().orEmpty()
            // The register's digits, whole numbers only; anything else is refused and said so.
            tvValidation.text = if (text.isEmpty() || (text.length <= register.digits && text.all(Char::isDigit))) "" else translation.getOrKey("local_validation_message")
            // Called for invalid text too; the listener does its own check.
            listener.onTextComplete(text, register)
        }
    }
}
