/*
 * Builds a HomeViewModel from twenty-five dependencies, each held as a Provider so that nothing is
 * resolved until an instance is asked for. create wraps the providers in a factory. get pulls one
 * value from every provider in a fixed order and hands them to newInstance, which calls the
 * HomeViewModel constructor by position. newInstance can also be called directly by any caller
 * that already holds the dependencies. The factory keeps no state beyond the providers it was
 * given, so each get call yields a fresh view model.
 */
package io.jalvolia.core.main_menu.ui.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase;
import io.jalvolia.appstructure.domain.usecase.GetInfoLinkCardsUseCase;
import io.jalvolia.appstructure.domain.usecase.ShouldShowCustomMessageUseCase;
import io.jalvolia.core.advisor.domain.usecase.FetchAdvicesLinkUseCase;
import io.jalvolia.core.advisor.domain.usecase.GetAdvicesLinkUseCase;
import io.jalvolia.core.advisor.domain.usecase.GetFilteredAdviceUseCase;
import io.jalvolia.core.connect_meter.domain.usecase.LocationConnectionsUseCase;
import io.jalvolia.core.consumption.domain.usecase.FetchUserLocationUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.data.IsAwaitingDataSyncUseCase;
import io.jalvolia.core.ev.domain.GetEvCardDataUseCase;
import io.jalvolia.core.ev.domain.UpdateEvDataUseCase;
import io.jalvolia.core.info.usecase.GetCategoryCardsUseCase;
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository;
import io.jalvolia.core.main_menu.ui.bills.data.BillingRepository;
import io.jalvolia.core.main_menu.ui.bills.usecase.LocationBillingAccountsUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase.FetchLocationBillsUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.account_balance.usecase.GetLocationBillsUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.consumption.GetConsumptionCardDataUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchSMRDevicesUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterReadCardUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.pv.GetHomePVCardDataUseCase;
import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase;
import io.jalvolia.core.weather.domain.usecase.GetWeatherUseCase;

/**
 * As a Factory, this object is the Provider the dependency graph calls whenever a HomeViewModel is
 * needed. It caches nothing itself, so each request builds a new view model. Whether the
 * underlying dependencies are shared between view models depends only on the providers handed to
 * create.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each field stores a provider rather than a resolved object, and the value is fetched only in
   * get. A dependency that is costly or fails to build is therefore touched only when a view model
   * is actually requested. Field order mirrors the parameter order of the constructor, create and
   * newInstance.
   */
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider;

  private final Provider<GetWeatherUseCase> getWeatherProvider;

  private final Provider<ShouldShowCustomMessageUseCase> shouldShowCustomMessageUseCaseProvider;

  private final Provider<GetInfoLinkCardsUseCase> getInfoLinkCardsUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetConsumptionCardDataUseCase> getConsumptionCardDataUseCaseProvider;

  private final Provider<GetHomePVCardDataUseCase> getHomePVCardDataUseCaseProvider;

  private final Provider<FetchLocationBillsUseCase> fetchLocationBillsUseCaseProvider;

  private final Provider<GetLocationBillsUseCase> getLocationBillsUseCaseProvider;

  private final Provider<HomeProfileRepository> homeProfileRepositoryProvider;

  private final Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private final Provider<LocationBillingAccountsUseCase> locationBillingAccountsUseCaseProvider;

  private final Provider<FetchSMRDevicesUseCase> fetchSMRDevicesUseCaseProvider;

  private final Provider<GetEvCardDataUseCase> getEvCardDataUseCaseProvider;

  private final Provider<UpdateEvDataUseCase> updateEvDataUseCaseProvider;

  private final Provider<FetchAdvicesLinkUseCase> fetchAdvicesLinkUseCaseProvider;

  private final Provider<GetFilteredAdviceUseCase> getFilteredAdviceUseCaseProvider;

  private final Provider<GetAdvicesLinkUseCase> getAdvicesLinkUseCaseProvider;

  private final Provider<GetCategoryCardsUseCase> getCategoryCardsUseCaseProvider;

  private final Provider<LocationConnectionsUseCase> locationConnectionsUseCaseProvider;

  private final Provider<FetchUserLocationUseCase> fetchUserLocationUseCaseProvider;

  private final Provider<IsAwaitingDataSyncUseCase> isAwaitingDataSyncUseCaseProvider;

  private final Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider;

  /**
   * Private, so create is the only way to obtain a factory. It only stores the references and
   * checks nothing, so a null provider shows up as a NullPointerException on the first get call,
   * not here.
   */
  private HomeViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider,
      Provider<GetWeatherUseCase> getWeatherProvider,
      Provider<ShouldShowCustomMessageUseCase> shouldShowCustomMessageUseCaseProvider,
      Provider<GetInfoLinkCardsUseCase> getInfoLinkCardsUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetConsumptionCardDataUseCase> getConsumptionCardDataUseCaseProvider,
      Provider<GetHomePVCardDataUseCase> getHomePVCardDataUseCaseProvider,
      Provider<FetchLocationBillsUseCase> fetchLocationBillsUseCaseProvider,
      Provider<GetLocationBillsUseCase> getLocationBillsUseCaseProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<LocationBillingAccountsUseCase> locationBillingAccountsUseCaseProvider,
      Provider<FetchSMRDevicesUseCase> fetchSMRDevicesUseCaseProvider,
      Provider<GetEvCardDataUseCase> getEvCardDataUseCaseProvider,
      Provider<UpdateEvDataUseCase> updateEvDataUseCaseProvider,
      Provider<FetchAdvicesLinkUseCase> fetchAdvicesLinkUseCaseProvider,
      Provider<GetFilteredAdviceUseCase> getFilteredAdviceUseCaseProvider,
      Provider<GetAdvicesLinkUseCase> getAdvicesLinkUseCaseProvider,
      Provider<GetCategoryCardsUseCase> getCategoryCardsUseCaseProvider,
      Provider<LocationConnectionsUseCase> locationConnectionsUseCaseProvider,
      Provider<FetchUserLocationUseCase> fetchUserLocationUseCaseProvider,
      Provider<IsAwaitingDataSyncUseCase> isAwaitingDataSyncUseCaseProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider) {
    // The assignments are one-to-one by name. All twenty-five parameter types differ, so swapping
    // two arguments at a call site fails to compile instead of silently miswiring a dependency.
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.getHomeCardsUseCaseProvider = getHomeCardsUseCaseProvider;
    this.getWeatherProvider = getWeatherProvider;
    this.shouldShowCustomMessageUseCaseProvider = shouldShowCustomMessageUseCaseProvider;
    this.getInfoLinkCardsUseCaseProvider = getInfoLinkCardsUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getConsumptionCardDataUseCaseProvider = getConsumptionCardDataUseCaseProvider;
    this.getHomePVCardDataUseCaseProvider = getHomePVCardDataUseCaseProvider;
    this.fetchLocationBillsUseCaseProvider = fetchLocationBillsUseCaseProvider;
    this.getLocationBillsUseCaseProvider = getLocationBillsUseCaseProvider;
    this.homeProfileRepositoryProvider = homeProfileRepositoryProvider;
    this.getMeterReadCardUseCaseProvider = getMeterReadCardUseCaseProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.locationBillingAccountsUseCaseProvider = locationBillingAccountsUseCaseProvider;
    this.fetchSMRDevicesUseCaseProvider = fetchSMRDevicesUseCaseProvider;
    this.getEvCardDataUseCaseProvider = getEvCardDataUseCaseProvider;
    this.updateEvDataUseCaseProvider = updateEvDataUseCaseProvider;
    this.fetchAdvicesLinkUseCaseProvider = fetchAdvicesLinkUseCaseProvider;
    this.getFilteredAdviceUseCaseProvider = getFilteredAdviceUseCaseProvider;
    this.getAdvicesLinkUseCaseProvider = getAdvicesLinkUseCaseProvider;
    this.getCategoryCardsUseCaseProvider = getCategoryCardsUseCaseProvider;
    this.locationConnectionsUseCaseProvider = locationConnectionsUseCaseProvider;
    this.fetchUserLocationUseCaseProvider = fetchUserLocationUseCaseProvider;
    this.isAwaitingDataSyncUseCaseProvider = isAwaitingDataSyncUseCaseProvider;
    this.getCurrentBillingAccountIdProvider = getCurrentBillingAccountIdProvider;
  }

  /**
   * Runs every time the graph needs a HomeViewModel, and returns a new object on every call.
   */
  @Override
  public HomeViewModel get() {
    // Java evaluates the arguments left to right, from the billing repository provider to the
    // current billing account id provider. If one throws, the providers after it are never called
    // and no view model is built; if the fifteenth, fetchSMRDevicesUseCaseProvider, throws, the
    // ten after it are skipped. The resolved values reach newInstance in the exact positional
    // order of the HomeViewModel constructor. Adding a dependency therefore means adding a field,
    // a constructor parameter, a create parameter, a newInstance parameter and a slot here, all at
    // the same position.
    return newInstance(billingRepositoryProvider.get(), getHomeCardsUseCaseProvider.get(), getWeatherProvider.get(), shouldShowCustomMessageUseCaseProvider.get(), getInfoLinkCardsUseCaseProvider.get(), getLocationUseCaseProvider.get(), getConsumptionCardDataUseCaseProvider.get(), getHomePVCardDataUseCaseProvider.get(), fetchLocationBillsUseCaseProvider.get(), getLocationBillsUseCaseProvider.get(), homeProfileRepositoryProvider.get(), getMeterReadCardUseCaseProvider.get(), appStructureRepositoryProvider.get(), locationBillingAccountsUseCaseProvider.get(), fetchSMRDevicesUseCaseProvider.get(), getEvCardDataUseCaseProvider.get(), updateEvDataUseCaseProvider.get(), fetchAdvicesLinkUseCaseProvider.get(), getFilteredAdviceUseCaseProvider.get(), getAdvicesLinkUseCaseProvider.get(), getCategoryCardsUseCaseProvider.get(), locationConnectionsUseCaseProvider.get(), fetchUserLocationUseCaseProvider.get(), isAwaitingDataSyncUseCaseProvider.get(), getCurrentBillingAccountIdProvider.get());
  }

  /**
   * Static entry point for wiring. It only forwards the providers to the private constructor, so
   * two calls yield two independent factories that share the same provider objects.
   */
  public static HomeViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider,
      Provider<GetWeatherUseCase> getWeatherProvider,
      Provider<ShouldShowCustomMessageUseCase> shouldShowCustomMessageUseCaseProvider,
      Provider<GetInfoLinkCardsUseCase> getInfoLinkCardsUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetConsumptionCardDataUseCase> getConsumptionCardDataUseCaseProvider,
      Provider<GetHomePVCardDataUseCase> getHomePVCardDataUseCaseProvider,
      Provider<FetchLocationBillsUseCase> fetchLocationBillsUseCaseProvider,
      Provider<GetLocationBillsUseCase> getLocationBillsUseCaseProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<LocationBillingAccountsUseCase> locationBillingAccountsUseCaseProvider,
      Provider<FetchSMRDevicesUseCase> fetchSMRDevicesUseCaseProvider,
      Provider<GetEvCardDataUseCase> getEvCardDataUseCaseProvider,
      Provider<UpdateEvDataUseCase> updateEvDataUseCaseProvider,
      Provider<FetchAdvicesLinkUseCase> fetchAdvicesLinkUseCaseProvider,
      Provider<GetFilteredAdviceUseCase> getFilteredAdviceUseCaseProvider,
      Provider<GetAdvicesLinkUseCase> getAdvicesLinkUseCaseProvider,
      Provider<GetCategoryCardsUseCase> getCategoryCardsUseCaseProvider,
      Provider<LocationConnectionsUseCase> locationConnectionsUseCaseProvider,
      Provider<FetchUserLocationUseCase> fetchUserLocationUseCaseProvider,
      Provider<IsAwaitingDataSyncUseCase> isAwaitingDataSyncUseCaseProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider) {
    // Nothing is validated or resolved here. A null or failing provider is only noticed later,
    // when get runs.
    return new HomeViewModel_Factory(billingRepositoryProvider, getHomeCardsUseCaseProvider, getWeatherProvider, shouldShowCustomMessageUseCaseProvider, getInfoLinkCardsUseCaseProvider, getLocationUseCaseProvider, getConsumptionCardDataUseCaseProvider, getHomePVCardDataUseCaseProvider, fetchLocationBillsUseCaseProvider, getLocationBillsUseCaseProvider, homeProfileRepositoryProvider, getMeterReadCardUseCaseProvider, appStructureRepositoryProvider, locationBillingAccountsUseCaseProvider, fetchSMRDevicesUseCaseProvider, getEvCardDataUseCaseProvider, updateEvDataUseCaseProvider, fetchAdvicesLinkUseCaseProvider, getFilteredAdviceUseCaseProvider, getAdvicesLinkUseCaseProvider, getCategoryCardsUseCaseProvider, locationConnectionsUseCaseProvider, fetchUserLocationUseCaseProvider, isAwaitingDataSyncUseCaseProvider, getCurrentBillingAccountIdProvider);
  }

  /**
   * Builds a view model straight from already resolved dependencies, with no provider lookups. get
   * delegates here after resolving its providers, and any caller holding its own instances can use
   * it directly. It uses new each time, so it never returns a shared view model.
   */
  public static HomeViewModel newInstance(BillingRepository billingRepository,
      GetHomeCardsUseCase getHomeCardsUseCase, GetWeatherUseCase getWeather,
      ShouldShowCustomMessageUseCase shouldShowCustomMessageUseCase,
      GetInfoLinkCardsUseCase getInfoLinkCardsUseCase, GetLocationUseCase getLocationUseCase,
      GetConsumptionCardDataUseCase getConsumptionCardDataUseCase,
      GetHomePVCardDataUseCase getHomePVCardDataUseCase,
      FetchLocationBillsUseCase fetchLocationBillsUseCase,
      GetLocationBillsUseCase getLocationBillsUseCase, HomeProfileRepository homeProfileRepository,
      GetMeterReadCardUseCase getMeterReadCardUseCase, AppStructureRepository appStructureRepository,
      LocationBillingAccountsUseCase locationBillingAccountsUseCase,
      FetchSMRDevicesUseCase fetchSMRDevicesUseCase, GetEvCardDataUseCase getEvCardDataUseCase,
      UpdateEvDataUseCase updateEvDataUseCase, FetchAdvicesLinkUseCase fetchAdvicesLinkUseCase,
      GetFilteredAdviceUseCase getFilteredAdviceUseCase,
      GetAdvicesLinkUseCase getAdvicesLinkUseCase, GetCategoryCardsUseCase getCategoryCardsUseCase,
      LocationConnectionsUseCase locationConnectionsUseCase,
      FetchUserLocationUseCase fetchUserLocationUseCase,
      IsAwaitingDataSyncUseCase isAwaitingDataSyncUseCase,
      GetCurrentBillingAccountIdUseCase getCurrentBillingAccountId) {
    // Passes the arguments in the same order as the parameters. The HomeViewModel constructor must
    // accept exactly these twenty-five types in this order for this line to compile.
    return new HomeViewModel(billingRepository, getHomeCardsUseCase, getWeather, shouldShowCustomMessageUseCase, getInfoLinkCardsUseCase, getLocationUseCase, getConsumptionCardDataUseCase, getHomePVCardDataUseCase, fetchLocationBillsUseCase, getLocationBillsUseCase, homeProfileRepository, getMeterReadCardUseCase, appStructureRepository, locationBillingAccountsUseCase, fetchSMRDevicesUseCase, getEvCardDataUseCase, updateEvDataUseCase, fetchAdvicesLinkUseCase, getFilteredAdviceUseCase, getAdvicesLinkUseCase, getCategoryCardsUseCase, locationConnectionsUseCase, fetchUserLocationUseCase, isAwaitingDataSyncUseCase, getCurrentBillingAccountId);
  }
}
