/*
 * Lets the user pick a contact form, enter an email address and a message, and send them, with an
 * optional chat button beside the form. onCreate sets texts and listeners, starts the three
 * collectors in observe(), then fetches the forms. showForms fills the subject spinner from the
 * forms list, and send() validates the fields before handing the chosen form's id to
 * ContactFormViewModel. Every request shows the loading dialog and every collected result
 * dismisses it.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.ChatButtonClicked
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.chat.ChatResult
import io.jalvolia.core.databinding.ActivityContactFormBinding
import io.jalvolia.core.ui_components.EliqSpinnerAdapter
import io.jalvolia.core.ui_components.EliqSpinnerItem
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.resetErrorOnTextChanged
import io.jalvolia.eliqmodels.contact_us.FormsModel
import io.jalvolia.network.service.ApiResult
import kotlinx.coroutines.launch

/**
 * Sends a message to customer service: a subject (one of the backend's forms), the address to
 * answer and the message, each required. A sent form closes the screen after its confirmation.
 */
@AndroidEntryPoint(BaseActivity::class)
class ContactFormActivity : Hilt_ContactFormActivity() {

    override val trackableScreen = Screen.ACCOUNT_CONTACT

    private val viewModel: ContactFormViewModel by viewModels()

    private lateinit var binding: ActivityContactFormBinding

    /**
     * Kept in spinner order so the selected position indexes it. It stays empty until the forms
     * arrive, so send() does nothing before then.
     */
    private var forms: List<FormsModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackArrow()
        hideNotificationIcon()
        setTitle(translation.settings_menu_options.contact_form)

        val texts = translation.settings_contact_form
        binding.tvSubject.text = texts.getOrKey("subject")
        binding.tilEmail.hint = texts.getOrKey("email")
        binding.tilMessage.hint = texts.getOrKey("message")
        binding.btnSend.text = texts.getOrKey("send")
        binding.btnChat.text = translation.settings_contact.chat_button
        binding.etEmail.setText(viewModel.email)
        binding.tilEmail.resetErrorOnTextChanged()
        binding.tilMessage.resetErrorOnTextChanged()
        binding.btnSend.setOnClickListener { send() }
        binding.btnChat.isVisible = viewModel.hasChat
        binding.btnChat.setOnClickListener {
            trackEvent(ChatButtonClicked())
            showLoadingDialog()
            viewModel.fetchChatData()
        }
        // observe() comes before fetchForms() because lifecycleScope starts its coroutines at once
        // on the main thread, so the forms collector is subscribed when the fetch begins.
        observe()
        showLoadingDialog()
        viewModel.fetchForms()
    }

    private fun observe() {
        lifecycleScope.launch {
            viewModel.forms.collect { result ->
                dismissLoadingDialog()
                // Without forms no subject can be chosen, so on a fetch error the error dialog's
                // callback finishes the screen.
                when (result) {
                    is FormsResult.Success -> showForms(result.forms)
                    is FormsResult.Error -> DialogFactory.buildGeneralErrorDialog(this@ContactFormActivity) {
                        finish()
                    }.show()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.sendResult.collect { result ->
                dismissLoadingDialog()
                // Any result that is not ApiResult.Error counts as sent, and the info dialog's
                // callback then finishes the screen. An error leaves the form filled in for
                // another try.
                when (result) {
                    is ApiResult.Error -> DialogFactory.buildErrorDialog(this@ContactFormActivity).show()
                    else -> DialogFactory.buildInfoDialog(
                        this@ContactFormActivity,
                        DialogFactory.Type.INFO,
                        message = translation.settings_contact_form.getOrKey("sent"),
                    ) { finish() }.show()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.chatResponse.collect { result ->
                dismissLoadingDialog()
                // A web chat opens through the chat manager with the returned url and the chat
                // button's text. A chat error shows a dialog and keeps the screen open.
                when (result) {
                    is ChatResult.WebChat ->
                        viewModel.chatManager.show(this@ContactFormActivity, result.data.url, translation.settings_contact.chat_button)
                    ChatResult.Error -> DialogFactory.buildGeneralErrorDialog(this@ContactFormActivity).show()
                }
            }
        }
    }

    private fun showForms(forms: List<FormsModel>) {
        this.forms = forms
        // Spinner items are built from the titles in list order, without icons.
        binding.spSubject.adapter = EliqSpinnerAdapter(
            this, R.layout.simple_spinner_item, forms.map { EliqSpinnerItem(it.title) }, showIcon = false
        )
    }

    /** Each empty required field shows its error, and the form is not sent. */
    private fun send() {
        val email = binding.etEmail.text?.toString()
        val message = binding.etMessage.text?.toString()
        // Both fields are checked before returning, so both errors can show at once.
        binding.tilEmail.error = viewModel.requiredFieldError(email)
        binding.tilMessage.error = viewModel.requiredFieldError(message)
        // getOrNull covers an empty spinner, whose selectedItemPosition is -1
        // (AdapterView.INVALID_POSITION), and any position past the list.
        val form = forms.getOrNull(binding.spSubject.selectedItemPosition)
        if (form == null || binding.tilEmail.error != null || binding.tilMessage.error != null) return
        showLoadingDialog()
        // The fields are non-blank here, so orEmpty() only satisfies the types. The view model
        // trims them, so "  hi " is sent as "hi".
        viewModel.sendForm(form.id, email.orEmpty(), message.orEmpty())
    }
}
