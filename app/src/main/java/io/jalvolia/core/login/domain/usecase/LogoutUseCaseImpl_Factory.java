/*
 * Builds LogoutUseCaseImpl objects for dependency injection from twelve providers: repositories,
 * the EliqDB database, the preference manager, a coroutine scope and an Android Context. create
 * only stores the providers. get resolves all twelve and passes the values to newInstance, which
 * calls the constructor. The argument lists of the constructor, create and newInstance share one
 * order. That order must stay aligned with LogoutUseCaseImpl's constructor because arguments are
 * matched by position.
 */
package io.jalvolia.core.login.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.core.consumption.domain.repository.FuelRepository;
import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.core.database.EliqDB;
import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.core.login.domain.LoginRepository;
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileRepository;
import io.jalvolia.core.main_menu.ui.pv.domain.PVSavingRepository;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.network.service.TokenRepository;

import kotlinx.coroutines.CoroutineScope;

public final class LogoutUseCaseImpl_Factory implements Factory<LogoutUseCaseImpl> {
  /**
   * There is one provider per constructor dependency. Each is held unresolved, so nothing is built
   * until get runs.
   */
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PVSavingRepository> pvSavingRepositoryProvider;

  private final Provider<HomeProfileRepository> homeProfileRepositoryProvider;

  private final Provider<FuelRepository> fuelRepositoryProvider;

  private final Provider<EliqDB> eliqDBProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only through create. The body copies each provider into its field
   * of the same name, one-to-one.
   */
  private LogoutUseCaseImpl_Factory(Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PVSavingRepository> pvSavingRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<FuelRepository> fuelRepositoryProvider, Provider<EliqDB> eliqDBProvider,
      Provider<PreferenceManager> prefsProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<Context> contextProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.pvSavingRepositoryProvider = pvSavingRepositoryProvider;
    this.homeProfileRepositoryProvider = homeProfileRepositoryProvider;
    this.fuelRepositoryProvider = fuelRepositoryProvider;
    this.eliqDBProvider = eliqDBProvider;
    this.prefsProvider = prefsProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls every provider's get once per invocation, left to right in the constructor's parameter
   * order. A provider that throws therefore stops construction before the use case exists. Whether
   * two calls share a repository instance depends on how each provider is scoped, not on this
   * factory.
   */
  @Override
  public LogoutUseCaseImpl get() {
    return newInstance(notificationsRepositoryProvider.get(), loginRepositoryProvider.get(), tokenRepositoryProvider.get(), analyticsRepositoryProvider.get(), locationRepositoryProvider.get(), pvSavingRepositoryProvider.get(), homeProfileRepositoryProvider.get(), fuelRepositoryProvider.get(), eliqDBProvider.get(), prefsProvider.get(), externalScopeProvider.get(), contextProvider.get());
  }

  /**
   * Takes the twelve providers in the same order as the private constructor and returns a new
   * factory. No provider is called here.
   */
  public static LogoutUseCaseImpl_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PVSavingRepository> pvSavingRepositoryProvider,
      Provider<HomeProfileRepository> homeProfileRepositoryProvider,
      Provider<FuelRepository> fuelRepositoryProvider, Provider<EliqDB> eliqDBProvider,
      Provider<PreferenceManager> prefsProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<Context> contextProvider) {
    return new LogoutUseCaseImpl_Factory(notificationsRepositoryProvider, loginRepositoryProvider, tokenRepositoryProvider, analyticsRepositoryProvider, locationRepositoryProvider, pvSavingRepositoryProvider, homeProfileRepositoryProvider, fuelRepositoryProvider, eliqDBProvider, prefsProvider, externalScopeProvider, contextProvider);
  }

  /**
   * Builds the use case from supplied values and skips the providers. get funnels through this
   * method, so both routes build the use case the same way. The caller's coroutine scope and
   * Context are passed on unchanged.
   */
  public static LogoutUseCaseImpl newInstance(NotificationsRepository notificationsRepository,
      LoginRepository loginRepository, TokenRepository tokenRepository,
      AnalyticsRepository analyticsRepository, LocationRepository locationRepository,
      PVSavingRepository pvSavingRepository, HomeProfileRepository homeProfileRepository,
      FuelRepository fuelRepository, EliqDB eliqDB, PreferenceManager prefs,
      CoroutineScope externalScope, Context context) {
    return new LogoutUseCaseImpl(notificationsRepository, loginRepository, tokenRepository, analyticsRepository, locationRepository, pvSavingRepository, homeProfileRepository, fuelRepository, eliqDB, prefs, externalScope, context);
  }
}
