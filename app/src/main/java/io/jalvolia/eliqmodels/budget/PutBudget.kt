package io.jalvolia.eliqmodels.budget

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body that sets a budget: enabled with a limit, or disabled.
 */
@Serializable
data class PutBudget(
    @SerializedName("enabled") @SerialName("enabled") val isEnabled: Boolean,
    @SerializedName("limit") @SerialName("limit") val amount: Double,
)
