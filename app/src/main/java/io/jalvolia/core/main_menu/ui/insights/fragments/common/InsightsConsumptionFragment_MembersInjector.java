/*
 * Fills the injectable fields of an InsightsConsumptionFragment from ten providers. create stores
 * the providers, and each injectMembers call asks every provider for a value and assigns it to the
 * fragment. Nine of the values go to inherited fields through BaseFragment_MembersInjector's
 * static setters; the usage view-model factory goes through this class's own
 * injectUsageViewModelFactory. Whether a fragment receives a fresh or shared object is decided by
 * each provider, not here.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.common;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.core.base.BaseFragment_MembersInjector;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.main_menu.ui.insights.UsageViewModelAssistedFactory;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class InsightsConsumptionFragment_MembersInjector implements MembersInjector<InsightsConsumptionFragment> {
  /**
   * Providers are stored rather than objects, so nothing is resolved when the injector is built;
   * resolution happens once per injectMembers call.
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

  private final Provider<UsageViewModelAssistedFactory> usageViewModelFactoryProvider;

  /**
   * Private so that instances come only from create, which passes the ten providers in this same
   * positional order; since every parameter has a distinct type, a swapped argument fails to
   * compile.
   */
  private InsightsConsumptionFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<UsageViewModelAssistedFactory> usageViewModelFactoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.getLocationUCProvider = getLocationUCProvider;
    this.refreshDataUCProvider = refreshDataUCProvider;
    this.getLocationIconFlagUseCaseProvider = getLocationIconFlagUseCaseProvider;
    this.billingAccountSpinnerManagerProvider = billingAccountSpinnerManagerProvider;
    this.notificationsRepoProvider = notificationsRepoProvider;
    this.translationProvider = translationProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.usageViewModelFactoryProvider = usageViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InsightsConsumptionFragment instance) {
    // The inherited fields are set first, through the base-class setters, so the fragment's base
    // part is wired the same way as any other fragment's; each get() here runs on every injection,
    // so injecting twice obtains the values twice.
    BaseFragment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseFragment_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseFragment_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseFragment_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseFragment_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseFragment_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseFragment_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseFragment_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    // The only field declared on the fragment itself is set last, through the static helper below
    // rather than by a direct assignment.
    injectUsageViewModelFactory(instance, usageViewModelFactoryProvider.get());
  }

  /**
   * The single way to obtain this injector; it returns a new instance on every call and keeps no
   * reference to earlier ones.
   */
  public static MembersInjector<InsightsConsumptionFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<UsageViewModelAssistedFactory> usageViewModelFactoryProvider) {
    return new InsightsConsumptionFragment_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, usageViewModelFactoryProvider);
  }

  /**
   * Assigns straight to the fragment's field, which works because this class sits in the
   * fragment's package; it is static so a caller that already holds a factory can set the field
   * without a provider, and a null argument is stored without any check.
   */
  public static void injectUsageViewModelFactory(InsightsConsumptionFragment instance,
      UsageViewModelAssistedFactory usageViewModelFactory) {
    instance.usageViewModelFactory = usageViewModelFactory;
  }
}
