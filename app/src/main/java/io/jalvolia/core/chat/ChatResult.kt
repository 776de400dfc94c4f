/*
 * Outcome of a chat fetch: either the web chat response or a failure.
 */
package io.jalvolia.core.chat

import io.jalvolia.eliqmodels.chat.ChatWebResponse

sealed class ChatResult {
    data class WebChat(val data: ChatWebResponse) : ChatResult()
    data object Error : ChatResult()
}
