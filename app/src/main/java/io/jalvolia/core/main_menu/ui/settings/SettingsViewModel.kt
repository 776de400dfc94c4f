/*
 * Builds the settings menu as lists of display wrappers. checkSettingsItems starts up to four
 * collectors: location count, meter-read card, current location and language codes. Each one
 * stores its result in a volatile flag and calls emitSettingsData, which rebuilds the whole list
 * from those flags under a mutex and emits it into a shared flow. getDynamicSettingsItems adds a
 * build-id row to every list. Each SettingsItem becomes a wrapper with translated header and title
 * text, and an empty translation falls back to the enum name. Requests to open a web page are sent
 * as Bundles through a one-slot channel.
 */
package io.jalvolia.core.main_menu.ui.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import io.jalvolia.appstructure.domain.model.SettingsItem
import io.jalvolia.appstructure.domain.model.SettingsType
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase
import io.jalvolia.core.consent.data.model.ConsentName
import io.jalvolia.core.consent.domain.usecase.GetConsentLinksUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.login.domain.usecase.LogoutUseCase
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterReadCardData
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterReadCardUseCase
import io.jalvolia.core.main_menu.ui.settings.usecase.InvoicePreferenceUseCase
import io.jalvolia.core.main_menu.ui.settings.usecase.UserNameUseCase
import io.jalvolia.core.translation.domain.usecase.GetLanguageCodesUseCase
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase
import io.jalvolia.core.user.domain.UserRepository
import io.jalvolia.core.utilities.readBuildId
import io.jalvolia.core.utilities.extensions.hasPVSystem
import io.jalvolia.core.utilities.extensions.hasSmartMeter
import io.jalvolia.core.utilities.extensions.isNotNull
import io.jalvolia.core.utilities.extensions.onIO
import io.jalvolia.eliqmodels.translation.SettingsMenuOptions
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val getSettingsItemsUseCase: GetSettingsItemsUseCase,
    getTranslationUseCase: GetTranslationUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val userNameUseCase: UserNameUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val getMeterReadCardUseCase: GetMeterReadCardUseCase,
    private val getConsentLinksUseCase: GetConsentLinksUseCase,
    private val invoicePreferenceUseCase: InvoicePreferenceUseCase,
    private val getLanguageCodesUseCase: GetLanguageCodesUseCase,
    @ApplicationContext private val context: Context,
    private val userRepository: UserRepository
) : ViewModel() {

    @Volatile private var hasMultipleLocations: Boolean = false
    @Volatile private var hasMeterHistory: Boolean = false
    /**
     * These two are internal rather than private, so other code in the module can read the latest
     * location flags.
     */
    @Volatile internal var hasPVSystem: Boolean = false
    @Volatile internal var locationIsSmart: Boolean = false
    @Volatile private var removeMultipleLanguageCodes: Boolean = false
    /**
     * Serializes emitSettingsData, so that when two collectors react at once, one list is built
     * and emitted completely before the next begins.
     */
    private val emitMutex = Mutex()
    /**
     * The settings_menu_options object is fetched once at construction and reused by every header
     * and title lookup below.
     */
    private val translation = getTranslationUseCase.invoke().settings_menu_options

    /**
     * Builds a list synchronously from only the meter-read and multiple-user flags, as they stand
     * at call time. The other hide options are left to the use case.
     */
    fun getSettingsItems(): List<SettingsItemWrapper> =
        getSettingsItemsUseCase.invoke(
            hideMeterReadDate = hasMeterHistory,
            hideMultipleUserHeader = hasMultipleLocations
        ).map { it.toWrapper() }

    /** Appends the build id item to every emitted list of settings items. */
    fun getDynamicSettingsItems(): Flow<List<SettingsItemWrapper>> {
        // Each list gets the build-id row added at its end, so an emitted list of 10 items reaches
        // the collector as 11.
        return settingScreenItems.map { it + buildIdItem() }
    }

    /**
     * A non-clickable row: its header, image and arrow names are empty, and its title holds the
     * build id read from the context.
     */
    private suspend fun buildIdItem() = SettingsItemWrapper(
        type = SettingsType.BUILD_ID,
        headerText = "",
        titleText = context.readBuildId(),
        imageName = "",
        arrowIconName = "",
        isHeader = false,
        url = null,
    )

    /**
     * No replay is configured, so a collector receives only the lists emitted after it subscribes.
     */
    private val settingScreenItems = MutableSharedFlow<List<SettingsItemWrapper>>()

    /**
     * Starting order does not fix emission order, because each collector emits a full list
     * whenever its own source produces a value.
     */
    fun checkSettingsItems() {
        checkMultipleLocations()
        checkMeterReadHistoryItem()
        observeLocationFlags()
        checkLanguageSetting()
    }

    private fun checkMultipleLocations() = onIO {
        // The flag is true only for more than one location, so two locations give true. That hides
        // the multiple-user header and switches the MY_HOME header to the plural text.
        hasMultipleLocationsFlow().collectLatest { isMulti ->
            hasMultipleLocations = isMulti
            emitSettingsData()
        }
    }

    private fun checkMeterReadHistoryItem() = onIO {
        // mapNotNull never drops anything here, since the `is` check yields true or false for
        // every card value.
        hasMeterReadHomeCardFlow().collectLatest { hasMeterReadCard ->
            hasMeterHistory = hasMeterReadCard
            emitSettingsData()
        }
    }

    private fun observeLocationFlags() = onIO {
        // Both flags come from the same location value, and only one list is emitted afterwards.
        getLocationUseCase.getCurrentLocationFlow().collectLatest { location ->
            locationIsSmart = location.hasSmartMeter()
            hasPVSystem = location.hasPVSystem()
            emitSettingsData()
        }
    }

    /**
     * The language-code collector is started only when the use case defines a LANGUAGE item.
     */
    private fun checkLanguageSetting() {
        if (getSettingsItemsUseCase.getSettingItem(SettingsType.LANGUAGE).isNotNull()) {
            onIO {
                getLanguageCodesUseCase.invoke().collectLatest { codeOptions ->
                    val removeLanguageCodes = codeOptions.size <= 1
                    // Emits only when the decision changes, so repeated code lists with the same
                    // outcome do not rebuild the menu.
                    if (removeMultipleLanguageCodes != removeLanguageCodes) {
                        removeMultipleLanguageCodes = removeLanguageCodes
                        emitSettingsData()
                    }
                }
            }
        }
    }

    /**
     * Builds from whatever the flags hold right now. Until observeLocationFlags reports,
     * locationIsSmart and hasPVSystem are false, so the hourly tariff and view/update tariff items
     * stay hidden.
     */
    private suspend fun emitSettingsData() = emitMutex.withLock {
        // Smart-meter and PV state are passed inverted as hide flags. A smart location without PV
        // shows the hourly tariff and hides view/update tariff.
        settingScreenItems.emit(
            getSettingsItemsUseCase.invoke(
                hideMeterReadDate = hasMeterHistory,
                hideMultipleUserHeader = hasMultipleLocations,
                hideHourlyTariff = !locationIsSmart,
                hideLanguage = removeMultipleLanguageCodes,
                hideViewUpdateTariff = !hasPVSystem,
            ).map {
                it.toWrapper()
            }
        )
    }

    fun getMyHomeScreenItems(): List<SettingsItemWrapper> =
        getSettingsItemsUseCase.getMyHomeItems().map { it.toWrapper() }

    suspend fun logOut() {
        logoutUseCase.invoke()
    }

    /**
     * Converts a domain item into the display wrapper, using the same text, icon and url rules for
     * every list this class builds.
     */
    private fun SettingsItem.toWrapper() = SettingsItemWrapper(
        type = type,
        headerText = type.toHeaderText(),
        titleText = this.toTitleText(),
        imageName = resourceName,
        arrowIconName = toArrowIconName(),
        isHeader = isHeader,
        url = url,
    )

    /**
     * A type missing from the when, or an empty translation, falls back to the enum name. An empty
     * billing translation therefore shows "BILLING".
     */
    private fun SettingsType.toHeaderText(): String {
        val item = this
        return when (item) {
            SettingsType.MY_ACCOUNT -> translation.my_account
            // run hands the translation object to myHome as its argument.
            SettingsType.MY_HOME -> translation.run { myHome(this) }
            SettingsType.BILLING -> translation.billing
            SettingsType.SETTINGS, SettingsType.GENERAL_SETTINGS -> translation.general_settings
            SettingsType.CUSTOMER_SERVICE -> translation.customer_service
            SettingsType.PAYMENTS -> translation.payments
            SettingsType.METER_READS -> translation.meter_reads
            SettingsType.DIGITAL_METER -> translation.digital_meter
            SettingsType.PREPAYMENT -> translation.prepayment
            else -> item.name
        }.ifEmpty { item.name }
    }

    /**
     * Reads hasMultipleLocations when the header is built, so the plural text appears only in
     * lists built after the flag turns true.
     */
    private fun myHome(options: SettingsMenuOptions): String =
        if (hasMultipleLocations) options.my_homes else options.my_home

    private fun SettingsItem.toTitleText(): String {
        val item = this
        return when (item.type) {
            SettingsType.PERSONAL_DETAILS -> translation.personal_details
            SettingsType.ADDRESS -> translation.address
            SettingsType.HOME_PROFILE -> translation.home_profile
            SettingsType.BILLS_AND_PAYMENTS -> translation.bills_and_payments
            SettingsType.NOTIFICATIONS -> translation.notifications
            SettingsType.FAQ -> translation.faq
            SettingsType.CONTACT -> translation.contact
            SettingsType.CLAIM_REQUEST -> translation.claim_and_request
            SettingsType.MY_TARIFF -> translation.my_tariff
            SettingsType.HALF_HOUR_CONSENT -> translation.half_hour_consent
            SettingsType.LOGOUT -> translation.logout
            SettingsType.PRIVACY_POLICY -> translation.privacy_policy
            SettingsType.PV_SYSTEM -> translation.pv_system
            SettingsType.EMERGENCY_PHONE_NUMBER -> translation.emergency_phone_number
            SettingsType.BILLING_DETAILS -> translation.billing_details
            // Joins the translated label, a space and the installed versionName, which becomes an
            // empty string when it is null.
            SettingsType.APP_VERSION -> translation.app_version + " " +
                context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            SettingsType.MARKETING_PREFERENCES -> translation.marketing_preferences
            SettingsType.CUSTOMER_INFORMATION -> translation.customer_information
            SettingsType.CONTACT_FORM -> translation.contact_form
            SettingsType.TOP_UP -> translation.top_up
            SettingsType.HOME_DETAILS -> translation.home_details
            SettingsType.METER_READS_HISTORY -> translation.meter_reads_history
            SettingsType.CONTRACT_RENEWAL -> translation.contract_renewal
            SettingsType.REPORT_MOVE -> translation.report_move
            SettingsType.INVOICE_PREFERENCE -> translation.invoice_preference
            SettingsType.LANGUAGE -> translation.language
            SettingsType.METER_CONNECTION -> translation.meter_connection
            SettingsType.HOURLY_TARIFF -> translation.hourly_tariff
            SettingsType.VIEW_UPDATE_TARIFF -> translation.viewUpdateTariff
            // LINK items show their own title and use the enum name when that title is null.
            SettingsType.LINK -> this.title ?: item.type.name
            SettingsType.MY_METERS -> translation.topUpCards
            SettingsType.MY_PAYMENT_CARDS -> translation.paymentCards
            SettingsType.DELETE_ACCOUNT -> translation.deleteAccount
            else -> this.type.name
        }.ifEmpty {
            item.type.name
        }
    }

    /** Assign external arrow icon for external types */
    private fun SettingsItem.toArrowIconName(): String {
        // Only non-header items whose type is in externalTypes get the external icon. Headers
        // always get arrow_right.
        if (isHeader.not() &&
            SettingsType.externalTypes.contains(this.type)
        ) {
            return "external"
        }
        return "arrow_right"
    }

    /**
     * Returns the user name, or the caller's default when the name is empty.
     */
    fun getHeaderText(default: String) = userNameUseCase.invoke().ifEmpty { default }

    private fun hasMultipleLocationsFlow() =
        getLocationUseCase.getAllLocationsFlow().map { it.size > 1 }

    private fun hasMeterReadHomeCardFlow(): Flow<Boolean> =
        getMeterReadCardUseCase.invoke().mapNotNull { it is MeterReadCardData.Data }


    fun getConsentLink(name: ConsentName) = getConsentLinksUseCase.invoke(name)

    /**
     * Returns an empty string when no item of that type exists or the item has no url.
     */
    fun getItemLink(type: SettingsType) = getSettingsItemsUseCase.getSettingItem(type)?.url ?: ""

    fun getInvoicePreferenceLink() = invoicePreferenceUseCase.invoke()

    fun isDebugScreenEnabled() = false

    /**
     * Capacity 1: a second send suspends until the screen receives the first bundle.
     */
    private val openWebActivity = Channel<Bundle>(capacity = 1)
    fun getOpenWebActivity() = openWebActivity

    fun onViewUpdateTariffClick() {
        viewModelScope.launch {
            val userId = userRepository.getCurrentUserIdAsync()
            // The url is the item link plus "/" plus the user id. A link L and user id 42 give
            // L/42, and no link gives "/42".
            val url = getItemLink(SettingsType.VIEW_UPDATE_TARIFF) + "/" + userId
            // The receiver reads the target url, the page title and a callbackUri from this
            // Bundle.
            getOpenWebActivity().send(
                bundleOf(
                    "url" to url,
                    "title" to translation.viewUpdateTariff,
                    "callbackUri" to "https://developer.vendor.example/registration-is-successful/"
                )
            )
        }
    }
}
