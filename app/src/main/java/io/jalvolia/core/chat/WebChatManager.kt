package io.jalvolia.core.chat

import android.app.Activity
import android.content.Intent
import io.jalvolia.core.ui_components.web.ui.WebViewActivity
import io.jalvolia.eliqmodels.dep.ChatType

/** A chat that is a web page: shown in the app's web view. */
class WebChatManager : ChatManager {
    override val type = ChatType.WEB_BASED

    override fun show(activity: Activity, url: String, title: String) {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title)
        )
    }
}
