package io.jalvolia.core.login.domain.model

/**
 * The custom message a screen may show (before or after login): an underlined entry text that
 * opens a dialog with the whole message, and optionally a link.
 */
sealed class CustomMessageUi {

    data object NoMessage : CustomMessageUi()

    /**
     * [urlSetup] is the link's label and address.
     */
    data class Message(
        val title: String,
        val subTitle: String,
        val message: String,
        val button: String,
        val urlSetup: Pair<String, String>? = null,
    ) : CustomMessageUi() {
        /** The text shown on the screen; tapping it opens the dialog. */
        val entryText: String get() = subTitle

        /** The dialog's text. */
        val description: String get() = message

        /** The dialog's link, if any. */
        val url: Pair<String, String>? get() = urlSetup

        /** The dialog's button text. */
        val ok: String get() = button
    }
}
