package io.jalvolia.eliqmodels.chat

/**
 * The address of the web based chat.
 */
data class ChatWebResponse(
    val url: String,
)
