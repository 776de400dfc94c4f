package io.jalvolia.core.chat

import android.app.Activity
import io.jalvolia.eliqmodels.dep.ChatType

/** Opens the chat of the configured chat type (ChatFactory picks the manager). */
interface ChatManager {
    val type: ChatType

    fun show(activity: Activity, url: String, title: String)
}
