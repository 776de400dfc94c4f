package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

import io.jalvolia.eliqmodels.meters.MeterHistory
import io.jalvolia.eliqmodels.meters.PostMeterRead
import io.jalvolia.eliqmodels.meters.SubmittableMeters

/** The registers of a meter that take a read, or why they could not be fetched. */
sealed class SubmittableMeterResponse {
    data class Success(val data: SubmittableMeters) : SubmittableMeterResponse()
    data class Error(val message: String) : SubmittableMeterResponse()
}

/** The reads a meter had, or why they could not be fetched. */
sealed class MeterHistoryResponse {
    data class Success(val data: List<MeterHistory>) : MeterHistoryResponse()
    data class Error(val message: String) : MeterHistoryResponse()
}

/** A submitted (or only validated) read: accepted, refused with the backend's findings, or failed. */
sealed class PostMeterReadResult {
    data class Success(val data: PostMeterRead) : PostMeterReadResult()
    data class Error(val error: List<PostMeterReadErrorUI>) : PostMeterReadResult()
    data class GeneralError(val message: String) : PostMeterReadResult()
}

/** The home meter-read card: loading, no meter to read, or the meters that take reads. */
sealed class MeterReadCardData {
    data object Loading : MeterReadCardData()
    data object NoData : MeterReadCardData()
    data class Data(val devices: List<SMRDeviceUI>, val hasHistoryLink: Boolean = false) : MeterReadCardData()
}
