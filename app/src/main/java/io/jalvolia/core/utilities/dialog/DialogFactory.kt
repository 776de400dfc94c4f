/*
 * Builds the app's AlertDialogs from view-binding layouts, each wrapped in a ContextThemeWrapper
 * with EliqDialogTheme. Each builder inflates a layout, fills texts from arguments or from the
 * context's translation, and hides optional views whose input is null. It then creates the dialog
 * and wires buttons that dismiss it and call caller-supplied listeners. Builders return the dialog
 * unshown, so callers must call show(), except showHelpDialog, which shows it itself. Several
 * builders delegate to others: the error builders pass through buildInfoDialog, and logout passes
 * through buildConfirmDialog.
 */
package io.jalvolia.core.utilities.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import io.jalvolia.core.R
import io.jalvolia.core.databinding.DialogConfirmBinding
import io.jalvolia.core.databinding.DialogHelpBinding
import io.jalvolia.core.databinding.DialogInfoBinding
import io.jalvolia.core.databinding.DialogInfoSimpleBinding
import io.jalvolia.core.databinding.DialogInfoSolarBinding
import io.jalvolia.core.databinding.DialogReadItemBinding
import io.jalvolia.core.databinding.DialogSubmitReadBinding
import io.jalvolia.core.databinding.DialogSubmitReadWarningBinding
import io.jalvolia.core.databinding.DialogTermsAndConditionsBinding
import io.jalvolia.core.databinding.DialogWeatherBinding
import io.jalvolia.core.databinding.TermsDialogLinkItemBinding
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterErrorSeverity
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.PostMeterReadErrorUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.getTitle
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.getTypeTranslation
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.fromHtml
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.getTranslation
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.meters.PostRegister
import io.jalvolia.eliqmodels.translation.Translation

/**
 * A stateless singleton: every call inflates a fresh layout and creates a new dialog, so nothing
 * is shared between dialogs.
 */
object DialogFactory {

    /**
     * Default button texts come from the context's translation and are read when the call is made.
     * Because title is nullable and assigned directly, passing null leaves the title view with no
     * text rather than hiding it.
     */
    fun buildConfirmDialog(context: Context,
                           title: String? = null,
                           message: String,
                           @DrawableRes icon: Int? = null,
                           positiveButtonText: String = context.getTranslation().common.ok,
                           negativeButtonText: String = context.getTranslation().common.button_cancel,
                           positiveClickListener: ((View) -> Unit) = {},
                           negativeClickListener: ((View) -> Unit) = {},
                           cancelable: Boolean = true
    ): AlertDialog {
        val layout = DialogConfirmBinding.inflate(LayoutInflater.from(context), null, false)

        layout.title.text = title
        layout.message.text = message
        // The icon view is only made visible when a drawable is given; otherwise it keeps whatever
        // visibility the layout declares.
        if (icon != null) {
            layout.icon.setImageResource(icon)
            layout.icon.visibility = View.VISIBLE
        }

        layout.positiveButton.text = positiveButtonText
        layout.negativeButton.text = negativeButtonText
 
       // The dialog is created before the click listeners are set, because those listeners need a
       // reference to it in order to dismiss it.
       val alertDialog = AlertDialog
           .Builder(ContextThemeWrapper(context,R.style.EliqDialogTheme))
            .setView(layout.root)
            .setCancelable(cancelable)
            .setCancelable(false)
            .create()

        // The caller's listener runs before dismiss here, so it still sees the dialog open; the
        // info dialog below uses the opposite order.
        layout.positiveButton.setOnClickListener {
            positiveClickListener(it)
            alertDialog.dismiss()
        }
        layout.negativeButton.setOnClickListener {
            negativeClickListener(it)
            alertDialog.dismiss()
        }

        return alertDialog
    }

    /**
     * Convenience overload that wraps the plain message in a SpannableStringBuilder and delegates,
     * so both overloads share one layout path.
     */
    fun buildInfoDialog(context: Context,
                        type: Type,
                        title: String? = null,
                        message: String,
                        link: Pair<String, String>? = null,
                        positiveButtonText: String? = context.getTranslation().common.ok,
                        positiveClickListener: ((View) -> Unit) = {}
    ): AlertDialog {

        return buildInfoDialog(context, type, title, SpannableStringBuilder(message), link, positiveButtonText, positiveClickListener)
    }

    /**
     * Builds a one-button dialog whose icon depends on type and which may carry a link button.
     * Cancelation is turned off after create(), so only the positive button closes it.
     */
    fun buildInfoDialog(context: Context,
                        type: Type,
                        title: String? = null,
                        message: SpannableStringBuilder,
                        link: Pair<String, String>? = null,
                        positiveButtonText: String? = context.getTranslation().common.ok,
                        positiveClickListener: ((View) -> Unit) = {}
    ): AlertDialog {

        val alertDialogBuilder = AlertDialog
            .Builder(ContextThemeWrapper(context,R.style.EliqDialogTheme))

        val layout = DialogInfoBinding.inflate(LayoutInflater.from(context))
        alertDialogBuilder.setView(layout.root)
        // A null title removes the title view instead of leaving an empty line in the layout.
        if (title != null) {
            layout.title.text = title
        } else {
            layout.title.remove()
        }
        layout.message.text = message
        layout.positiveButton.text = positiveButtonText

        // Visibility is set before the link is applied, so a null link keeps the button hidden and
        // no click listener is attached.
        layout.dialogLinkButton.visibleIf(link != null)

        link?.let {
            // The pair is (shown title, URL); the title is also passed to openWeb along with the
            // URL.
            val (linkTitle, linkUrl) = it
            layout.dialogLinkButton.text = linkTitle
            layout.dialogLinkButton.setOnClickListener {
                Utilities.openWeb(context, linkUrl, linkTitle )
            }
        }

        // The exhaustive when picks the icon: SUCCESS uses popup_success, INFO uses popup_fail and
        // NONE hides the icon view.
        when(type) {
            Type.SUCCESS -> layout.ivIcon.setBackgroundResource(R.drawable.popup_success)
            Type.INFO -> layout.ivIcon.setBackgroundResource(R.drawable.popup_fail)
            Type.NONE ->  layout.ivIcon.visibility = View.GONE
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.setCancelable(false)
        // Dismiss runs first, then the caller's listener, so the listener may safely open another
        // dialog.
        layout.positiveButton.setOnClickListener { alertDialog.dismiss(); positiveClickListener(it) }

        return alertDialog
    }

    /**
     * The String overload wraps the message and reuses the Spanned version.
     */
    fun buildInfoSimpleDialog(context: Context, title: String, message: String): AlertDialog =
        buildInfoSimpleDialog(context, title, SpannableStringBuilder(message))

    fun buildInfoSimpleDialog(context: Context, title: String, message: Spanned): AlertDialog {
        val layout = DialogInfoSimpleBinding.inflate(LayoutInflater.from(context), null, false)

        // An empty title hides the title view, while any non-empty text, even a single space,
        // keeps it visible.
        layout.tvTitle.also {
            it.text = title
            it.visibleIf(title.isNotEmpty())
        }
        layout.tvDescription.text = message
        // The close cross has no text, so its content description is taken from the translation
        // for accessibility.
        layout.ivCross.contentDescription = context.getTranslation().common.button_close

        val alertDialog = AlertDialog
            .Builder(ContextThemeWrapper(context,R.style.EliqDialogTheme))
            .setView(layout.root)
            .create()

        layout.ivCross.setOnClickListener {
            alertDialog.dismiss()
        }
        // A transparent window background means only the inflated layout's own background is
        // drawn. The same call appears in most builders below.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }

    /**
     * Every parameter has a translated default, so buildGeneralErrorDialog(context) alone gives
     * the generic error dialog with the INFO icon.
     */
    fun buildGeneralErrorDialog(context: Context,
                                   title: String = context.getTranslation().common.error,
                                   message: String = context.getTranslation().common.general_error,
                                   link: Pair<String, String>? = null,
                                   positiveButtonText: String? = context.getTranslation().common.ok,
                                   positiveClickListener: ((View) -> Unit) = {}): AlertDialog {

        return buildInfoDialog(context, Type.INFO, title, message, link, positiveButtonText, positiveClickListener)
    }

    fun buildErrorDialog(context: Context,
                         errorMessage: String? = null,
                         positiveClickListener: ((View) -> Unit) = {}): AlertDialog {
        // A null errorMessage falls back to common.general_error, and the title is always
        // common.error.
        return buildGeneralErrorDialog(context,
            context.getTranslation().common.error,
            errorMessage ?: context.getTranslation().common.general_error,
            positiveClickListener = positiveClickListener)
    }

    /**
     * Reuses the confirm dialog with logout texts. The logout listener is bound to the positive
     * button, and the negative button keeps the default no-op.
     */
    fun buildLogoutDialog(context: Context, onLogoutListener: (View) -> Unit): AlertDialog {
         return buildConfirmDialog(context = context,
             title = context.getTranslation().common.button_logout,
             message = context.getTranslation().sign_out_prompt.are_you_sure_you_want_to_logout,
             positiveButtonText = context.getTranslation().sign_out_prompt.yes_logout,
             negativeButtonText = context.getTranslation().sign_out_prompt.cancel,
             positiveClickListener = onLogoutListener).apply {
            // window is available once the dialog has been created, so the slide animation is set
            // on the returned instance before it is ever shown.
            window?.attributes?.windowAnimations = R.style.SlidingDialogAnimation
        }
    }

    fun buildTermsAndConditionsDialog(context: Context,
                                      isUpdated: Boolean,
                                      termsUrl: List<Pair<String, String>>,
                                      acceptListener: (View) -> Unit,
                                      cancelListener: (View) -> Unit): AlertDialog {

        // Each translated text here is read from the user_consents group through getOrKey, using
        // keys built in this method.
        val layout = DialogTermsAndConditionsBinding.inflate(LayoutInflater.from(context))
        val userConsent = context.getTranslation().user_consents

        // isUpdated chooses between the _updated and _first_time keys for both the title and the
        // description.
        layout.title.text = userConsent.getOrKey(if (isUpdated) "title_updated" else "title_first_time")
        layout.message.text = userConsent.getOrKey(if (isUpdated) "description_updated" else "description_first_time")
        // Any views in the container are cleared before the link rows are added, so only the given
        // terms appear.
        layout.llLinks.removeAllViews()
        // Each pair is (key prefix, URL). For example, ("privacy", url) adds a row whose text is
        // looked up as "privacy_title" and which opens url when tapped.
        termsUrl.forEach { term ->
            val linkLayout = TermsDialogLinkItemBinding.inflate(LayoutInflater.from(context))
            layout.llLinks.addView(linkLayout.root)
            linkLayout.root.apply {
                text = userConsent.getOrKey("${term.first}_title")
                setOnClickListener {
                    Utilities.openWeb(
                        context,
                        term.second,
                        userConsent.getOrKey("${term.first}_title")
                    )
                }
            }
        }
        layout.positiveButton.text = userConsent.getOrKey("accept_button")

        val alertDialog = AlertDialog
            .Builder(ContextThemeWrapper(context, R.style.EliqDialogTheme))
            .setView(layout.root)
            .setCancelable(false)
            .create()

        // Both buttons dismiss before calling back. With setCancelable(false), these two buttons
        // are the only ways the dialog closes.
        layout.positiveButton.setOnClickListener {
            alertDialog.dismiss()
            acceptListener(it)
        }
        layout.closeButton.setOnClickListener {
            alertDialog.dismiss()
            cancelListener(it)
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return alertDialog
    }

    /**
     * Each nullable argument controls one optional row: null removes the row, and a value fills it
     * and shows it.
     */
    fun buildHelpDialog(context: Context,
                        dialogTitle: String,
                        description: String?,
                        email: String?,
                        phoneNumber: String?,
                        additionalInfo:String?,
                        buttonText: String,
                        onLongTitlePress: () -> Boolean = { true }
    ): AlertDialog {
        val layout = DialogHelpBinding.inflate(LayoutInflater.from(context), null, false)

        layout.title.text = dialogTitle
        // The link row exists in the shared help layout but is always removed here; only
        // buildLoginErrorDialog fills it.
        layout.tvLink.remove()
        description?.let {
            layout.message.text = it
            layout.message.show()
        } ?: layout.message.remove()

        email?.let {
            layout.tvMail.text = it
            layout.tvMail.setOnClickListener {
                Utilities.openEmail(email, context)
            }
            layout.tvMail.show()
        } ?: layout.tvMail.remove()

        phoneNumber?.let { phone ->
            layout.tvPhone.text = phoneNumber
            layout.tvPhone.setOnClickListener {
                Utilities.openPhone(context, phone)
            }
            layout.tvPhone.show()
        } ?: layout.tvPhone.remove()

        // additionalInfo is removed both when it is null and when it is blank. For example, "  "
        // removes the row just as null does.
        additionalInfo?.let {
            if (it.isNotBlank())  {
                layout.tvEndDescription.text = additionalInfo
                layout.tvEndDescription.show()
            } else {
                layout.tvEndDescription.remove()
            }
        } ?: layout.tvEndDescription.remove()

        layout.okButton.text = buttonText

        val alertDialog = AlertDialog
            .Builder(ContextThemeWrapper(context,R.style.EliqDialogTheme))
            .setView(layout.root)
            .setCancelable(false)
            .create()

        layout.okButton.setOnClickListener {
            alertDialog.dismiss()
        }
        // A long press on the title dismisses the dialog and returns the callback's result. That
        // result tells Android whether the long click was consumed, and the default returns true.
        layout.title.setOnLongClickListener {
            alertDialog.dismiss()
            return@setOnLongClickListener onLongTitlePress()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }

    /**
     * This extension is declared inside the object, so callers need DialogFactory in scope to use
     * it. Email and phone come from string resources rather than from the translation.
     */
    fun Fragment.showHelpDialog(translation: Translation, onLongTitlePress: () -> Unit = {}) {
        val loginHelp = translation.login_help

        buildHelpDialog(requireContext(),
            loginHelp.title,
            loginHelp.description,
            getString(R.string.mail),
            getString(R.string.phone),
            loginHelp.additional_info,
            translation.common.ok,
        ) {
            // The caller's Unit callback is adapted to the Boolean that buildHelpDialog expects,
            // and it always reports the long press as consumed.
            onLongTitlePress()
            return@buildHelpDialog true
        }.show()
    }

    /**
     * Each contact pair is (text shown, target). The first part may be null, in which case the row
     * is shown with null text while still opening the second part when tapped.
     */
    fun buildLoginErrorDialog(context: Context,
                        dialogTitle: String,
                        description: String?,
                        email: Pair<String?, String>?,
                        phoneNumber: Pair<String?, String>?,
                        link: Pair<String?, String>?,
                        additionalInfo:String?,
                        buttonText: String,
                        positiveClickListener: (View) -> Unit = {}
    ): AlertDialog {
        // Uses the same layout as buildHelpDialog, but sets visibility directly instead of calling
        // show and remove. Unlike the help dialog, it fills the link row.
        val layout = DialogHelpBinding.inflate(LayoutInflater.from(context), null, false)

        layout.title.text = dialogTitle
        description?.let {
            layout.message.text = it
            layout.message.visibility = View.VISIBLE
        } ?: run { layout.message.visibility = View.GONE }

        email?.let {
            layout.tvMail.text = email.first
            layout.tvMail.setOnClickListener {
                Utilities.openEmail(email.second, context)
            }
            layout.tvMail.visibility = View.VISIBLE
        } ?: run { layout.tvMail.visibility = View.GONE }

        phoneNumber?.let { phone ->
            layout.tvPhone.text = phoneNumber.first
            layout.tvPhone.setOnClickListener {
                Utilities.openPhone(context, phone.second)
            }
            layout.tvPhone.visibility = View.VISIBLE
        } ?: run { layout.tvPhone.visibility = View.GONE }

        link?.let {
            layout.tvLink.text = link.first
            layout.tvLink.setOnClickListener {
                Utilities.openWebBrowser(context, link.second)
            }
            layout.tvLink.visibility = View.VISIBLE
        } ?: run { layout.tvLink.visibility = View.GONE }

        // Unlike buildHelpDialog, a blank but non-null additionalInfo still makes the end
        // description visible.
        additionalInfo?.let {
            layout.tvEndDescription.text = additionalInfo
            layout.tvEndDescription.visibility = View.VISIBLE
        } ?: run { layout.tvEndDescription.visibility = View.GONE }

        layout.okButton.text = buttonText

        val alertDialog = AlertDialog
            .Builder(ContextThemeWrapper(context,R.style.EliqDialogTheme))
            .setView(layout.root)
            .setCancelable(false)
            .create()

        // The OK button is the only way out because the dialog is not cancelable, and the listener
        // runs after dismiss.
        layout.okButton.setOnClickListener {
            alertDialog.dismiss()
            positiveClickListener(it)
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }

    /**
     * This dialog is left cancelable, so it closes on the cross or through the platform's usual
     * cancel path, such as back or an outside tap.
     */
    fun buildSolarInfoDialog(context: Context, title: String, message: Spanned): AlertDialog {
        val layout = DialogInfoSolarBinding.inflate(LayoutInflater.from(context), null, false)


        layout.tvMessageSolar.text = message
        layout.tvTitleSolar.text = title

        val alertDialog = AlertDialog
            .Builder(ContextThemeWrapper(context,R.style.EliqDialogTheme))
            .setView(layout.root)
            .create()

        layout.ivCross.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return alertDialog
    }

    /**
     * The dialog has three exits (confirm, update and close), and each one dismisses before
     * calling its own listener.
     */
    fun buildSubmitMeterReadConfirmationDialog(
        context: Context,
        registers: List<PostRegister>,
        confirmListener: (View) -> Unit,
        updateListener: (View) -> Unit = {},
        cancelListener: (View) -> Unit = {}
    ): AlertDialog {
        val layout = DialogSubmitReadBinding.inflate(LayoutInflater.from(context))
        val translation = context.getTranslation().submit_meter_read

        layout.title.text = translation.getOrKey("confirmation_dialog_title")
        // Each register becomes a paragraph with its translated title, a line break and its value
        // in bold. These are joined with no separator, so two registers give two consecutive <p>
        // blocks.
        val items = registers.joinToString("") { register ->
            """
                <p>
                    ${register.getTitle(translation)}
                    <br />
                    <strong>${register.value}</strong>
                </p>
                """.trimIndent()
        }
        // FROM_HTML_MODE_COMPACT separates block elements with a single newline, which keeps the
        // list of registers tight.
        layout.txtDescriptionTitle.text = HtmlCompat.fromHtml(items, HtmlCompat.FROM_HTML_MODE_COMPACT)

        layout.txtSubDescription.text =
            translation.getOrKey("confirmation_dialog_description")

        layout.btnConfirm.text =
            translation.getOrKey("confirmation_dialog_confirm_button")

        layout.btnUpdate.text =
            translation.getOrKey("confirmation_dialog_update_button")

        val alertDialog = AlertDialog
            .Builder(ContextThemeWrapper(context, R.style.EliqDialogTheme))
            .setView(layout.root)
            .setCancelable(false)
            .create()

        layout.btnConfirm.setOnClickListener {
            alertDialog.dismiss()
            confirmListener(it)
        }

        layout.btnUpdate.setOnClickListener {
            alertDialog.dismiss()
            updateListener(it)
        }

        layout.closeButton.setOnClickListener {
            alertDialog.dismiss()
            cancelListener(it)
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }

    fun buildSubmitMeterReadWarningDialog(
        context: Context,
        warningList: List<PostMeterReadErrorUI>,
        confirmListener: (View) -> Unit,
        updateListener: (View) -> Unit = {},
        supportListener: (View) -> Unit = {}
    ): AlertDialog {
        val layout = DialogSubmitReadWarningBinding.inflate(LayoutInflater.from(context))
        val translation = context.getTranslation().submit_meter_read

        // With more than one warning, a shared title key is used. Otherwise the title comes from
        // the only warning's code plus "_title". An empty list makes first() throw
        // NoSuchElementException.
        layout.title.text = if (warningList.size > 1) {
            translation.getOrKey("multiple_error_dialog_title")
        } else {
            translation.getOrKey("${warningList.first().code}_title")
        }

        // One row is inflated per warning into the cleared container, so the rows follow the order
        // of the list.
        layout.llDescription.removeAllViews()
        warningList.forEach {
            val itemLayout = DialogReadItemBinding.inflate(LayoutInflater.from(context))
            val type = it.type

            // When a warning has no register type, the type and read fields stay at their layout
            // defaults, and only the description and code are filled.
            if (type != null) {
                itemLayout.tvRegisterType.text = translation.getTypeTranslation(type)
                itemLayout.tvRead.text = it.input
            }

            // The description key is derived from the code, in the same way as the title. For
            // example, code "X" reads "X_description".
            itemLayout.tvDescription.text = translation.getOrKey("${it.code}_description")
            itemLayout.tvErrorCodeTitle.text = translation.getOrKey("error_code_title")
            itemLayout.tvErrorCode.text = it.code

            layout.llDescription.addView(itemLayout.root)
        }

        with(layout.btnUpdate) {
            text = translation.getOrKey("confirmation_dialog_update_button")
            // The update button stays visible only if no warning has ERROR severity. For example,
            // if any item has severity ERROR, it is hidden.
            visibleIf(warningList.none {it.severity == MeterErrorSeverity.ERROR })
        }

        layout.btnConfirm.text =
            translation.getOrKey("confirmation_dialog_confirm_button")

        // The support button label reuses the same mail string resource as the help dialog.
        layout.btnSupport.text = context.getString(R.string.mail)

        val alertDialog = AlertDialog
            .Builder(ContextThemeWrapper(context, R.style.EliqDialogTheme))
            .setView(layout.root)
            .setCancelable(false)
            .create()

        layout.btnConfirm.setOnClickListener {
            alertDialog.dismiss()
            confirmListener(it)
        }

        layout.btnUpdate.setOnClickListener {
            alertDialog.dismiss()
            updateListener(it)
        }

        layout.btnSupport.setOnClickListener {
            alertDialog.dismiss()
            supportListener(it)
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }

    /**
     * Unlike buildInfoDialog, this dialog stays cancelable, and its OK button only dismisses it.
     */
    fun buildWeatherDialog(
        context: Context,
        titleText: String,
        temperatureText: String?,
        conditionText: String?,
        providerText: String,
        positiveButtonText: String? = context.getTranslation().common.ok,
    ): AlertDialog {
        val alertDialogBuilder = AlertDialog
            .Builder(ContextThemeWrapper(context, R.style.EliqDialogTheme))

        val layout = DialogWeatherBinding.inflate(LayoutInflater.from(context))
        alertDialogBuilder.setView(layout.root)

        layout.title.text = titleText

        // A null temperature or condition removes its row. Non-null text is parsed as HTML through
        // fromHtml.
        if (temperatureText != null) {
            layout.temperatureMessage.text = temperatureText.fromHtml()
        } else {
            layout.temperatureMessage.remove()
        }

        if (conditionText != null) {
            layout.conditionMessage.text = conditionText.fromHtml()
        } else {
            layout.conditionMessage.remove()
        }

        // providerText cannot be null, so the check is for blankness instead. For example, an
        // empty or whitespace-only provider removes the row.
        if (providerText.isNotBlank()) {
            layout.providerMessage.text = providerText.fromHtml()
        } else {
            layout.providerMessage.remove()
        }

        layout.positiveButton.text = positiveButtonText

        val alertDialog = alertDialogBuilder.create()

        layout.positiveButton.setOnClickListener { alertDialog.dismiss() }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }


    /**
     * Selects the icon that buildInfoDialog shows, and NONE hides the icon entirely.
     */
    enum class Type {
        INFO,
        SUCCESS,
        NONE
    }
}
