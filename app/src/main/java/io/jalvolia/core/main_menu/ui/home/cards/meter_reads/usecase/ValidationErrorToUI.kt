package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterErrorSeverity
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.PostMeterReadErrorUI
import io.jalvolia.eliqmodels.meters.ValidationError

/** The backend's findings about a submitted read, as the submit screen shows them. */
fun List<ValidationError>.toUI(): List<PostMeterReadErrorUI> = map {
    PostMeterReadErrorUI(it.code, it.type, it.input, MeterErrorSeverity.fromRemote(it.severity), it.description)
}
