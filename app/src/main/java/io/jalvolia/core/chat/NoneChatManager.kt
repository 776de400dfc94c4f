package io.jalvolia.core.chat

import android.app.Activity
import io.jalvolia.eliqmodels.dep.ChatType

/** No chat is configured: there is nothing to show. */
class NoneChatManager : ChatManager {
    override val type = ChatType.NONE

    override fun show(activity: Activity, url: String, title: String) = Unit
}
