package io.jalvolia.eliqmodels.login

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * The logged in user, as the users endpoint sends it and Room stores it. terms_accepted is the
 * version of the terms the user accepted.
 */
@Entity
@Serializable
data class UserModel(
    val client_id: Long,
    val created_date: String? = null,
    val email: String? = null,
    val ext_ref: String? = null,
    val forname: String? = null,
    @PrimaryKey val id: Int,
    val language_code: String? = null,
    val phone: String? = null,
    val surname: String? = null,
    val terms_accepted: String? = null,
    val name: String? = null,
    @Embedded val custom: Custom? = null,
)

/**
 * Forename and surname joined by a space, leaving out a missing part; when both are missing, the
 * single name field.
 */
fun UserModel.composeFullName(): String? =
    listOfNotNull(forname, surname).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { name }
