/*
 * Shows the account settings as a RecyclerView list and routes each tapped row to an activity, a
 * web page, a dialog or a view-model action. The list is first built from getSettingsItems. After
 * that it is replaced by a fresh adapter each time getDynamicSettingsItems emits.
 * checkSettingsItems runs once when the view is created and again each time the view lifecycle
 * reaches RESUMED. A second collector takes Bundles from the view model's channel and opens them
 * in WebViewActivity. The binding exists only between onCreateView and onDestroyView, and the
 * adapter is detached before the binding is cleared.
 */
package io.jalvolia.core.main_menu.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.analytics.events.TopUp
import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.core.R
import io.jalvolia.core.base.FragmentActivity
import io.jalvolia.core.base.LabelsFragment
import io.jalvolia.core.connect_meter.domain.usecase.GetUserConnectionsUseCase
import io.jalvolia.core.consent.data.model.ConsentName
import io.jalvolia.core.databinding.FragmentSettingsListBinding
import io.jalvolia.core.debug_settings.DebugSettingsActivity
import io.jalvolia.core.main_menu.ui.home.cards.claim_request.ui.ClaimRequestActivity
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history.MeterReadHistoryActivity
import io.jalvolia.core.main_menu.ui.settings.billing_detail.BillingDetailActivity
import io.jalvolia.core.main_menu.ui.settings.consent.ConsentSettingsActivity
import io.jalvolia.core.main_menu.ui.settings.contact_us.contact.ContactUsActivity
import io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form.ContactFormActivity
import io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui.SettingContractRenewalActivity
import io.jalvolia.core.main_menu.ui.settings.customer_info.ui.CustomerInfoActivity
import io.jalvolia.core.main_menu.ui.settings.emergency_phone.EmergencyPhoneActivity
import io.jalvolia.core.main_menu.ui.settings.home_details.HomeDetailsActivity
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileActivity
import io.jalvolia.core.main_menu.ui.settings.language.ui.LanguageSettingActivity
import io.jalvolia.core.main_menu.ui.settings.my_homes.MyHomesActivity
import io.jalvolia.core.main_menu.ui.settings.notifications.NotificationSettingsActivity
import io.jalvolia.core.main_menu.ui.settings.personal_details.PersonalDetailActivity
import io.jalvolia.core.main_menu.ui.settings.pv_system.PVSystemActivity
import io.jalvolia.core.main_menu.ui.settings.tariff.ui.SettingsTariffActivity
import io.jalvolia.core.payment_cards.PaymentCardsActivity
import io.jalvolia.core.top_up.TopUpCardsActivity
import io.jalvolia.core.ui_components.web.ui.WebViewActivity
import io.jalvolia.core.user.ui.MarketingPrefsActivity
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.openEliqConnect
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * With a value given, the Hilt annotation makes the generated Hilt_SettingsFragment extend
 * LabelsFragment. Implementing the listener lets each adapter hand row taps back to
 * onListFragmentInteraction.
 */
@AndroidEntryPoint(LabelsFragment::class)
class SettingsFragment :
    Hilt_SettingsFragment(),
    OnListFragmentInteractionListener {
    /**
     * Screen.ACCOUNT is also the source screen sent with the top-up event below.
     */
    override val trackableScreen = Screen.ACCOUNT

    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Hilt sets this field, and the code here reads it only when the meter-connection row is
     * tapped.
     */
    @Inject
    lateinit var getUserConnections: GetUserConnectionsUseCase

    private var _binding: FragmentSettingsListBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model builds the title from the translated account label.
        setTitle(settingsViewModel.getHeaderText(translation.menu_options.account))
        // Static items give the list content before the dynamic flow emits. apply returns the
        // RecyclerView itself, so setScrollShadow is called on the list.
        binding.rvSetting.apply {
            adapter = MySettingsRecyclerViewAdapter(
                settingsViewModel.getSettingsItems(),
                this@SettingsFragment
            )
        }.setScrollShadow()

        // If the debug screen is off, the top area gets no click listener and tapping it does
        // nothing.
        if (settingsViewModel.isDebugScreenEnabled()) {
            binding.llTop.setOnClickListener {
                startActivity(
                    Intent(this.requireContext(), DebugSettingsActivity::class.java)
                )
            }
        }
        observeData()
        // repeatOnLifecycle also runs its block on the first resume, so a first showing usually
        // checks twice. After that it checks once each time the screen returns to RESUMED.
        settingsViewModel.checkSettingsItems()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                settingsViewModel.checkSettingsItems()
            }
        }
    }

    private fun observeData() {
        // Both collectors run in the view lifecycle scope, so they are cancelled at onDestroyView,
        // before the binding is nulled.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission swaps in a new adapter rather than updating the old one. collectLatest
            // drops an emission that is still being handled when a newer one arrives.
            settingsViewModel.getDynamicSettingsItems().collectLatest { items ->
                binding.rvSetting.adapter = MySettingsRecyclerViewAdapter(items, this@SettingsFragment)
            }
        }
        // The view/update-tariff row's page, with its callback, opens in the web view.
        viewLifecycleOwner.lifecycleScope.launch {
            // receiveAsFlow takes each element out of the channel, so any one Bundle opens at most
            // one web view, even across view recreation. This calls the Bundle overload of
            // startWebActivity.
            settingsViewModel.getOpenWebActivity().receiveAsFlow().collect { startWebActivity(it) }
        }
    }

    /**
     * Types with no branch fall through to else and are ignored.
     */
    override fun onListFragmentInteraction(item: SettingsItemWrapper) {
        when (item.settingsType) {
            SettingsType.HALF_HOUR_CONSENT -> {
                startActivity(Intent(requireContext(), ConsentSettingsActivity::class.java))
            }
            SettingsType.MY_TARIFF -> startActivity(Intent(requireContext(), SettingsTariffActivity::class.java))
            SettingsType.CONTACT -> startActivity(Intent(requireContext(), ContactUsActivity::class.java))
            SettingsType.CLAIM_REQUEST -> startActivity(Intent(requireContext(), ClaimRequestActivity::class.java))
            SettingsType.FAQ -> {
                // An empty view-model link falls back to the bundled resource. For example, a FAQ
                // row with no configured link opens R.string.faq_link.
                var link = settingsViewModel.getItemLink(SettingsType.FAQ)
                if (link.isEmpty()) {
                    link = getString(R.string.faq_link)
                }
                Utilities.openWeb(requireContext(), link, translation.settings_menu_options.faq)
            }
            SettingsType.TOP_UP -> {
                var link = settingsViewModel.getItemLink(SettingsType.TOP_UP)
                if (link.isEmpty()) {
                    link = getString(R.string.top_up_link)
                }
                Utilities.openWeb(requireContext(), link, translation.settings_menu_options.top_up)
                // The event is tracked after the page is opened, with ACCOUNT as its source
                // screen.
                trackEvent(TopUp(Screen.ACCOUNT))
            }

            SettingsType.REPORT_MOVE -> {
                var link = settingsViewModel.getItemLink(SettingsType.REPORT_MOVE)
                if (link.isEmpty()) {
                    link = getString(R.string.web_link)
                }
                Utilities.openWeb(requireContext(), link, translation.settings_menu_options.contact_form)
            }
            SettingsType.PRIVACY_POLICY -> {
                // When there is no privacy consent link, an error dialog is shown instead of a
                // page.
                settingsViewModel.getConsentLink(ConsentName.PRIVACY_AND_POLICY)?.let { consentLink ->
                    Utilities.openWeb(this.requireContext(), consentLink, translation.settings_menu_options.privacy_policy)
                } ?: run {
                    DialogFactory.buildErrorDialog(requireContext()).show()
                }
            }
            SettingsType.BILLS_AND_PAYMENTS -> {
                startActivity(FragmentActivity.newBillsIntent(requireContext()))
            }
            SettingsType.LINK -> {
                // A null url falls back to R.string.web_link. endsWith is case-sensitive, so a url
                // ending in ".pdf" goes to the external browser, while one ending in ".PDF" opens
                // in the in-app web view.
                val link = item.url ?: getString(R.string.web_link)
                when {
                    link.endsWith(".pdf") -> Utilities.openExternalBrowser(requireContext(), link)
                    else -> startWebActivity(item.titleText, link)
                }
            }
            SettingsType.INVOICE_PREFERENCE -> {
                val invoicePreferenceLink = settingsViewModel.getInvoicePreferenceLink()
                // isNotBlank means an empty or whitespace-only link shows the error dialog.
                if (invoicePreferenceLink.isNotBlank()) {
                    Utilities.openWeb(
                        this.requireContext(),
                        invoicePreferenceLink,
                        translation.settings_menu_options.invoice_preference
                    )
                } else {
                    DialogFactory.buildErrorDialog(requireContext()).show()
                }
            }
            SettingsType.PV_SYSTEM -> startActivity(
                Intent(requireContext(), PVSystemActivity::class.java)
            )
            SettingsType.EMERGENCY_PHONE_NUMBER -> startActivity(
                Intent(requireContext(), EmergencyPhoneActivity::class.java)
            )
            SettingsType.MY_PAYMENT_CARDS -> startActivity(
                Intent(requireContext(), PaymentCardsActivity::class.java)
            )
            SettingsType.MY_METERS -> startActivity(
                Intent(requireContext(), TopUpCardsActivity::class.java)
            )
            SettingsType.BILLING_DETAILS -> startActivity(
                Intent(requireContext(), BillingDetailActivity::class.java)
            )
            SettingsType.MARKETING_PREFERENCES -> startActivity(
                Intent(requireContext(), MarketingPrefsActivity::class.java)
            )
            SettingsType.HOME_PROFILE -> {
                startActivity(Intent(requireContext(), HomeProfileActivity::class.java))
            }
            SettingsType.PERSONAL_DETAILS -> {
                startActivity(Intent(requireContext(), PersonalDetailActivity::class.java))
            }
            SettingsType.CUSTOMER_INFORMATION -> {
                startActivity(Intent(requireContext(), CustomerInfoActivity::class.java))
            }
            SettingsType.CONTACT_FORM -> {
                startActivity(Intent(requireContext(), ContactFormActivity::class.java))
            }
            SettingsType.LOGOUT -> {
                // Logout runs only from the dialog's confirm callback, so cancelling leaves the
                // session as it is.
                DialogFactory.buildLogoutDialog(requireContext()) {
                    logoutClicked()
                }.show()
            }
            SettingsType.NOTIFICATIONS -> {
                startActivity(Intent(requireContext(), NotificationSettingsActivity::class.java))
            }
            SettingsType.HOME_DETAILS -> startActivity(Intent(requireContext(), MyHomesActivity::class.java))
            SettingsType.METER_READS_HISTORY -> startActivity(Intent(requireContext(), MeterReadHistoryActivity::class.java))
            SettingsType.CONTRACT_RENEWAL -> startActivity(Intent(requireContext(), SettingContractRenewalActivity::class.java))
            SettingsType.LANGUAGE -> startActivity(Intent(requireContext(), LanguageSettingActivity::class.java))
            SettingsType.DELETE_ACCOUNT -> startActivity(Intent(requireContext(), DeleteAccountActivity::class.java))
            SettingsType.ADDRESS -> startActivity(Intent(requireContext(), HomeDetailsActivity::class.java))
            SettingsType.VIEW_UPDATE_TARIFF -> settingsViewModel.onViewUpdateTariffClick()
            SettingsType.HOURLY_TARIFF -> {
                startWebActivity(
                    title = translation.settings_menu_options.hourly_tariff,
                    url = settingsViewModel.getItemLink(item.settingsType)
                )
            }
            SettingsType.METER_CONNECTION -> {
                // openEliqConnect is awaited inside the coroutine, so the loading dialog stays up
                // until it returns.
                viewLifecycleOwner.lifecycleScope.launch {
                    showLoadingDialog()
                    this@SettingsFragment.openEliqConnect(getUserConnections)
                    dismissLoadingDialog()
                }
            }
            else -> Unit
        }
    }

    /**
     * Packs the title and url into a Bundle so that both entry points, row taps and the view
     * model's channel, go through the same launch code.
     */
    private fun startWebActivity(title: String, url: String) {
        startWebActivity(
            bundleOf(
                "url" to url,
                "title" to title
            )
        )
    }

    private fun startWebActivity(extras: Bundle) {
        Intent(
            requireContext(),
            WebViewActivity::class.java
        ).apply {
            putExtras(extras)
            // This is written after putExtras, so it overrides any value under the same key in the
            // incoming Bundle. Every web launch from this screen therefore disables multiple
            // windows.
            putExtra("typeSupportMultipleWindows", false)
        }.also(::startActivity)
    }

    private fun logoutClicked() {
        // The progress indicator is shown before the suspending logOut call starts, so it is
        // visible for the whole logout.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            showProgress()
            settingsViewModel.logOut()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter first makes the RecyclerView drop the adapter, which holds this
        // fragment as its listener, before the binding reference itself is released.
        binding.rvSetting.adapter = null
        _binding = null
    }
}
