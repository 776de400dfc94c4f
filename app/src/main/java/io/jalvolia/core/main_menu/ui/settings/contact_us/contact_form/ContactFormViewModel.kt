package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase
import io.jalvolia.core.chat.ChatManager
import io.jalvolia.core.chat.ChatRepository
import io.jalvolia.core.chat.ChatResult
import io.jalvolia.core.main_menu.ui.settings.contact_us.contact.ContactUsKey
import io.jalvolia.core.main_menu.ui.settings.contact_us.contact.ContactUsKey.Companion.toRemote
import io.jalvolia.core.main_menu.ui.settings.usecase.UserEmailUseCase
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.eliqmodels.contact_us.PostFormModel
import io.jalvolia.eliqmodels.dep.ChatType
import io.jalvolia.network.service.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The contact form: the forms (subjects) the backend offers, the user's email address to answer,
 * and sending a filled-in form. The chat is offered beside it when the contact settings list one.
 */
@HiltViewModel
class ContactFormViewModel @Inject constructor(
    getSettingsItemsUseCase: GetSettingsItemsUseCase,
    getUserEmailUseCase: UserEmailUseCase,
    private val formsRepository: FormsRepository,
    private val chatRepository: ChatRepository,
    getTranslationUseCase: GetTranslationUseCase,
) : ViewModel() {

    private val translation = getTranslationUseCase()

    val email: String = getUserEmailUseCase()

    val hasChat: Boolean = chatRepository.chatManager.type != ChatType.NONE &&
        getSettingsItemsUseCase.getSettingItem(SettingsType.CONTACT)?.content
            ?.any { it.value == ContactUsKey.CHAT.toRemote() } == true

    /** Collect before [fetchForms]: a result with no collector is lost. */
    val forms: SharedFlow<FormsResult> = formsRepository.getFormsResult()

    private val _sendResult = MutableSharedFlow<ApiResult<Any>>()
    val sendResult: Flow<ApiResult<Any>> = _sendResult

    val chatManager: ChatManager get() = chatRepository.chatManager

    val chatResponse: Flow<ChatResult> get() = chatRepository.result

    fun fetchForms() {
        viewModelScope.launch { formsRepository.getForms() }
    }

    /** The error a required field shows when it is empty, null when it is filled in. */
    fun requiredFieldError(text: String?): String? =
        if (text.isNullOrBlank()) translation.common.field_cannot_not_empty else null

    fun sendForm(formId: Int, email: String, message: String) {
        viewModelScope.launch {
            _sendResult.emit(formsRepository.postForms(PostFormModel(formId, email.trim(), message.trim())))
        }
    }

    fun fetchChatData() {
        viewModelScope.launch { chatRepository.fetchChatData() }
    }
}
