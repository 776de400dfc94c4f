/*
 * Fills the injectable fields of an InsightsFragment that has already been constructed, using
 * eleven providers. injectMembers first hands nine dependencies to the base fragment's static
 * injectors, then sets the fragment's own two fields through the static helpers at the end of this
 * class. Each provider is resolved once per injectMembers call, so injecting two fragments asks
 * every provider twice.
 */
package io.jalvolia.core.main_menu.ui.insights;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabsUseCase;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.core.base.BaseFragment_MembersInjector;
import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class InsightsFragment_MembersInjector implements MembersInjector<InsightsFragment> {
  /**
   * One provider per injected member. The first nine feed fields declared on the base fragment and
   * the last two feed fields declared on InsightsFragment itself.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventProvider;

  private final Provider<GetLocationUseCase> getLocationUCProvider;

  private final Provider<RefreshDataUseCase> refreshDataUCProvider;

  private final Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider;

  private final Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider;

  private final Provider<NotificationsRepository> notificationsRepoProvider;

  private final Provider<Translation> translationProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private final Provider<GetInsightsTabsUseCase> getInsightsTabsUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create. Its argument order matches
   * create and matches the order of the injection steps below.
   */
  private InsightsFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<GetInsightsTabsUseCase> getInsightsTabsUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.getLocationUCProvider = getLocationUCProvider;
    this.refreshDataUCProvider = refreshDataUCProvider;
    this.getLocationIconFlagUseCaseProvider = getLocationIconFlagUseCaseProvider;
    this.billingAccountSpinnerManagerProvider = billingAccountSpinnerManagerProvider;
    this.notificationsRepoProvider = notificationsRepoProvider;
    this.translationProvider = translationProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.getInsightsTabsUseCaseProvider = getInsightsTabsUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public void injectMembers(InsightsFragment instance) {
    // Base class members are set first, then the subclass's own members. Each call resolves its
    // provider right before the assignment. If a provider throws, injection stops there and later
    // fields stay unset.
    BaseFragment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseFragment_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseFragment_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseFragment_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseFragment_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseFragment_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseFragment_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseFragment_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    // These two fields belong to InsightsFragment itself, so they go through this class's static
    // helpers rather than the base injector.
    injectGetInsightsTabsUseCase(instance, getInsightsTabsUseCaseProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  /**
   * All eleven provider types are distinct, so passing arguments in the wrong order fails to
   * compile rather than wiring the wrong dependency. The result is typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<InsightsFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<GetInsightsTabsUseCase> getInsightsTabsUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new InsightsFragment_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, getInsightsTabsUseCaseProvider, locationRepositoryProvider);
  }

  /**
   * Assigns the field directly, so the field on InsightsFragment must not be private for this
   * same-package access to compile. A null instance throws NullPointerException here.
   */
  public static void injectGetInsightsTabsUseCase(InsightsFragment instance,
      GetInsightsTabsUseCase getInsightsTabsUseCase) {
    instance.getInsightsTabsUseCase = getInsightsTabsUseCase;
  }

  /**
   * Sets the fragment's location repository by plain field assignment, with the same access rule
   * and null behaviour as the tabs use case helper above.
   */
  public static void injectLocationRepository(InsightsFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
