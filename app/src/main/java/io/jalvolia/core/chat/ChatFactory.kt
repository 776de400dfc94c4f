/*
 * Maps the configured ChatType to a ChatManager; each new ChatType value needs a branch here.
 */
package io.jalvolia.core.chat

import io.jalvolia.eliqmodels.dep.ChatType

class ChatFactory(private val type: ChatType) {
    fun createInstance(): ChatManager {
        return when (type) {
            ChatType.WEB_BASED -> WebChatManager()
            ChatType.NONE -> NoneChatManager()
        }
    }
}
