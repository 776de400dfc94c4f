/*
 * Fills the injected fields of a SettingsFragment. create stores ten providers; injectMembers
 * resolves each one, writes nine into fields inherited from the base fragment through
 * BaseFragment_MembersInjector helpers, and then writes the tenth, the user-connections use case,
 * into SettingsFragment's own field. The fragment is expected to be created before this runs,
 * since only field writes are done here.
 */
package io.jalvolia.core.main_menu.ui.settings;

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
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * The first nine providers feed fields set by the base-fragment helpers; only
   * getUserConnectionsProvider feeds a field declared on SettingsFragment.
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

  /**
   * The one dependency that belongs to SettingsFragment rather than to the base fragment.
   */
  private final Provider<GetUserConnectionsUseCase> getUserConnectionsProvider;

  /**
   * Private, so instances come only from create, which passes the same ten providers in the same
   * order.
   */
  private SettingsFragment_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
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
    this.getUserConnectionsProvider = getUserConnectionsProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The inherited fields are set first, in the order the base helpers are listed; no helper
    // reads another field, so the order matters only for which provider is asked first.
    BaseFragment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseFragment_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseFragment_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseFragment_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseFragment_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseFragment_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseFragment_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseFragment_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    // Uses this class's own static helper because getUserConnections is declared on
    // SettingsFragment, not on the base fragment.
    injectGetUserConnections(instance, getUserConnectionsProvider.get());
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers and not on
   * this concrete class.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<GetUserConnectionsUseCase> getUserConnectionsProvider) {
    return new SettingsFragment_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, getUserConnectionsProvider);
  }

  /**
   * Writes the field directly, so getUserConnections must be visible from this package; making it
   * private would stop this line from compiling.
   */
  public static void injectGetUserConnections(SettingsFragment instance,
      GetUserConnectionsUseCase getUserConnections) {
    instance.getUserConnections = getUserConnections;
  }
}
