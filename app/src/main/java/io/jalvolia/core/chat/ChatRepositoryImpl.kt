/*
 * Branches on the manager's ChatType: web-based chat fetches a URL through ChatDataSource, and any
 * other type emits Error. Every outcome goes to a shared flow that is exposed as result.
 */
package io.jalvolia.core.chat

import io.jalvolia.eliqmodels.dep.ChatType
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ChatRepositoryImpl @Inject constructor(
    override val chatManager: ChatManager,
    private val chatDataSource: ChatDataSource
) : ChatRepository {

    /**
     * With no replay or buffer, emit waits for the current collectors, and the value is lost if
     * none are collecting, so subscribe to result before calling fetchChatData.
     */
    private val chatResult = MutableSharedFlow<ChatResult>()

    private suspend fun getChatUrl() {
        val chatWebUrl = chatDataSource.getChatWebUrl()
        if (chatWebUrl is ApiResult.Success) {
            chatResult.emit(
                ChatResult.WebChat(chatWebUrl.data)
            )
        } else {
            chatResult.emit(ChatResult.Error)
        }
    }

    override suspend fun fetchChatData() {
        when (chatManager.type) {
            ChatType.WEB_BASED -> {
                getChatUrl()
            }
            else -> {
                chatResult.emit(ChatResult.Error)
            }
        }
    }

    override val result: Flow<ChatResult>
        get() = chatResult

}
