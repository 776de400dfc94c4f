package io.jalvolia.eliqmodels.billing

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * A billing account of a user or a location, as the service sends it and Room stores it.
 */
@Entity
@Serializable
data class BillingAccount(
    val ext_ref: String,
    @PrimaryKey val id: String,
    val user_ref: String,
    val billing_details: BillingDetails? = null,
)
