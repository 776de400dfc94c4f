/*
 * Fills the injectable fields of a DailyViewPagerFragment after the fragment object already
 * exists, so values are assigned to fields rather than passed to a constructor. The class holds
 * ten providers. injectMembers takes one value from each provider: it writes nine of them through
 * the static setters of BaseFragment_MembersInjector, which own the base-class fields, and then
 * sets the fragment's own insightsFilterStates field. The constructor is private, so every
 * injector is built through create.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily.fragments;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DailyViewPagerFragment_MembersInjector implements MembersInjector<DailyViewPagerFragment> {
  // Nine of the providers, from this one down to appStructureRepositoryProvider, feed fields
  // declared on the base fragment. Each is queried once per injectMembers call, and nothing is
  // cached here.
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventProvider;

  private final Provider<GetLocationUseCase> getLocationUCProvider;

  private final Provider<RefreshDataUseCase> refreshDataUCProvider;

  private final Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider;

  private final Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider;

  private final Provider<NotificationsRepository> notificationsRepoProvider;

  private final Provider<Translation> translationProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  // Provider for the only field that this injector writes directly on DailyViewPagerFragment
  // itself.
  private final Provider<InsightsFilterStates> insightsFilterStatesProvider;

  private DailyViewPagerFragment_MembersInjector(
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

  // Base-class fields are written first and the subclass field last, one at a time in sequence. If
  // a provider throws partway through, the fields already written stay set and the later ones are
  // left as they were.
  @Override
  public void injectMembers(DailyViewPagerFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseFragment_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseFragment_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseFragment_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseFragment_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseFragment_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseFragment_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseFragment_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    // The subclass field goes through this class's own static setter, which mirrors how the
    // base-class fields are handled just above.
    injectInsightsFilterStates(instance, insightsFilterStatesProvider.get());
  }

  // Public entry point for building an injector. It takes the ten providers in the same order as
  // the private constructor and hands them over unchanged.
  public static MembersInjector<DailyViewPagerFragment> create(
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
    return new DailyViewPagerFragment_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, insightsFilterStatesProvider);
  }

  // Static, so it can be called without an injector instance, in the same way this class calls the
  // base fragment's setters. It assigns the field directly, so the field must be visible from this
  // package and cannot be private.
  public static void injectInsightsFilterStates(DailyViewPagerFragment instance,
      InsightsFilterStates insightsFilterStates) {
    instance.insightsFilterStates = insightsFilterStates;
  }
}
