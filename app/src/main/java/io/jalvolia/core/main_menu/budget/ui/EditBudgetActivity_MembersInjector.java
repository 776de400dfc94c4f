/*
 * Fills the injectable members of an already built EditBudgetActivity from eleven Providers kept
 * at construction. Ten values are handed to the static setters of BaseActivity_MembersInjector,
 * and the FetchBudgetWithCacheUseCase is placed by this class's own setter into a field of
 * EditBudgetActivity. The injector is obtained through create and does nothing until injectMembers
 * is called on an existing activity, which asks each provider once per call. Apart from that last
 * dependency, the shape matches the CreateBudgetActivity injector.
 */
package io.jalvolia.core.main_menu.budget.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.core.base.BaseActivity_MembersInjector;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.main_menu.budget.data.FetchBudgetWithCacheUseCase;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class EditBudgetActivity_MembersInjector implements MembersInjector<EditBudgetActivity> {
  /**
   * Keeping Providers instead of values means each injection resolves anew, so two activities
   * injected by the same injector share an object only if its binding does.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventProvider;

  private final Provider<GetLocationUseCase> getLocationUCProvider;

  private final Provider<RefreshDataUseCase> refreshDataUCProvider;

  private final Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider;

  private final Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider;

  private final Provider<PreferenceManager> prefsManagerProvider;

  private final Provider<NotificationsRepository> notificationsRepoProvider;

  private final Provider<Translation> translationProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private final Provider<FetchBudgetWithCacheUseCase> fetchBudgetProvider;

  /**
   * Private so that construction goes through create; it stores the providers only, so a provider
   * that cannot supply a value fails at injection time and not here.
   */
  private EditBudgetActivity_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<PreferenceManager> prefsManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<FetchBudgetWithCacheUseCase> fetchBudgetProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.getLocationUCProvider = getLocationUCProvider;
    this.refreshDataUCProvider = refreshDataUCProvider;
    this.getLocationIconFlagUseCaseProvider = getLocationIconFlagUseCaseProvider;
    this.billingAccountSpinnerManagerProvider = billingAccountSpinnerManagerProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.notificationsRepoProvider = notificationsRepoProvider;
    this.translationProvider = translationProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.fetchBudgetProvider = fetchBudgetProvider;
  }

  /**
   * Returns the injector as a MembersInjector, hiding the concrete type; the eleven providers are
   * passed to the constructor in the same order.
   */
  public static MembersInjector<EditBudgetActivity> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<PreferenceManager> prefsManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<FetchBudgetWithCacheUseCase> fetchBudgetProvider) {
    return new EditBudgetActivity_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, prefsManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, fetchBudgetProvider);
  }

  @Override
  public void injectMembers(EditBudgetActivity instance) {
    // Every get() is immediately followed by its setter in a fixed order, so an exception from one
    // provider leaves earlier members set and later ones empty.
    BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseActivity_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseActivity_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseActivity_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseActivity_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    BaseActivity_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseActivity_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseActivity_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    // Set outside the shared setters because fetchBudget is declared on EditBudgetActivity and not
    // among the members the base setters write.
    injectFetchBudget(instance, fetchBudgetProvider.get());
  }

  /**
   * Public and static, so the fetch use case can be set on its own without an injector instance;
   * the value is stored as given, null included.
   */
  public static void injectFetchBudget(EditBudgetActivity instance,
      FetchBudgetWithCacheUseCase fetchBudget) {
    // Needs fetchBudget to stay visible to other classes in this package, since this class writes
    // it directly.
    instance.fetchBudget = fetchBudget;
  }
}
