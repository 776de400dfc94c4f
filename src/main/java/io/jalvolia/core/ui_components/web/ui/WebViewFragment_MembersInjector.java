/*
 * Fills the injectable fields of an existing WebViewFragment from ten providers. Nine of them
 * target fields declared on the base fragment class and go through BaseFragment_MembersInjector's
 * static setters. The last one sets the fragment's own getSettingsItemsUseCase through
 * injectGetSettingsItemsUseCase. Only providers are stored, so each injectMembers call resolves
 * every dependency anew and writes the values in one fixed order, base fields before the
 * fragment's own. The class is obtained only through create.
 */
package io.jalvolia.core.ui_components.web.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase;
import io.jalvolia.core.base.BaseFragment_MembersInjector;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  /**
   * Providers are kept instead of values, so nothing is resolved until injectMembers runs. Whether
   * two fragments receive the same object depends on how the graph scopes each provider.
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

  private final Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider;

  /**
   * The constructor is private and only stores its arguments. Calling it creates no dependencies,
   * and create is the sole caller.
   */
  private WebViewFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.getLocationUCProvider = getLocationUCProvider;
    this.refreshDataUCProvider = refreshDataUCProvider;
    this.getLocationIconFlagUseCaseProvider = getLocationIconFlagUseCaseProvider;
    this.billingAccountSpinnerManagerProvider = billingAccountSpinnerManagerProvider;
    this.notificationsRepoProvider = notificationsRepoProvider;
    this.translationProvider = translationProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.getSettingsItemsUseCaseProvider = getSettingsItemsUseCaseProvider;
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // These nine calls reuse the base fragment's setters, so every subclass fills the shared
    // fields the same way. A new injected field on the base class stays unset for WebViewFragment
    // until a matching call appears in this list.
    BaseFragment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseFragment_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseFragment_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseFragment_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseFragment_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseFragment_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseFragment_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseFragment_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    // getSettingsItemsUseCase is the one field declared on WebViewFragment itself. It is set after
    // all base-class fields, so any code reading it alongside base fields sees them already
    // filled.
    injectGetSettingsItemsUseCase(instance, getSettingsItemsUseCaseProvider.get());
  }

  /**
   * Receives the ten providers in constructor order and forwards them positionally. Because each
   * provider type is different, passing them in the wrong order is a compile error rather than a
   * silent miswiring.
   */
  public static MembersInjector<WebViewFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider) {
    return new WebViewFragment_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, getSettingsItemsUseCaseProvider);
  }

  /**
   * Public and static, so the field can be set without an injector instance. The direct assignment
   * only compiles while getSettingsItemsUseCase is non-private and reachable from this package.
   */
  public static void injectGetSettingsItemsUseCase(WebViewFragment instance,
      GetSettingsItemsUseCase getSettingsItemsUseCase) {
    instance.getSettingsItemsUseCase = getSettingsItemsUseCase;
  }
}
