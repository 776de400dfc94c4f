/*
 * Supplies NotificationsRepositoryImpl instances for Dagger from six dependencies. They are a
 * notifications data source, user and location DAOs, a token repository, a package name string and
 * a coroutine scope. create captures the providers, get resolves all six in constructor order on
 * each call, and newInstance performs the construction. The factory holds nothing besides the
 * providers.
 */
package io.jalvolia.core.notifications.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.location.LocationDAO;
import io.jalvolia.core.database.user.UserDAO;
import io.jalvolia.network.service.TokenRepository;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<LocationDAO> locationDAOProvider;

  private final Provider<TokenRepository> tokenRepoProvider;

  // Provider of a plain String that the constructor receives as packageName; the factory forwards
  // the value without checking it.
  private final Provider<String> packageNameProvider;

  // Passed to the repository as externalScope. The factory only forwards the scope and never
  // launches or cancels work on it.
  private final Provider<CoroutineScope> externalScopeProvider;

  private NotificationsRepositoryImpl_Factory(
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<UserDAO> userDAOProvider, Provider<LocationDAO> locationDAOProvider,
      Provider<TokenRepository> tokenRepoProvider, Provider<String> packageNameProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.notificationsDataSourceProvider = notificationsDataSourceProvider;
    this.userDAOProvider = userDAOProvider;
    this.locationDAOProvider = locationDAOProvider;
    this.tokenRepoProvider = tokenRepoProvider;
    this.packageNameProvider = packageNameProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // Each provider is resolved once per call, in the order the constructor expects. A failure in
    // any provider aborts the call before the repository is created.
    return newInstance(notificationsDataSourceProvider.get(), userDAOProvider.get(), locationDAOProvider.get(), tokenRepoProvider.get(), packageNameProvider.get(), externalScopeProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<UserDAO> userDAOProvider, Provider<LocationDAO> locationDAOProvider,
      Provider<TokenRepository> tokenRepoProvider, Provider<String> packageNameProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new NotificationsRepositoryImpl_Factory(notificationsDataSourceProvider, userDAOProvider, locationDAOProvider, tokenRepoProvider, packageNameProvider, externalScopeProvider);
  }

  // Arguments are forwarded by position, so their order must match the NotificationsRepositoryImpl
  // constructor.
  public static NotificationsRepositoryImpl newInstance(
      NotificationsDataSource notificationsDataSource, UserDAO userDAO, LocationDAO locationDAO,
      TokenRepository tokenRepo, String packageName, CoroutineScope externalScope) {
    return new NotificationsRepositoryImpl(notificationsDataSource, userDAO, locationDAO, tokenRepo, packageName, externalScope);
  }
}
