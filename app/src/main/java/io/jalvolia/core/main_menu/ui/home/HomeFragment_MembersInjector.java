/*
 * Fills the injectable fields of an existing HomeFragment instance from eleven stored providers.
 * Nine of them feed fields handled by BaseFragment_MembersInjector helpers. The other two feed
 * HomeFragment's own fields through the static inject methods here. create captures the providers,
 * and injectMembers reads every provider once per call and assigns the results.
 */
package io.jalvolia.core.main_menu.ui.home;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.core.base.BaseFragment_MembersInjector;
import io.jalvolia.core.connect_meter.domain.usecase.GetUserConnectionsUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.main_menu.ui.top_up.data.FetchAndCacheBalanceUseCase;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventProvider;

  private final Provider<GetLocationUseCase> getLocationUCProvider;

  private final Provider<RefreshDataUseCase> refreshDataUCProvider;

  private final Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider;

  private final Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider;

  private final Provider<NotificationsRepository> notificationsRepoProvider;

  private final Provider<Translation> translationProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private final Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider;

  private final Provider<GetUserConnectionsUseCase> getUserConnectionsProvider;

  /**
   * Private, so create is the only entry point; it only stores the providers and resolves none of
   * them.
   */
  private HomeFragment_MembersInjector(Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider, Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider,
      Provider<GetUserConnectionsUseCase> getUserConnectionsProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.getLocationUCProvider = getLocationUCProvider;
    this.refreshDataUCProvider = refreshDataUCProvider;
    this.getLocationIconFlagUseCaseProvider = getLocationIconFlagUseCaseProvider;
    this.billingAccountSpinnerManagerProvider = billingAccountSpinnerManagerProvider;
    this.notificationsRepoProvider = notificationsRepoProvider;
    this.translationProvider = translationProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.fetchAndCacheBalanceProvider = fetchAndCacheBalanceProvider;
    this.getUserConnectionsProvider = getUserConnectionsProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Inherited fields are written before HomeFragment's own two, so a provider that throws part
    // way leaves the later fields unset. Injecting the same fragment twice overwrites every field
    // with whatever the providers return on that call.
    BaseFragment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseFragment_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseFragment_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseFragment_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseFragment_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseFragment_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseFragment_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseFragment_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    // These two helpers live on this class, not on BaseFragment_MembersInjector, because they
    // target fields of HomeFragment itself.
    injectFetchAndCacheBalance(instance, fetchAndCacheBalanceProvider.get());
    injectGetUserConnections(instance, getUserConnectionsProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers rely only on injectMembers. The
   * argument order must match the constructor and is also the order in which injectMembers assigns
   * the fields.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<FetchAndCacheBalanceUseCase> fetchAndCacheBalanceProvider,
      Provider<GetUserConnectionsUseCase> getUserConnectionsProvider) {
    return new HomeFragment_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, fetchAndCacheBalanceProvider, getUserConnectionsProvider);
  }

  /**
   * Writes straight to the fragment's field, so that field cannot be private. The value is stored
   * as given, and a null argument leaves the field null.
   */
  public static void injectFetchAndCacheBalance(HomeFragment instance,
      FetchAndCacheBalanceUseCase fetchAndCacheBalance) {
    instance.fetchAndCacheBalance = fetchAndCacheBalance;
  }

  /**
   * Same direct assignment for the user-connections use case. It can be called on its own to set
   * only this field without touching the others.
   */
  public static void injectGetUserConnections(HomeFragment instance,
      GetUserConnectionsUseCase getUserConnections) {
    instance.getUserConnections = getUserConnections;
  }
}
