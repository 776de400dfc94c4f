/*
 * Fills the injectable fields of an existing YearlyViewPagerFragment from ten providers held by
 * one injector instance. create wraps the providers, and injectMembers later pulls one value from
 * each and writes it into the fragment. Nine values go through BaseFragment_MembersInjector's
 * static setters for the inherited fields, and the last goes through injectInsightsFilterStates
 * for the fragment's own field. Nothing is cached here, so every injectMembers call asks each
 * provider again, and whether two fragments share a value depends only on how each provider is
 * bound.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.yearly.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.core.base.BaseFragment_MembersInjector;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YearlyViewPagerFragment_MembersInjector implements MembersInjector<YearlyViewPagerFragment> {
  // Each field holds a provider rather than a value, so fetching is put off until injectMembers
  // and repeated for every fragment injected.
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventProvider;

  private final Provider<GetLocationUseCase> getLocationUCProvider;

  private final Provider<RefreshDataUseCase> refreshDataUCProvider;

  private final Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider;

  private final Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider;

  private final Provider<NotificationsRepository> notificationsRepoProvider;

  private final Provider<Translation> translationProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  // The only provider whose value lands in a field declared on YearlyViewPagerFragment itself
  // rather than going through the base fragment injector.
  private final Provider<InsightsFilterStates> insightsFilterStatesProvider;

  // Private, so instances come only from create; it just stores the providers, and no provider is
  // invoked until injectMembers runs.
  private YearlyViewPagerFragment_MembersInjector(Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<InsightsFilterStates> insightsFilterStatesProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.getLocationUCProvider = getLocationUCProvider;
    this.refreshDataUCProvider = refreshDataUCProvider;
    this.getLocationIconFlagUseCaseProvider = getLocationIconFlagUseCaseProvider;
    this.billingAccountSpinnerManagerProvider = billingAccountSpinnerManagerProvider;
    this.notificationsRepoProvider = notificationsRepoProvider;
    this.translationProvider = translationProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.insightsFilterStatesProvider = insightsFilterStatesProvider;
  }

  // Base fragment fields are set first and insightsFilterStates last, with one provider get() per
  // field; if a provider throws, the fields before it stay set and the rest stay untouched.
  @Override
  public void injectMembers(YearlyViewPagerFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseFragment_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseFragment_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseFragment_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseFragment_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseFragment_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseFragment_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseFragment_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    injectInsightsFilterStates(instance, insightsFilterStatesProvider.get());
  }

  // The only way to obtain an injector, because the constructor is private; each provider is
  // passed through unchanged.
  public static MembersInjector<YearlyViewPagerFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<InsightsFilterStates> insightsFilterStatesProvider) {
    return new YearlyViewPagerFragment_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, insightsFilterStatesProvider);
  }

  // Static, so a caller holding just the fragment and a value can set the field without an
  // injector; the assignment needs insightsFilterStates to be visible from this package, and a
  // null instance throws NullPointerException.
  public static void injectInsightsFilterStates(YearlyViewPagerFragment instance,
      InsightsFilterStates insightsFilterStates) {
    instance.insightsFilterStates = insightsFilterStates;
  }
}
