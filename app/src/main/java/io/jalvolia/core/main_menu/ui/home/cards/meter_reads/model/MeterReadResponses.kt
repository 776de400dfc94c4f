package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model

import io.jalvolia.eliqmodels.meters.MeterHistory
import io.jalvolia.eliqmodels.meters.PostMeterRead
import io.jalvolia.eliqmodels.meters.SubmittableMeters

sealed interface SubmittableMeterResponse {
    data class Success(val data: SubmittableMeters) : SubmittableMeterResponse
    data class Error(val message: String?) : SubmittableMeterResponse
}

sealed interface MeterHistoryResponse {
    data class Success(val data: List<MeterHistory>) : MeterHistoryResponse
    data class Error(val message: String?) : MeterHistoryResponse
}

/** A posted read: accepted, refused with the service's findings, or failed. */
sealed interface PostMeterReadResult {
    data class Success(val postItem: PostMeterRead) : PostMeterReadResult
    data class Error(val errors: List<PostMeterReadErrorUI>) : PostMeterReadResult
    data class GeneralError(val message: String?) : PostMeterReadResult
}
