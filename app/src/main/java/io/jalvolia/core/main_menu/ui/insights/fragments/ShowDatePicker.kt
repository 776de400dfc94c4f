package io.jalvolia.core.main_menu.ui.insights.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

internal fun Fragment.showDatePicker(onDateSelect: (LocalDate) -> Unit) = MaterialDatePicker
    .Builder.datePicker().build().run {
        addOnPositiveButtonClickListener {
            onDateSelect(localDate(it))
        }
        show(parentFragmentManager, null)
    }

/**
 * The day is taken in UTC, as the picker reports UTC midnight, e.g. 0 millis gives 1970-01-01.
 */
private fun localDate(millis: Long): LocalDate = Instant.ofEpochMilli(millis)
    .atZone(ZoneOffset.UTC).toLocalDate()
