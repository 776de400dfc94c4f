/*
 * Builds the contact screen from the items that ContactUsViewModel returns: contact entries become
 * IconTextView rows, and social media entries become icon buttons, each tagged with its
 * ContactUsKey. One onClick handler reads that tag to open mail, phone, web or social apps, or to
 * request chat data. The chat flow is collected only when a CHAT contact item exists. A chat click
 * shows a loading dialog and asks the view model for data, and the collector then dismisses the
 * dialog and either opens the web chat or shows an error dialog.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.ChatButtonClicked
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.base.BaseActivity
import io.jalvolia.core.chat.ChatResult
import io.jalvolia.core.databinding.ActivityContactUsBinding
import io.jalvolia.core.ui_components.IconTextView
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.chat.ChatWebResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows contact details - mail, phone, links to social media and built in chat
 * */
@AndroidEntryPoint(BaseActivity::class)
class ContactUsActivity : Hilt_ContactUsActivity(), View.OnClickListener {

    private lateinit var binding: ActivityContactUsBinding

    override val trackableScreen: Screen = Screen.ACCOUNT_CONTACT

    private val contactUsViewModel: ContactUsViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater

        // binding must be assigned before the init helpers run, because they add their views to
        // its layouts.
        binding = ActivityContactUsBinding.inflate(inflater)
        setContentView(binding.root)

        setBackArrow()
        hideNotificationIcon()
        title = translation.settings_menu_options.contact
        binding.translation = translation.settings_contact

        val items = contactUsViewModel.getItems(this@ContactUsActivity)

        for (item in items.contactItems) {
            initContactTextView(item)
        }

        // The social media container is shown only when at least one social item exists.
        binding.llSocialMedia.visibleIf(items.socialMediaItems.isNotEmpty())
        for (item in items.socialMediaItems) {
            initSocialMediaImageView(item)
        }
    }

    /**
     * Initiate contact text view and attach it to parent
     * */
    private fun initContactTextView(item: ContactUsItem) {
        val view = IconTextView(this)

        view.setText(item.text)
        view.setIcon(item.icon)
        // onClick reads this tag to choose the action, so a key with no branch there does nothing
        // when tapped.
        view.tag = item.key
        view.setOnClickListener(this)

        binding.llContactInfo.addView(view)

        // The chat result collector is started only from here, so without a CHAT item nothing
        // observes the results of fetchChatData.
        if (item.key == ContactUsKey.CHAT) {
            initChat()
        }
    }

    /**
     * Initiate social media image view and attach it to parent
     * */
    private fun initSocialMediaImageView(item: ContactUsItem) {
        // Used below as the end margin that spaces the icons apart.
        val margin = resources.getDimension(R.dimen.margin_standard).toInt()
        val view = AppCompatImageView(this)

        view.setImageResource(item.icon)

        // adding ripple to views
        val outValue = TypedValue()
        view.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        // resourceId is set because the attribute was resolved with resolveRefs true, giving the
        // icon the theme's touch ripple.
        view.setBackgroundResource(outValue.resourceId)

        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // keep the view's current margins and set the end margin
        val start: Int = if (view.layoutParams is MarginLayoutParams) {
            (view.layoutParams as MarginLayoutParams).marginStart
        } else {
            0
        }

        val top: Int = (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        val bottom: Int = (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0

        // The view is new and has no layout params yet, so start, top and bottom resolve to 0 and
        // only the end margin of margin_standard separates each icon from the next.
        params.setMargins(start, top, margin, bottom)
        view.layoutParams = params

        view.tag = item.key
        view.setOnClickListener(this)

        binding.llIcons.addView(view)
    }

    /**
     * The tag is compared against each key in turn. A null view, or a view tagged
     * SOCIAL_MEDIA_LINKS or NOT_IMPLEMENTED, falls through with no action. Target addresses come
     * from string resources, not from the item.
     */
    override fun onClick(v: View?) {

        if (v?.tag == ContactUsKey.MAIL) {
            Utilities.openEmail(getString(R.string.mail), this)
        } else if (v?.tag == ContactUsKey.PHONE) {
            Utilities.openPhone(this, getString(R.string.phone))
        } else if (v?.tag == ContactUsKey.TWITTER) {
            Utilities.openTwitter(this, getString(R.string.twitter))
        } else if (v?.tag == ContactUsKey.WEB_LINK) {
            Utilities.openWeb(this, getString(R.string.web_link), getString(R.string.app_name))
        } else if (v?.tag == ContactUsKey.FACEBOOK) {
            Utilities.openFacebook(this, getString(R.string.facebook))
        } else if (v?.tag == ContactUsKey.INSTAGRAM) {
            Utilities.openInstagram(this, getString(R.string.instagram))
        } else if (v?.tag == ContactUsKey.LINKEDIN) {
            Utilities.openLinkedin(this, getString(R.string.linkedin))
        } else if (v?.tag == ContactUsKey.CHAT) {
            fetchChatToken()
        }
    }

    /*
    * ----------------> Chat <----------------
    * */
    private fun initChat() {
        observeChat()
    }

    /**
     * Tracks the chat click and requests the chat data
     * */
    private fun fetchChatToken() {
        analyticsRepository.track(ChatButtonClicked())

        // The dialog stays up until the collector in observeChat receives a WebChat or Error
        // result.
        showLoadingDialog()
        contactUsViewModel.fetchChatData()
    }

    /**
     * Opens the web chat or shows an error for each chat response
     * */
    private fun observeChat(): Unit = with(lifecycleScope) {
        // Runs in lifecycleScope, so collection ends when the activity is destroyed.
        launch {
            contactUsViewModel.getChatResponse().collectLatest { result ->
                when (result) {
                    is ChatResult.WebChat -> {
                        // Both branches dismiss the loading dialog shown in fetchChatToken before
                        // showing anything else.
                        dismissLoadingDialog()
                        openWebChat(result.data)
                    }
                    is ChatResult.Error -> {
                        dismissLoadingDialog()
                        DialogFactory.buildGeneralErrorDialog(this@ContactUsActivity).show()
                    }
                }
            }
        }
    }

    /**
     * Opens a web chat from web link
     * */
    private fun openWebChat(result: ChatWebResponse) {
        // Passes the URL from the response and the translated chat button label to the view
        // model's chat manager.
        contactUsViewModel.getChatManager().show(
            this,
            result.url,
            translation.settings_contact.chat_button
        )
    }
}
