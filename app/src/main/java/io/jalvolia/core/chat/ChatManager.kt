package io.jalvolia.core.chat

import io.jalvolia.eliqmodels.dep.ChatType

/**
 * The chat the app-structure config picks (ChatFactory creates it); ChatRepositoryImpl fetches
 * what its type needs.
 */
interface ChatManager {
    val type: ChatType
}

/** Chat in a web page whose address the backend gives (ChatDataSource.getChatWebUrl). */
class WebChatManager : ChatManager {
    override val type = ChatType.WEB_BASED
}

/** No chat is offered. */
class NoneChatManager : ChatManager {
    override val type = ChatType.NONE
}
