/*
 * Tells Dagger which implementation to create whenever one of these interfaces is injected, and
 * Hilt installs the module in SingletonComponent so every binding is available app-wide. The class
 * is abstract because @Binds methods have no body: Dagger reads only the parameter and return
 * types, and each Impl must itself be constructible by Dagger. Methods marked @Singleton share one
 * instance, made on first injection, for the app's lifetime. Unmarked ones add no scope, so each
 * injection gets a new object unless the Impl declares a scope itself. Binding an interface twice,
 * here or in ApplicationModule, fails the build.
 */
package io.jalvolia.core.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the interfaces the screens and use cases take to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class BindingsModule {

    /**
     * No scope, so every class that injects IsHomeProfileCompleteUseCase receives a separate
     * IsHomeProfileCompleteUseCaseImpl.
     */
    @Binds
    abstract fun bindIsHomeProfileCompleteUseCase(impl: io.jalvolia.core.home_profile.IsHomeProfileCompleteUseCaseImpl): io.jalvolia.core.home_profile.IsHomeProfileCompleteUseCase

    /**
     * Dagger resolves this Impl's constructor dependencies from the same graph, so each of them
     * needs a binding here or a provider in ApplicationModule.
     */
    @Binds
    abstract fun bindFetchImportPriceUseCase(impl: io.jalvolia.core.consumption.domain.usecase.FetchImportPriceUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.FetchImportPriceUseCase

    @Binds
    abstract fun bindHomeProfileDataSource(impl: io.jalvolia.core.main_menu.home_profile_setup.HomeProfileDataSourceImpl): io.jalvolia.core.main_menu.home_profile_setup.HomeProfileDataSource

    /**
     * A fresh FetchSimilarHomesDataUseCaseImpl is made for each injection.
     */
    @Binds
    abstract fun bindFetchSimilarHomesDataUseCase(impl: io.jalvolia.core.consumption.domain.usecase.FetchSimilarHomesDataUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.FetchSimilarHomesDataUseCase

    /**
     * No scope, so two injectors hold two MarketPriceRepositoryImpl objects, and anything kept in
     * their fields is not shared between them.
     */
    @Binds
    abstract fun bindMarketPriceRepository(impl: io.jalvolia.core.consumption.data.MarketPriceRepositoryImpl): io.jalvolia.core.consumption.domain.repository.MarketPriceRepository

    /**
     * A new FetchForecastUseCaseImpl is made per injection. The binding only fixes which class
     * answers for the interface.
     */
    @Binds
    abstract fun bindFetchForecastUseCase(impl: io.jalvolia.core.consumption.domain.usecase.FetchForecastUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.FetchForecastUseCase

    @Binds
    abstract fun bindLocationsDataSource(impl: io.jalvolia.core.consumption.data.LocationsDataSourceImpl): io.jalvolia.core.consumption.data.LocationsDataSource

    @Binds
    abstract fun bindFetchPVSavingUseCase(impl: io.jalvolia.core.main_menu.ui.pv.domain.usecase.FetchPVSavingUseCaseImpl): io.jalvolia.core.main_menu.ui.pv.domain.usecase.FetchPVSavingUseCase

    /**
     * FetchFuelUseCase gets no scope, and FuelRepository, bound further down, is unscoped as well.
     */
    @Binds
    abstract fun bindFetchFuelUseCase(impl: io.jalvolia.core.consumption.domain.usecase.FetchFuelUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.FetchFuelUseCase

    // One instance: the meter connection it fetches for the home reaches the card that observes it.
    @Binds
    @Singleton
    abstract fun bindLocationRepository(impl: io.jalvolia.core.consumption.data.LocationRepositoryImpl): io.jalvolia.core.consumption.domain.repository.LocationRepository

    // One instance: its login-status flow reaches the screens that wait on it.
    @Binds
    @Singleton
    abstract fun bindLoginRepository(impl: io.jalvolia.core.login.data.LoginRepositoryImpl): io.jalvolia.core.login.domain.LoginRepository

    /**
     * FetchUserUseCase is unscoped. Its Impl is built from whatever the login and user bindings in
     * this module supply.
     */
    @Binds
    abstract fun bindFetchUserUseCase(impl: io.jalvolia.core.login.domain.usecase.FetchUserUseCaseImpl): io.jalvolia.core.login.domain.usecase.FetchUserUseCase

    /**
     * Each injector gets a separate RefreshDataUseCaseImpl, while callers name only the interface.
     */
    @Binds
    abstract fun bindRefreshDataUseCase(impl: io.jalvolia.core.login.domain.usecase.RefreshDataUseCaseImpl): io.jalvolia.core.login.domain.usecase.RefreshDataUseCase

    /**
     * ApplicationModule.provideTranslation reads translation from this repository every time a
     * Translation is injected, because that provider has no scope either.
     */
    @Binds
    abstract fun bindTranslationRepository(impl: io.jalvolia.core.translation.data.TranslationRepositoryImpl): io.jalvolia.core.translation.domain.repository.TranslationRepository

    /**
     * Each injector gets a new WebDataSourceImpl. Replacing the implementation means changing only
     * the parameter type here.
     */
    @Binds
    abstract fun bindWebDataSource(impl: io.jalvolia.core.ui_components.web.data.WebDataSourceImpl): io.jalvolia.core.ui_components.web.data.WebDataSource

    /**
     * UserDataSource is unscoped, and so is the UserRepository bound next.
     */
    @Binds
    abstract fun bindUserDataSource(impl: io.jalvolia.core.user.data.UserDataSourceImpl): io.jalvolia.core.user.domain.UserDataSource

    /**
     * AssistedWorkerFactory holds this as a Provider and calls get() only while building a
     * DisableLegacyNotificationsUseCase.Worker. Each worker therefore gets the instance this
     * binding yields at that moment.
     */
    @Binds
    abstract fun bindUserRepository(impl: io.jalvolia.core.user.data.UserRepositoryImpl): io.jalvolia.core.user.domain.UserRepository

    /**
     * TokenRepository feeds DebugSettingsViewModel's session row and the Retrofit builds in
     * ApplicationModule: the token service and the default client from one injection, and the
     * KotlinX client from another. With no scope here those can be different TokenRepositoryImpl
     * objects. For them to agree, token state has to live outside the instance, or the Impl must
     * carry its own scope.
     */
    @Binds
    abstract fun bindTokenRepository(impl: io.jalvolia.core.login.data.TokenRepositoryImpl): io.jalvolia.network.service.TokenRepository

    /**
     * Unlike the LoginRepository above, this data source is not a singleton.
     */
    @Binds
    abstract fun bindLoginDataSource(impl: io.jalvolia.core.login.data.LoginDataSourceImpl): io.jalvolia.core.login.domain.LoginDataSource

    /**
     * A new UserLoggedInStatusUseCaseImpl is made per injection.
     */
    @Binds
    abstract fun bindUserLoggedInStatusUseCase(impl: io.jalvolia.core.login.domain.usecase.UserLoggedInStatusUseCaseImpl): io.jalvolia.core.login.domain.usecase.UserLoggedInStatusUseCase

    /**
     * LogoutUseCase is unscoped, so every injector builds its own LogoutUseCaseImpl.
     */
    @Binds
    abstract fun bindLogoutUseCase(impl: io.jalvolia.core.login.domain.usecase.LogoutUseCaseImpl): io.jalvolia.core.login.domain.usecase.LogoutUseCase

    /**
     * GetTranslationUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetTranslationUseCase(impl: io.jalvolia.core.translation.domain.usecase.GetTranslationUseCaseImpl): io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase

    /**
     * It is paired with GetLanguageCodesUseCase, which is bound in the account section below.
     */
    @Binds
    abstract fun bindFetchLanguageCodesUseCase(impl: io.jalvolia.core.translation.domain.usecase.FetchLanguageCodesUseCaseImpl): io.jalvolia.core.translation.domain.usecase.FetchLanguageCodesUseCase

    /**
     * TranslationsDataSource is unscoped, like TranslationRepository above.
     */
    @Binds
    abstract fun bindTranslationsDataSource(impl: io.jalvolia.core.translation.data.TranslationsDataSourceImpl): io.jalvolia.core.translation.data.TranslationsDataSource

    // One instance: a profile saved in the dialog or the wizard reaches the screens and the tab host that observe it.
    @Binds
    @Singleton
    abstract fun bindHomeProfileRepository(impl: io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepositoryImpl): io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository

    /**
     * LocationBillingAccountsUseCase is unscoped and comes from the bills use-case package.
     */
    @Binds
    abstract fun bindLocationBillingAccountsUseCase(impl: io.jalvolia.core.main_menu.ui.bills.usecase.LocationBillingAccountsUseCaseImpl): io.jalvolia.core.main_menu.ui.bills.usecase.LocationBillingAccountsUseCase

    // One instance: the billing account the tab host fetches reaches the home cards.
    @Binds
    @Singleton
    abstract fun bindHomeBillingRepository(impl: io.jalvolia.core.main_menu.ui.home.data.HomeBillingRepositoryImpl): io.jalvolia.core.main_menu.ui.home.data.HomeBillingRepository

    /**
     * A new ShouldAskForConnectMeterUseCaseImpl is made per injection.
     */
    @Binds
    abstract fun bindShouldAskForConnectMeterUseCase(impl: io.jalvolia.core.connect_meter.domain.usecase.ShouldAskForConnectMeterUseCaseImpl): io.jalvolia.core.connect_meter.domain.usecase.ShouldAskForConnectMeterUseCase

    /**
     * IsAwaitingDataSyncUseCase has no scope.
     */
    @Binds
    abstract fun bindIsAwaitingDataSyncUseCase(impl: io.jalvolia.core.data.IsAwaitingDataSyncUseCaseImpl): io.jalvolia.core.data.IsAwaitingDataSyncUseCase

    @Binds
    abstract fun bindNotificationsRepository(impl: io.jalvolia.core.notifications.data.NotificationsRepositoryImpl): io.jalvolia.core.notifications.data.NotificationsRepository

    /**
     * NotificationsDataSource is unscoped.
     */
    @Binds
    abstract fun bindNotificationsDataSource(impl: io.jalvolia.core.notifications.data.NotificationsDataSourceImpl): io.jalvolia.core.notifications.data.NotificationsDataSource

    /**
     * This binding is unscoped, so each screen that injects it works with its own
     * BillingAccountSpinnerManagerImpl unless that class declares a scope.
     */
    @Binds
    abstract fun bindBillingAccountSpinnerManager(impl: io.jalvolia.core.manager.BillingAccountSpinnerManagerImpl): io.jalvolia.core.manager.BillingAccountSpinnerManager

    /**
     * GetBillingAccountUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetBillingAccountUseCase(impl: io.jalvolia.core.main_menu.ui.bills.usecase.GetBillingAccountUseCaseImpl): io.jalvolia.core.main_menu.ui.bills.usecase.GetBillingAccountUseCase

    /**
     * ApplicationModule passes this switch to all three Retrofit builds. The shown Impl keeps its
     * value in SharedPreferences, so separate unscoped instances still read and write the same
     * flag.
     */
    @Binds
    abstract fun bindTranslationsDebugSwitch(impl: io.jalvolia.core.debug_settings.TranslationsDebugSwitchImpl): io.jalvolia.utils.TranslationsDebugSwitch

    // bills: one repository, as the bills fetched reach the screen through its flow; the bills
    // use cases. (The billing data source: ApplicationModule.provideBillingDataSource.)
    @Binds
    @Singleton
    abstract fun bindBillingRepository(impl: io.jalvolia.core.main_menu.ui.bills.data.BillingRepositoryImpl): io.jalvolia.core.main_menu.ui.bills.data.BillingRepository

    @Binds
    abstract fun bindFetchBillsUseCase(impl: io.jalvolia.core.main_menu.ui.bills.usecase.FetchBillsUseCaseImpl): io.jalvolia.core.main_menu.ui.bills.usecase.FetchBillsUseCase

    /**
     * GetBillsUseCase is likewise unscoped.
     */
    @Binds
    abstract fun bindGetBillsUseCase(impl: io.jalvolia.core.main_menu.ui.bills.usecase.GetBillsUseCaseImpl): io.jalvolia.core.main_menu.ui.bills.usecase.GetBillsUseCase

    // One instance: the savings MainViewModel fetches reach the PV tab.
    @Singleton
    @Binds
    abstract fun bindPVSavingRepository(impl: io.jalvolia.core.main_menu.ui.pv.data.PVSavingRepositoryImpl): io.jalvolia.core.main_menu.ui.pv.domain.PVSavingRepository

    @Binds
    abstract fun bindPVSavingDataSource(impl: io.jalvolia.core.main_menu.ui.pv.data.PVSavingDataSourceImpl): io.jalvolia.core.main_menu.ui.pv.domain.PVSavingDataSource

    /**
     * FetchUserLocationUseCase has no scope.
     */
    @Binds
    abstract fun bindFetchUserLocationUseCase(impl: io.jalvolia.core.consumption.domain.usecase.FetchUserLocationUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.FetchUserLocationUseCase

    @Binds
    abstract fun bindFuelRepository(impl: io.jalvolia.core.consumption.data.FuelRepositoryImpl): io.jalvolia.core.consumption.domain.repository.FuelRepository

    /**
     * ReportNotificationsReadUseCase is unscoped.
     */
    @Binds
    abstract fun bindReportNotificationsReadUseCase(impl: io.jalvolia.core.notifications.data.ReportNotificationsReadUseCaseImpl): io.jalvolia.core.notifications.data.ReportNotificationsReadUseCase

    // One instance each: every screen sees the same consents, and the info cards fetched at start
    // reach the home screen.
    @Binds
    @Singleton
    abstract fun bindConsentRepository(impl: io.jalvolia.core.consent.data.ConsentRepositoryImpl): io.jalvolia.core.consent.domain.ConsentRepository

    /**
     * ConsentDataSource is unscoped. ConsentRepository above is the scoped one.
     */
    @Binds
    abstract fun bindConsentDataSource(impl: io.jalvolia.core.consent.data.ConsentDataSourceImpl): io.jalvolia.core.consent.domain.ConsentDataSource

    /**
     * GetConsentsUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetConsentsUseCase(impl: io.jalvolia.core.consent.domain.usecase.GetConsentsUseCaseImpl): io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase

    /**
     * FetchUserConsentsUseCase is unscoped.
     */
    @Binds
    abstract fun bindFetchUserConsentsUseCase(impl: io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCaseImpl): io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase

    /**
     * UpdateConsentUseCase is unscoped.
     */
    @Binds
    abstract fun bindUpdateConsentUseCase(impl: io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCaseImpl): io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase

    @Binds
    @Singleton
    abstract fun bindCategoryCardsRepository(impl: io.jalvolia.core.info.data.repo.CategoryCardsRepositoryImpl): io.jalvolia.core.info.data.repo.CategoryCardsRepository

    /**
     * CategoryCardsDataSource is unscoped.
     */
    @Binds
    abstract fun bindCategoryCardsDataSource(impl: io.jalvolia.core.info.data.source.CategoryCardsDataSourceImpl): io.jalvolia.core.info.data.source.CategoryCardsDataSource

    // insights (the INSIGHTS tab, its use cases and the high-resolution data consent)
    @Binds
    @Singleton
    abstract fun bindInsightsFilterStates(impl: io.jalvolia.core.main_menu.ui.insights.InsightsFilterStatesImpl): io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates

    /**
     * GetFuelUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetFuelUseCase(impl: io.jalvolia.core.consumption.domain.usecase.GetFuelUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.GetFuelUseCase

    /**
     * GetConsumptionUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetConsumptionUseCase(impl: io.jalvolia.core.consumption.domain.usecase.GetConsumptionUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.GetConsumptionUseCase

    /**
     * GetConsumptionDynamicUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetConsumptionDynamicUseCase(impl: io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCase

    /**
     * GetProductionDynamicUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetProductionDynamicUseCase(impl: io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase

    /**
     * GetImportedUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetImportedUseCase(impl: io.jalvolia.core.consumption.domain.usecase.GetImportedUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.GetImportedUseCase

    /**
     * GetExportedUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetExportedUseCase(impl: io.jalvolia.core.consumption.domain.usecase.GetExportedUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.GetExportedUseCase

    /**
     * GetHighResolutionUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetHighResolutionUseCase(impl: io.jalvolia.core.consumption.domain.usecase.GetHighResolutionUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.GetHighResolutionUseCase

    /**
     * FetchBreakdownUseCase is unscoped.
     */
    @Binds
    abstract fun bindFetchBreakdownUseCase(impl: io.jalvolia.core.consumption.domain.usecase.FetchBreakdownUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.FetchBreakdownUseCase

    @Binds
    abstract fun bindBreakdownRepository(impl: io.jalvolia.core.consumption.domain.repository.BreakdownRepositoryImpl): io.jalvolia.core.consumption.domain.repository.BreakdownRepository

    /**
     * BreakdownDataSource is unscoped.
     */
    @Binds
    abstract fun bindBreakdownDataSource(impl: io.jalvolia.core.consumption.data.BreakdownDataSourceImpl): io.jalvolia.core.consumption.data.BreakdownDataSource

    /**
     * BillBreakdownRepository is unscoped. ApplicationModule provides a BillBreakdownDAO, drawn
     * from the single EliqDB, for any class that takes one.
     */
    @Binds
    abstract fun bindBillBreakdownRepository(impl: io.jalvolia.core.bill_breakdown.data.BillBreakdownRepositoryImpl): io.jalvolia.core.bill_breakdown.domain.repository.BillBreakdownRepository

    /**
     * BillBreakdownDataSource is unscoped.
     */
    @Binds
    abstract fun bindBillBreakdownDataSource(impl: io.jalvolia.core.bill_breakdown.data.BillBreakdownDataSourceImpl): io.jalvolia.core.bill_breakdown.data.BillBreakdownDataSource

    /**
     * FetchBillBreakdownUseCase is unscoped.
     */
    @Binds
    abstract fun bindFetchBillBreakdownUseCase(impl: io.jalvolia.core.bill_breakdown.domain.usecase.FetchBillBreakdownUseCaseImpl): io.jalvolia.core.bill_breakdown.domain.usecase.FetchBillBreakdownUseCase

    /**
     * GetBillBreakdownUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetBillBreakdownUseCase(impl: io.jalvolia.core.bill_breakdown.domain.usecase.GetBillBreakdownUseCaseImpl): io.jalvolia.core.bill_breakdown.domain.usecase.GetBillBreakdownUseCase

    /**
     * ShowHighResConsentScreenUseCase is unscoped.
     */
    @Binds
    abstract fun bindShowHighResConsentScreenUseCase(impl: io.jalvolia.core.consent.domain.usecase.ShowHighResConsentScreenUseCaseImpl): io.jalvolia.core.consent.domain.usecase.ShowHighResConsentScreenUseCase

    /**
     * UserApprovedHighResDataUseCase is unscoped.
     */
    @Binds
    abstract fun bindUserApprovedHighResDataUseCase(impl: io.jalvolia.core.consent.domain.usecase.UserApprovedHighResDataUseCaseImpl): io.jalvolia.core.consent.domain.usecase.UserApprovedHighResDataUseCase

    /**
     * GetDailyPriceCardDataUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetDailyPriceCardDataUseCase(impl: io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.price.GetDailyPriceCardDataUseCaseImpl): io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.price.GetDailyPriceCardDataUseCase

    /**
     * GetInsightsDayDatesUseCase is unscoped, as are its month and year counterparts below.
     */
    @Binds
    abstract fun bindGetInsightsDayDatesUseCase(impl: io.jalvolia.core.main_menu.ui.insights.GetInsightsDayDatesUseCaseImpl): io.jalvolia.core.main_menu.ui.insights.GetInsightsDayDatesUseCase

    /**
     * GetInsightsMonthDatesUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetInsightsMonthDatesUseCase(impl: io.jalvolia.core.main_menu.ui.insights.GetInsightsMonthDatesUseCaseImpl): io.jalvolia.core.main_menu.ui.insights.GetInsightsMonthDatesUseCase

    /**
     * GetInsightsYearDatesUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetInsightsYearDatesUseCase(impl: io.jalvolia.core.main_menu.ui.insights.GetInsightsYearDatesUseCaseImpl): io.jalvolia.core.main_menu.ui.insights.GetInsightsYearDatesUseCase

    // account (the settings tab and its rows); the meter-read card data its list reads
    @Binds
    abstract fun bindGetConsentLinksUseCase(impl: io.jalvolia.core.consent.domain.usecase.GetConsentLinksUseCaseImpl): io.jalvolia.core.consent.domain.usecase.GetConsentLinksUseCase

    /**
     * UserNameUseCase is unscoped.
     */
    @Binds
    abstract fun bindUserNameUseCase(impl: io.jalvolia.core.main_menu.ui.settings.usecase.UserNameUseCaseImpl): io.jalvolia.core.main_menu.ui.settings.usecase.UserNameUseCase

    /**
     * UserEmailUseCase is unscoped.
     */
    @Binds
    abstract fun bindUserEmailUseCase(impl: io.jalvolia.core.main_menu.ui.settings.usecase.UserEmailUseCaseImpl): io.jalvolia.core.main_menu.ui.settings.usecase.UserEmailUseCase

    /**
     * InvoicePreferenceUseCase is unscoped.
     */
    @Binds
    abstract fun bindInvoicePreferenceUseCase(impl: io.jalvolia.core.main_menu.ui.settings.usecase.InvoicePreferenceUseCaseImpl): io.jalvolia.core.main_menu.ui.settings.usecase.InvoicePreferenceUseCase

    /**
     * FetchAgreementsUseCase is unscoped.
     */
    @Binds
    abstract fun bindFetchAgreementsUseCase(impl: io.jalvolia.core.main_menu.ui.settings.usecase.FetchAgreementsUseCaseImpl): io.jalvolia.core.main_menu.ui.settings.usecase.FetchAgreementsUseCase

    /**
     * TariffDataSource is unscoped.
     */
    @Binds
    abstract fun bindTariffDataSource(impl: io.jalvolia.core.main_menu.ui.settings.tariff.data.TariffDataSourceImpl): io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffDataSource

    /**
     * TariffRepository is unscoped, so each injector gets its own TariffRepositoryImpl.
     */
    @Binds
    abstract fun bindTariffRepository(impl: io.jalvolia.core.main_menu.ui.settings.tariff.data.TariffRepositoryImpl): io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffRepository

    /**
     * FetchContractRenewalLinkUseCase is unscoped.
     */
    @Binds
    abstract fun bindFetchContractRenewalLinkUseCase(impl: io.jalvolia.core.main_menu.ui.settings.contract_renewal.usecase.FetchContractRenewalLinkUseCaseImpl): io.jalvolia.core.main_menu.ui.settings.contract_renewal.usecase.FetchContractRenewalLinkUseCase

    /**
     * CustomerInfoDataSource is unscoped.
     */
    @Binds
    abstract fun bindCustomerInfoDataSource(impl: io.jalvolia.core.main_menu.ui.settings.customer_info.data.CustomerInfoDataSourceImpl): io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoDataSource

    /**
     * CustomerInfoRepository is unscoped.
     */
    @Binds
    abstract fun bindCustomerInfoRepository(impl: io.jalvolia.core.main_menu.ui.settings.customer_info.data.CustomerInfoRepositoryImpl): io.jalvolia.core.main_menu.ui.settings.customer_info.domain.CustomerInfoRepository

    /**
     * FormsDataSource is unscoped.
     */
    @Binds
    abstract fun bindFormsDataSource(impl: io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form.FormsDataSourceImpl): io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form.FormsDataSource

    /**
     * FormsRepository is unscoped.
     */
    @Binds
    abstract fun bindFormsRepository(impl: io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form.FormsRepositoryImpl): io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form.FormsRepository

    /**
     * GetUserMarketingPrefsUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetUserMarketingPrefsUseCase(impl: io.jalvolia.core.user.domain.usecase.GetUserMarketingPrefsUseCaseImpl): io.jalvolia.core.user.domain.usecase.GetUserMarketingPrefsUseCase

    /**
     * PatchMarketingPrefsUseCase is unscoped.
     */
    @Binds
    abstract fun bindPatchMarketingPrefsUseCase(impl: io.jalvolia.core.user.domain.usecase.PatchMarketingPrefsUseCaseImpl): io.jalvolia.core.user.domain.usecase.PatchMarketingPrefsUseCase

    /**
     * GetLanguageCodesUseCase is unscoped and pairs with FetchLanguageCodesUseCase above.
     */
    @Binds
    abstract fun bindGetLanguageCodesUseCase(impl: io.jalvolia.core.translation.domain.usecase.GetLanguageCodesUseCaseImpl): io.jalvolia.core.translation.domain.usecase.GetLanguageCodesUseCase

    /**
     * GetMeterReadCardUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetMeterReadCardUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterReadCardUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterReadCardUseCase

    @Binds
    @Singleton
    abstract fun bindMeterReadRepository(impl: io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepositoryImpl): io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository

    // meter reads: the submit and history screens' use cases
    @Binds
    abstract fun bindFetchMetersUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchMetersUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchMetersUseCase

    /**
     * GetMetersUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetMetersUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMetersUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMetersUseCase

    /**
     * PostMeterReadUseCase is unscoped.
     */
    @Binds
    abstract fun bindPostMeterReadUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.PostMeterReadUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.PostMeterReadUseCase

    /**
     * GetPostMeterResultUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetPostMeterResultUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetPostMeterResultUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetPostMeterResultUseCase

    /**
     * FetchMeterHistoryUseCase is unscoped.
     */
    @Binds
    abstract fun bindFetchMeterHistoryUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchMeterHistoryUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchMeterHistoryUseCase

    /**
     * GetMeterHistoryUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetMeterHistoryUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterHistoryUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterHistoryUseCase

    /**
     * MeterReadDataSource is unscoped. The repository above is the scoped one.
     */
    @Binds
    abstract fun bindMeterReadDataSource(impl: io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadDataSourceImpl): io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadDataSource

    // home: the home feed and the data of its cards
    @Binds
    abstract fun bindGetAccountBalanceCardUseCase(impl: io.jalvolia.appstructure.domain.usecase.GetAccountBalanceCardUseCaseImpl): io.jalvolia.appstructure.domain.usecase.GetAccountBalanceCardUseCase

    /**
     * GetEnergyPriceCardDataUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetEnergyPriceCardDataUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.price.GetEnergyPriceCardDataUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.price.GetEnergyPriceCardDataUseCase

    /**
     * ObserveCo2SavingUseCase is unscoped.
     */
    @Binds
    abstract fun bindObserveCo2SavingUseCase(impl: io.jalvolia.core.consumption.domain.usecase.ObserveCo2SavingUseCaseImpl): io.jalvolia.core.consumption.domain.usecase.ObserveCo2SavingUseCase

    /**
     * GetConsumptionCardDataUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetConsumptionCardDataUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.consumption.GetConsumptionCardDataUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.consumption.GetConsumptionCardDataUseCase

    /**
     * FetchLocationBillsUseCase is unscoped.
     */
    @Binds
    abstract fun bindFetchLocationBillsUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase.FetchLocationBillsUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase.FetchLocationBillsUseCase

    /**
     * GetLocationBillsUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetLocationBillsUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase.GetLocationBillsUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase.GetLocationBillsUseCase

    /**
     * GetHomePVCardDataUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetHomePVCardDataUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.pv.GetHomePVCardDataUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.pv.GetHomePVCardDataUseCase

    /**
     * FetchSMRDevicesUseCase is unscoped. It comes from the meter-reads package but is bound with
     * the home cards.
     */
    @Binds
    abstract fun bindFetchSMRDevicesUseCase(impl: io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchSMRDevicesUseCaseImpl): io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchSMRDevicesUseCase

    // One instance each: the fetches and the cards that follow them share the fetched state.
    @Binds
    @Singleton
    abstract fun bindEvRepository(impl: io.jalvolia.core.ev.data.EvRepositoryImpl): io.jalvolia.core.ev.data.EvRepository

    /**
     * This is the second binding covered by the comment above. Like every scoped binding in
     * SingletonComponent, it is created lazily on first injection and then reused.
     */
    @Binds
    @Singleton
    abstract fun bindAdvicesRepository(impl: io.jalvolia.core.advisor.data.AdvicesRepositoryImpl): io.jalvolia.core.advisor.data.AdvicesRepository

    /**
     * GetEvCardDataUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetEvCardDataUseCase(impl: io.jalvolia.core.ev.domain.GetEvCardDataUseCaseImpl): io.jalvolia.core.ev.domain.GetEvCardDataUseCase

    /**
     * GetEvDetailUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetEvDetailUseCase(impl: io.jalvolia.core.ev.domain.GetEvDetailUseCaseImpl): io.jalvolia.core.ev.domain.GetEvDetailUseCase

    // EV: the car details and connecting a car (the data source is ApplicationModule's, as the features toggle picks it)
    @Binds
    abstract fun bindGetEVsUseCase(impl: io.jalvolia.core.ev.domain.GetEVsUseCaseImpl): io.jalvolia.core.ev.domain.GetEVsUseCase

    /**
     * ChangeEvChargingUseCase is unscoped.
     */
    @Binds
    abstract fun bindChangeEvChargingUseCase(impl: io.jalvolia.core.ev.domain.ChangeEvChargingUseCaseImpl): io.jalvolia.core.ev.domain.ChangeEvChargingUseCase

    /**
     * Declared internal, which is Kotlin visibility only and does not change how Dagger binds the
     * type.
     */
    @Binds
    internal abstract fun bindRemoveEvUseCase(impl: io.jalvolia.core.ev.domain.RemoveEvUseCaseImpl): io.jalvolia.core.ev.domain.RemoveEvUseCase

    /**
     * SmartChargeConfigUseCase is unscoped and, like the binding above, declared internal.
     */
    @Binds
    internal abstract fun bindSmartChargeConfigUseCase(impl: io.jalvolia.core.ev.domain.SmartChargeConfigUseCaseImpl): io.jalvolia.core.ev.domain.SmartChargeConfigUseCase

    /**
     * GetSmartChargeSavingUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetSmartChargeSavingUseCase(impl: io.jalvolia.core.ev.domain.GetSmartChargeSavingUseCaseImpl): io.jalvolia.core.ev.domain.GetSmartChargeSavingUseCase

    /**
     * GetAvailableVendorsUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetAvailableVendorsUseCase(impl: io.jalvolia.core.ev.domain.GetAvailableVendorsUseCaseImpl): io.jalvolia.core.ev.domain.GetAvailableVendorsUseCase

    /**
     * GetEvVendorAuthUrlUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetEvVendorAuthUrlUseCase(impl: io.jalvolia.core.ev.domain.GetEvVendorAuthUrlUseCaseImpl): io.jalvolia.core.ev.domain.GetEvVendorAuthUrlUseCase

    /**
     * AdvicesDataSource is unscoped. AdvicesRepository above is the shared one.
     */
    @Binds
    abstract fun bindAdvicesDataSource(impl: io.jalvolia.core.advisor.data.AdvicesDataSourceImpl): io.jalvolia.core.advisor.data.AdvicesDataSource

    /**
     * GetFilteredAdviceUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetFilteredAdviceUseCase(impl: io.jalvolia.core.advisor.domain.usecase.GetFilteredAdviceUseCaseImpl): io.jalvolia.core.advisor.domain.usecase.GetFilteredAdviceUseCase

    // home profile: the yearly estimates (one repository, as a posted estimate reaches the screens through its flows)
    @Binds
    internal abstract fun bindEstimateDataSource(impl: io.jalvolia.core.connect_meter.data.EstimateDataSourceImpl): io.jalvolia.core.connect_meter.data.EstimateDataSource

    @Binds
    @Singleton
    internal abstract fun bindEstimateRepository(impl: io.jalvolia.core.connect_meter.data.EstimateRepositoryImpl): io.jalvolia.core.connect_meter.domain.repository.EstimateRepository

    /**
     * YearlyEstimateUseCase is unscoped.
     */
    @Binds
    abstract fun bindYearlyEstimateUseCase(impl: io.jalvolia.core.connect_meter.domain.usecase.YearlyEstimateUseCaseImpl): io.jalvolia.core.connect_meter.domain.usecase.YearlyEstimateUseCase

    // claim requests
    @Binds
    abstract fun bindClaimRequestRepository(impl: io.jalvolia.core.main_menu.ui.home.cards.claim_request.data.ClaimRequestRepositoryImpl): io.jalvolia.core.main_menu.ui.home.cards.claim_request.domain.ClaimRequestRepository

    /**
     * ClaimRequestDataSource is unscoped, as is the ClaimRequestRepository above.
     */
    @Binds
    abstract fun bindClaimRequestDataSource(impl: io.jalvolia.core.main_menu.ui.home.cards.claim_request.data.ClaimRequestDataSourceImpl): io.jalvolia.core.main_menu.ui.home.cards.claim_request.domain.ClaimRequestDataSource

    // PV tab
    @Binds
    abstract fun bindGetPVSavingUseCase(impl: io.jalvolia.core.main_menu.ui.pv.domain.usecase.GetPVSavingUseCaseImpl): io.jalvolia.core.main_menu.ui.pv.domain.usecase.GetPVSavingUseCase

    /**
     * GetPVSavingCardDataUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetPVSavingCardDataUseCase(impl: io.jalvolia.core.main_menu.ui.pv.domain.usecase.GetPVSavingCardDataUseCaseImpl): io.jalvolia.core.main_menu.ui.pv.domain.usecase.GetPVSavingCardDataUseCase

    /**
     * GetPVUsageCardDataUseCase is unscoped.
     */
    @Binds
    abstract fun bindGetPVUsageCardDataUseCase(impl: io.jalvolia.core.main_menu.ui.pv.domain.usecase.GetPVUsageCardDataUseCaseImpl): io.jalvolia.core.main_menu.ui.pv.domain.usecase.GetPVUsageCardDataUseCase
}
