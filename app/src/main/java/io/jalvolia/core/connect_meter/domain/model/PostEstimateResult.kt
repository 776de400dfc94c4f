package io.jalvolia.core.connect_meter.domain.model

import io.jalvolia.eliqmodels.estimate.Estimate

/** A posted yearly estimate as the backend kept it, or a failure. */
sealed class PostEstimateResult {
    data class Success(val data: Estimate) : PostEstimateResult()
    data object Error : PostEstimateResult()
}
