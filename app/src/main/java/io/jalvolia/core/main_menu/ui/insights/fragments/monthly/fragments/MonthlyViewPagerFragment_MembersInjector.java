/*
 * Fills the injectable members of a MonthlyViewPagerFragment from ten Dagger Providers. create
 * passes the providers to the private constructor, which only stores them, so nothing is resolved
 * until injectMembers runs. injectMembers calls get() on each provider in a fixed order. It hands
 * the first nine values to the static setters of BaseFragment_MembersInjector and writes the tenth
 * through this class's own static injectInsightsFilterStates. get() runs on every injection, so
 * each provider's scoping decides whether two fragments receive the same object or separate ones.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly.fragments;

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

public final class MonthlyViewPagerFragment_MembersInjector implements MembersInjector<MonthlyViewPagerFragment> {
  /**
   * Each Provider field pairs with one member of the fragment; the first nine feed setters owned
   * by BaseFragment_MembersInjector and only insightsFilterStatesProvider feeds a field set by
   * this class.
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

  private final Provider<InsightsFilterStates> insightsFilterStatesProvider;

  /**
   * Private so that instances come only from create, which passes the providers through in the
   * same order.
   */
  private MonthlyViewPagerFragment_MembersInjector(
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

  @Override
  public void injectMembers(MonthlyViewPagerFragment instance) {
    // Base-class members are set first, then the fragment's own field, so all ten are filled when
    // injectMembers returns; if any provider's get() throws, the members after it stay unset.
    BaseFragment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseFragment_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseFragment_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseFragment_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseFragment_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseFragment_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseFragment_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseFragment_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    // This is the one member assigned here rather than through BaseFragment_MembersInjector.
    injectInsightsFilterStates(instance, insightsFilterStatesProvider.get());
  }

  /**
   * Because every parameter has a distinct Provider type, passing them in the wrong order fails to
   * compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<MonthlyViewPagerFragment> create(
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
    return new MonthlyViewPagerFragment_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, insightsFilterStatesProvider);
  }

  /**
   * Static and public, so other injectors can set this field with an already resolved value and
   * without building this injector; it writes the field directly, which requires the field to be
   * visible from this package.
   */
  public static void injectInsightsFilterStates(MonthlyViewPagerFragment instance,
      InsightsFilterStates insightsFilterStates) {
    instance.insightsFilterStates = insightsFilterStates;
  }
}
