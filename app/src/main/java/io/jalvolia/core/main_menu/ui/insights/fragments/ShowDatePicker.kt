package io.jalvolia.core.main_menu.ui.insights.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

internal fun Fragment.showDatePicker(onDateSelect: (LocalDate) -> Unit) = MaterialDatePicker
    .Builder.datePicker().build().run {
        addOnPositiveButtonClickListener {
            onDateSelect(localDate(it))
        }
        show(parentFragmentManager, null)
    }

/**
 * The day is taken in the device's default zone, e.g. 0 millis gives 1970-01-01 in UTC.
 */
private fun localDate(millis: Long): LocalDate = Instant.ofEpochMilli(millis)
    .atZone(ZoneId.systemDefault()).toLocalDate()
