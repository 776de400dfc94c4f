/*
 * Describes one budget: whether it is on, its limit and suggested limit, unit, fuel and optional
 * status.
 */
package io.jalvolia.eliqmodels.budget

import com.google.gson.annotations.SerializedName
import io.jalvolia.eliqmodels.fuel.FuelType
import java.io.Serializable

data class BudgetsItem(
    val enabled: Boolean,
    val limit: Double,
    val suggested_limit: Double,
    val resolution: String,
    val status: Status?,
    val type: Type,
    val unit: String,
    val fuel: FuelType
) : Serializable {
    enum class Type {
        /**
         * Gson maps the wire value budget_weekly to Weekly, and budget_monthly to Monthly below.
         */
        @SerializedName("budget_weekly")
        Weekly,

        @SerializedName("budget_monthly")
        Monthly;

        /**
         * Gives the resolution word for each type; for example, Monthly yields "month".
         */
        fun toResolution(): String = when (this) {
            Weekly -> "week"
            Monthly -> "month"
        }
    }
}
