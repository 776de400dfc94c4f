package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.RegisterUI

/** Told the text of a register's input each time it changes. */
interface OnMeterTextCompleteListener {
    fun onTextComplete(text: String, register: RegisterUI)
}
