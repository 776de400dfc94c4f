/*
 * Fills the fields of a NumberEstimateFragment from ten providers held by this injector. create
 * captures the providers in a fixed parameter order, and injectMembers then reads each provider
 * once per call and writes the value into the fragment. The first nine values go through the base
 * fragment's injector helpers, which cover fields shared with other fragments. Only the yearly
 * estimate use case is set by this class's own static helper.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile.profile_type;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.core.base.BaseFragment_MembersInjector;
import io.jalvolia.core.connect_meter.domain.usecase.YearlyEstimateUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class NumberEstimateFragment_MembersInjector implements MembersInjector<NumberEstimateFragment> {
  /**
   * Each provider field is the source for one fragment member and is read only inside
   * injectMembers; neither create nor the constructor calls any of them.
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

  private final Provider<YearlyEstimateUseCase> yearlyEstimateUseCaseProvider;

  /**
   * The constructor is private, so create is the only way to build the injector; the ten
   * parameters all have distinct types, so passing them in the wrong order fails to compile.
   */
  private NumberEstimateFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<YearlyEstimateUseCase> yearlyEstimateUseCaseProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.getLocationUCProvider = getLocationUCProvider;
    this.refreshDataUCProvider = refreshDataUCProvider;
    this.getLocationIconFlagUseCaseProvider = getLocationIconFlagUseCaseProvider;
    this.billingAccountSpinnerManagerProvider = billingAccountSpinnerManagerProvider;
    this.notificationsRepoProvider = notificationsRepoProvider;
    this.translationProvider = translationProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.yearlyEstimateUseCaseProvider = yearlyEstimateUseCaseProvider;
  }

  /**
   * Returns the injector typed as a MembersInjector, so callers see only injectMembers and not the
   * provider fields.
   */
  public static MembersInjector<NumberEstimateFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<YearlyEstimateUseCase> yearlyEstimateUseCaseProvider) {
    return new NumberEstimateFragment_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, yearlyEstimateUseCaseProvider);
  }

  /**
   * Base-fragment members are written first and the subclass field last, following the class
   * hierarchy. Each provider is called exactly once per injection, so a fragment injected twice
   * gets a second round of lookups.
   */
  @Override
  public void injectMembers(NumberEstimateFragment instance) {
    // These nine calls delegate to static setters on the base fragment's injector, so the names
    // and visibility of those fields are defined there, not here.
    BaseFragment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseFragment_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseFragment_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseFragment_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseFragment_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseFragment_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseFragment_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseFragment_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    // This is the only member the fragment declares itself; its value is fetched from the provider
    // before the setter runs.
    injectYearlyEstimateUseCase(instance, yearlyEstimateUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so yearlyEstimateUseCase must be visible from this package; a null
   * argument is stored as it is.
   */
  public static void injectYearlyEstimateUseCase(NumberEstimateFragment instance,
      YearlyEstimateUseCase yearlyEstimateUseCase) {
    instance.yearlyEstimateUseCase = yearlyEstimateUseCase;
  }
}
