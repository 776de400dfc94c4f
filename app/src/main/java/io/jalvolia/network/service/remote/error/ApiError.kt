package io.jalvolia.network.service.remote.error

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The error body the API sends with a 4xx or 5xx, parsed by whichever converter the client uses
 * (parseErrorBody), so it carries both Gson and kotlinx names. The app also builds one itself for
 * failures that have no body (handleError, buildApiError, empty responses).
 *
 * Every parameter has a default, so Kotlin also gives it a no-argument constructor: Gson uses that
 * one, and a key missing from the JSON keeps its default with either converter.
 */
@Serializable
data class ApiError(
    @SerializedName("status") @SerialName("status")
    val status: String? = null,
    @SerializedName("title") @SerialName("title")
    val title: String? = null,
    @SerializedName("error_message") @SerialName("error_message")
    val errorMessage: String? = null,
    @SerializedName("error_description") @SerialName("error_description")
    val errorDescription: String? = null,
    @SerializedName("message") @SerialName("message")
    val message: String = "",
    @SerializedName("type") @SerialName("type")
    val type: String = "",
    @SerializedName("category") @SerialName("category")
    val category: String = "",
    @SerializedName("transaction_id") @SerialName("transaction_id")
    val transactionId: String = "",
    @SerializedName("description") @SerialName("description")
    val description: String = "",
    @SerializedName("code") @SerialName("code")
    val code: String = "",
)
