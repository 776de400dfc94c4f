/*
 * Builds the contact screen's entries from the CONTACT settings item and forwards chat calls to
 * the chat repository. getItems turns each settings Item into a ContactUsKey through fromRemote,
 * then pairs that key with an icon and a label. Labels come from string resources or from the
 * lazily loaded translation. Social-media entries are kept in their own list. Chat data is fetched
 * in the background, and callers observe the outcome through the result flow rather than a return
 * value.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase
import io.jalvolia.core.R
import io.jalvolia.core.chat.ChatManager
import io.jalvolia.core.chat.ChatRepository
import io.jalvolia.core.chat.ChatResult
import io.jalvolia.core.main_menu.ui.settings.contact_us.contact.ContactUsKey.Companion.fromRemote
import io.jalvolia.core.main_menu.ui.settings.contact_us.contact.ContactUsKey.Companion.toRemote
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.eliqmodels.dep.Item
import io.jalvolia.eliqmodels.translation.SettingsContact

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class ContactUsViewModel @Inject constructor(
    private val getSettingsItemsUseCase: GetSettingsItemsUseCase,
    private val chatRepository: ChatRepository,
    private val getTranslationUseCase: GetTranslationUseCase
) : ViewModel() {

    /**
     * Loaded once, on first use; only the WEB_LINK and CHAT labels read it.
     */
    private val translation: SettingsContact by lazy { getTranslationUseCase().settings_contact }

    fun getItems(context: Context): ContactUsItems {
        // A missing settings item or null content yields two empty lists.
        return getSettingsItemsUseCase.getSettingItem(SettingsType.CONTACT)?.content?.let {
            val items = it.filter {
                it.value != ContactUsKey.SOCIAL_MEDIA_LINKS.toRemote()
            }.map {
                getContactUsItem(it, context)
            }
            // Only the first entry matching the social links key is used, and its nested items
            // form the social list; that entry itself was filtered out of the main list above.
            val socialMediaItemsList = (it.find {
                it.value == ContactUsKey.SOCIAL_MEDIA_LINKS.toRemote()
            }?.items?.map {
                getContactUsItem(it, context)
            }) ?: emptyList()
            ContactUsItems(items, socialMediaItemsList)
        } ?: ContactUsItems(emptyList(), emptyList())
    }

    private fun getContactUsItem(item: Item, context: Context): ContactUsItem {
        val key = fromRemote(item.value.toString())
        return ContactUsItem(
            getIcon(key),
            getText(key, context),
            key
        )
    }

    @DrawableRes
    private fun getIcon(key: ContactUsKey): Int {
        // Keys not listed, ContactUsKey.SOCIAL_MEDIA_LINKS among them, fall back to the mail icon.
        return when (key) {
            ContactUsKey.MAIL -> R.drawable.account_mail
            ContactUsKey.PHONE -> R.drawable.account_phone
            ContactUsKey.WEB_LINK -> R.drawable.account_contact_faq
            ContactUsKey.CHAT -> R.drawable.account_contact_chat
            ContactUsKey.FACEBOOK -> R.drawable.account_facebook
            ContactUsKey.INSTAGRAM -> R.drawable.account_instagram
            ContactUsKey.TWITTER -> R.drawable.account_twitter
            ContactUsKey.LINKEDIN -> R.drawable.account_linkedin
            else -> R.drawable.account_mail
        }
    }

    private fun getText(key: ContactUsKey, context: Context): String {
        // FACEBOOK, INSTAGRAM, TWITTER and LINKEDIN have icons above but reach the else branch
        // here.
        return when (key) {
            ContactUsKey.MAIL -> context.getString(R.string.mail)
            ContactUsKey.PHONE -> context.getString(R.string.phone)
            ContactUsKey.WEB_LINK -> translation.contact_form
            ContactUsKey.CHAT -> translation.chat_button
            else -> context.getString(R.string.not_implemented)
        }
    }

    fun fetchChatData() {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            chatRepository.fetchChatData()
        }
    }

    fun getChatManager(): ChatManager = chatRepository.chatManager

    fun getChatResponse(): Flow<ChatResult> = chatRepository.result

}
