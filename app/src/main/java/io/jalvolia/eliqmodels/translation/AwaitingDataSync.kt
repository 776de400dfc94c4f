package io.jalvolia.eliqmodels.translation

/**
 * Texts of the notice shown while the first data is synced (group awaiting_data_sync). A key
 * missing from the JSON stays null, so the caller can show the key instead.
 */
data class AwaitingDataSync(
    val title: String? = null,
    val body: String? = null,
)
