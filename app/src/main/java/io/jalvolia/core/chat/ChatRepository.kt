/*
 * fetchChatData starts loading; its outcome arrives on the result flow.
 */
package io.jalvolia.core.chat

import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    suspend fun fetchChatData()
    val result: Flow<ChatResult>
    val chatManager: ChatManager
}
