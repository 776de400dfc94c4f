package io.jalvolia.eliqmodels.budget

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.time.LocalDateTime

/**
 * The state of a budget in its current period. Serializable because a BudgetsItem travels in an
 * intent.
 */
data class Status(
    val code: Code?,
    @SerializedName("period_start") val periodStart: LocalDateTime?,
) : Serializable {
    enum class Code {
        @SerializedName("not_ok") NotOk,
    }
}
