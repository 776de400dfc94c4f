/*
 * Creates MainViewModel instances from 28 dependency providers. create passes the providers to the
 * private constructor, which only stores them, so nothing is fetched yet. get asks every provider
 * once and passes the 28 results to newInstance, which hands them by position to the MainViewModel
 * constructor. The factory keeps no state besides its final provider fields, so one factory can
 * produce any number of models. newInstance can also be called directly with values already in
 * hand.
 */
package io.jalvolia.core.main_menu;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase;
import io.jalvolia.appstructure.domain.usecase.GetMainTabsUseCase;
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase;
import io.jalvolia.core.connect_meter.domain.usecase.ShouldAskForConnectMeterUseCase;
import io.jalvolia.core.consent.domain.usecase.FetchUserConsentsUseCase;
import io.jalvolia.core.consent.domain.usecase.GetConsentsUseCase;
import io.jalvolia.core.consent.domain.usecase.UpdateConsentUseCase;
import io.jalvolia.core.consumption.domain.usecase.FetchForecastUseCase;
import io.jalvolia.core.consumption.domain.usecase.FetchFuelUseCase;
import io.jalvolia.core.consumption.domain.usecase.FetchImportPriceUseCase;
import io.jalvolia.core.consumption.domain.usecase.FetchSimilarHomesDataUseCase;
import io.jalvolia.core.consumption.domain.usecase.FetchUserLocationUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.data.IsAwaitingDataSyncUseCase;
import io.jalvolia.core.info.usecase.FetchCategoryCardsUseCase;
import io.jalvolia.core.login.domain.LoginRepository;
import io.jalvolia.core.login.domain.usecase.LogoutUseCase;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository;
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository;
import io.jalvolia.core.main_menu.ui.bills.usecase.LocationBillingAccountsUseCase;
import io.jalvolia.core.main_menu.ui.home.data.HomeDataSource;
import io.jalvolia.core.main_menu.ui.pv.domain.usecase.FetchPVSavingUseCase;
import io.jalvolia.core.notifications.data.DisableLegacyNotificationsUseCase;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.core.translation.domain.usecase.FetchLanguageCodesUseCase;
import io.jalvolia.features.toggle.Features;

/**
 * Each get returns a new MainViewModel, because newInstance always uses new. Whether two models
 * share a dependency object depends only on what the matching provider returns on repeated calls,
 * not on this class.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The 28 provider fields are final and set once. Their declaration order matches the order of
   * the parameters and arguments in the constructor, get, create and newInstance, so a new
   * dependency belongs at the same position in every one of those lists.
   */
  private final Provider<HomeDataSource> homeDataSourceProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<HomeProfileRepository> homeProfileRepositoryProvider;

  private final Provider<GetMainTabsUseCase> getMainTabsUseCaseProvider;

  private final Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<FetchImportPriceUseCase> fetchImportPriceUseCaseProvider;

  private final Provider<FetchSimilarHomesDataUseCase> fetchSimilarHomesDataUseCaseProvider;

  private final Provider<FetchUserLocationUseCase> fetchUserLocationUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider;

  private final Provider<FetchForecastUseCase> fetchForecastUseCaseProvider;

  private final Provider<FetchPVSavingUseCase> fetchPVSavingUseCaseProvider;

  private final Provider<RefreshDataUseCase> refreshDataUseCaseProvider;

  private final Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider;

  private final Provider<FetchFuelUseCase> fetchFuelUseCaseProvider;

  private final Provider<GetConsentsUseCase> getConsentsUseCaseProvider;

  private final Provider<UpdateConsentUseCase> updateConsentUseCaseProvider;

  private final Provider<FetchCategoryCardsUseCase> fetchCategoryCardsUseCaseProvider;

  private final Provider<LocationBillingAccountsUseCase> locationBillingAccountsUseCaseProvider;

  private final Provider<FetchLanguageCodesUseCase> fetchLanguageCodesUseCaseProvider;

  private final Provider<ShouldAskForConnectMeterUseCase> shouldAskForConnectMeterProvider;

  /**
   * The field is named mutableFeatures while its type is Features. Names play no part in how
   * values flow through this class; only the position in each argument list decides which
   * constructor parameter a value reaches.
   */
  private final Provider<Features> mutableFeaturesProvider;

  /**
   * Like every other dependency, a SavedStateHandle is fetched fresh on each get, so the factory
   * holds no handle of its own between one model and the next.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IsAwaitingDataSyncUseCase> isAwaitingDataSyncUseCaseProvider;

  /**
   * This field is last in every list, so it is the last provider asked in get. A dependency
   * appended after it must also be appended to the constructor, get, create, newInstance and the
   * MainViewModel constructor call, or the positions stop lining up.
   */
  private final Provider<DisableLegacyNotificationsUseCase> disableLegacyNotificationsProvider;

  /**
   * Private, so instances come only through create. The constructor stores references and calls no
   * provider, so building the factory creates none of the 28 dependencies. A null provider is not
   * checked here and would only raise a NullPointerException once get calls it.
   */
  private MainViewModel_Factory(Provider<HomeDataSource> homeDataSourceProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<GetMainTabsUseCase> getMainTabsUseCaseProvider,
      Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FetchImportPriceUseCase> fetchImportPriceUseCaseProvider,
      Provider<FetchSimilarHomesDataUseCase> fetchSimilarHomesDataUseCaseProvider,
      Provider<FetchUserLocationUseCase> fetchUserLocationUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider,
      Provider<FetchForecastUseCase> fetchForecastUseCaseProvider,
      Provider<FetchPVSavingUseCase> fetchPVSavingUseCaseProvider,
      Provider<RefreshDataUseCase> refreshDataUseCaseProvider,
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider,
      Provider<FetchFuelUseCase> fetchFuelUseCaseProvider,
      Provider<GetConsentsUseCase> getConsentsUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<FetchCategoryCardsUseCase> fetchCategoryCardsUseCaseProvider,
      Provider<LocationBillingAccountsUseCase> locationBillingAccountsUseCaseProvider,
      Provider<FetchLanguageCodesUseCase> fetchLanguageCodesUseCaseProvider,
      Provider<ShouldAskForConnectMeterUseCase> shouldAskForConnectMeterProvider,
      Provider<Features> mutableFeaturesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsAwaitingDataSyncUseCase> isAwaitingDataSyncUseCaseProvider,
      Provider<DisableLegacyNotificationsUseCase> disableLegacyNotificationsProvider) {
    // Plain assignments with no copying, so the factory works with the caller's own provider
    // objects, and any later change in what they return is seen by the next get.
    this.homeDataSourceProvider = homeDataSourceProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.homeProfileRepositoryProvider = homeProfileRepositoryProvider;
    this.getMainTabsUseCaseProvider = getMainTabsUseCaseProvider;
    this.fetchUserConsentsUseCaseProvider = fetchUserConsentsUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.fetchImportPriceUseCaseProvider = fetchImportPriceUseCaseProvider;
    this.fetchSimilarHomesDataUseCaseProvider = fetchSimilarHomesDataUseCaseProvider;
    this.fetchUserLocationUseCaseProvider = fetchUserLocationUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getHomeCardsUseCaseProvider = getHomeCardsUseCaseProvider;
    this.fetchForecastUseCaseProvider = fetchForecastUseCaseProvider;
    this.fetchPVSavingUseCaseProvider = fetchPVSavingUseCaseProvider;
    this.refreshDataUseCaseProvider = refreshDataUseCaseProvider;
    this.getSettingsItemsUseCaseProvider = getSettingsItemsUseCaseProvider;
    this.fetchFuelUseCaseProvider = fetchFuelUseCaseProvider;
    this.getConsentsUseCaseProvider = getConsentsUseCaseProvider;
    this.updateConsentUseCaseProvider = updateConsentUseCaseProvider;
    this.fetchCategoryCardsUseCaseProvider = fetchCategoryCardsUseCaseProvider;
    this.locationBillingAccountsUseCaseProvider = locationBillingAccountsUseCaseProvider;
    this.fetchLanguageCodesUseCaseProvider = fetchLanguageCodesUseCaseProvider;
    this.shouldAskForConnectMeterProvider = shouldAskForConnectMeterProvider;
    this.mutableFeaturesProvider = mutableFeaturesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.isAwaitingDataSyncUseCaseProvider = isAwaitingDataSyncUseCaseProvider;
    this.disableLegacyNotificationsProvider = disableLegacyNotificationsProvider;
  }

  /**
   * get is the method the surrounding container calls to obtain a MainViewModel. Each call runs
   * all 28 provider lookups again and builds a new model, so calling it twice yields two distinct
   * instances.
   */
  @Override
  public MainViewModel get() {
    // Java evaluates the arguments left to right, so homeDataSourceProvider is asked first and
    // disableLegacyNotificationsProvider last. If, for example, the fifth provider
    // (homeProfileRepositoryProvider) throws, the remaining 23 are never called and no
    // MainViewModel is built. Arguments are matched by position only, so this list has to follow
    // the parameter order of newInstance exactly.
    return newInstance(homeDataSourceProvider.get(), billingRepositoryProvider.get(), notificationsRepositoryProvider.get(), loginRepositoryProvider.get(), homeProfileRepositoryProvider.get(), getMainTabsUseCaseProvider.get(), fetchUserConsentsUseCaseProvider.get(), logoutUseCaseProvider.get(), fetchImportPriceUseCaseProvider.get(), fetchSimilarHomesDataUseCaseProvider.get(), fetchUserLocationUseCaseProvider.get(), getLocationUseCaseProvider.get(), getHomeCardsUseCaseProvider.get(), fetchForecastUseCaseProvider.get(), fetchPVSavingUseCaseProvider.get(), refreshDataUseCaseProvider.get(), getSettingsItemsUseCaseProvider.get(), fetchFuelUseCaseProvider.get(), getConsentsUseCaseProvider.get(), updateConsentUseCaseProvider.get(), fetchCategoryCardsUseCaseProvider.get(), locationBillingAccountsUseCaseProvider.get(), fetchLanguageCodesUseCaseProvider.get(), shouldAskForConnectMeterProvider.get(), mutableFeaturesProvider.get(), savedStateHandleProvider.get(), isAwaitingDataSyncUseCaseProvider.get(), disableLegacyNotificationsProvider.get());
  }

  /**
   * Static entry point that captures the providers without resolving any of them. Each call
   * returns a new factory, and the providers reach the constructor in the same order they arrive
   * here.
   */
  public static MainViewModel_Factory create(Provider<HomeDataSource> homeDataSourceProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<GetMainTabsUseCase> getMainTabsUseCaseProvider,
      Provider<FetchUserConsentsUseCase> fetchUserConsentsUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FetchImportPriceUseCase> fetchImportPriceUseCaseProvider,
      Provider<FetchSimilarHomesDataUseCase> fetchSimilarHomesDataUseCaseProvider,
      Provider<FetchUserLocationUseCase> fetchUserLocationUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider,
      Provider<FetchForecastUseCase> fetchForecastUseCaseProvider,
      Provider<FetchPVSavingUseCase> fetchPVSavingUseCaseProvider,
      Provider<RefreshDataUseCase> refreshDataUseCaseProvider,
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider,
      Provider<FetchFuelUseCase> fetchFuelUseCaseProvider,
      Provider<GetConsentsUseCase> getConsentsUseCaseProvider,
      Provider<UpdateConsentUseCase> updateConsentUseCaseProvider,
      Provider<FetchCategoryCardsUseCase> fetchCategoryCardsUseCaseProvider,
      Provider<LocationBillingAccountsUseCase> locationBillingAccountsUseCaseProvider,
      Provider<FetchLanguageCodesUseCase> fetchLanguageCodesUseCaseProvider,
      Provider<ShouldAskForConnectMeterUseCase> shouldAskForConnectMeterProvider,
      Provider<Features> mutableFeaturesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsAwaitingDataSyncUseCase> isAwaitingDataSyncUseCaseProvider,
      Provider<DisableLegacyNotificationsUseCase> disableLegacyNotificationsProvider) {
    // Forwards all 28 providers unchanged. Because most of them are distinct use-case or
    // repository types, reading this list side by side with the field declarations is the quickest
    // way to check the order.
    return new MainViewModel_Factory(homeDataSourceProvider, billingRepositoryProvider, notificationsRepositoryProvider, loginRepositoryProvider, homeProfileRepositoryProvider, getMainTabsUseCaseProvider, fetchUserConsentsUseCaseProvider, logoutUseCaseProvider, fetchImportPriceUseCaseProvider, fetchSimilarHomesDataUseCaseProvider, fetchUserLocationUseCaseProvider, getLocationUseCaseProvider, getHomeCardsUseCaseProvider, fetchForecastUseCaseProvider, fetchPVSavingUseCaseProvider, refreshDataUseCaseProvider, getSettingsItemsUseCaseProvider, fetchFuelUseCaseProvider, getConsentsUseCaseProvider, updateConsentUseCaseProvider, fetchCategoryCardsUseCaseProvider, locationBillingAccountsUseCaseProvider, fetchLanguageCodesUseCaseProvider, shouldAskForConnectMeterProvider, mutableFeaturesProvider, savedStateHandleProvider, isAwaitingDataSyncUseCaseProvider, disableLegacyNotificationsProvider);
  }

  /**
   * Builds a MainViewModel from values already resolved, bypassing the providers entirely. This is
   * the only place in the class that calls the MainViewModel constructor, so get and any direct
   * caller produce models the same way. Each call creates a new instance, and the values,
   * including any null, are passed through without checks.
   */
  public static MainViewModel newInstance(HomeDataSource homeDataSource,
      BillingRepository billingRepository, NotificationsRepository notificationsRepository,
      LoginRepository loginRepository, HomeProfileRepository homeProfileRepository,
      GetMainTabsUseCase getMainTabsUseCase, FetchUserConsentsUseCase fetchUserConsentsUseCase,
      LogoutUseCase logoutUseCase, FetchImportPriceUseCase fetchImportPriceUseCase,
      FetchSimilarHomesDataUseCase fetchSimilarHomesDataUseCase,
      FetchUserLocationUseCase fetchUserLocationUseCase, GetLocationUseCase getLocationUseCase,
      GetHomeCardsUseCase getHomeCardsUseCase, FetchForecastUseCase fetchForecastUseCase,
      FetchPVSavingUseCase fetchPVSavingUseCase, RefreshDataUseCase refreshDataUseCase,
      GetSettingsItemsUseCase getSettingsItemsUseCase, FetchFuelUseCase fetchFuelUseCase,
      GetConsentsUseCase getConsentsUseCase, UpdateConsentUseCase updateConsentUseCase,
      FetchCategoryCardsUseCase fetchCategoryCardsUseCase,
      LocationBillingAccountsUseCase locationBillingAccountsUseCase,
      FetchLanguageCodesUseCase fetchLanguageCodesUseCase,
      ShouldAskForConnectMeterUseCase shouldAskForConnectMeter, Features mutableFeatures,
      SavedStateHandle savedStateHandle, IsAwaitingDataSyncUseCase isAwaitingDataSyncUseCase,
      DisableLegacyNotificationsUseCase disableLegacyNotifications) {
    // The 28 values reach the constructor purely by position, in the same order as this method's
    // parameters, from homeDataSource to disableLegacyNotifications.
    return new MainViewModel(homeDataSource, billingRepository, notificationsRepository, loginRepository, homeProfileRepository, getMainTabsUseCase, fetchUserConsentsUseCase, logoutUseCase, fetchImportPriceUseCase, fetchSimilarHomesDataUseCase, fetchUserLocationUseCase, getLocationUseCase, getHomeCardsUseCase, fetchForecastUseCase, fetchPVSavingUseCase, refreshDataUseCase, getSettingsItemsUseCase, fetchFuelUseCase, getConsentsUseCase, updateConsentUseCase, fetchCategoryCardsUseCase, locationBillingAccountsUseCase, fetchLanguageCodesUseCase, shouldAskForConnectMeter, mutableFeatures, savedStateHandle, isAwaitingDataSyncUseCase, disableLegacyNotifications);
  }
}
