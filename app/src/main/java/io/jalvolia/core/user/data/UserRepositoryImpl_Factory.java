/*
 * Builds UserRepositoryImpl from a UserDataSource provider and a UserDAO provider. get resolves
 * the data source first, then the DAO, and passes both to newInstance in that order; create only
 * stores the providers. The data source is typed by its interface, so the repository receives
 * whichever implementation the graph binds.
 */
package io.jalvolia.core.user.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.user.UserDAO;
import io.jalvolia.core.user.domain.UserDataSource;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserDataSource> dataSourceProvider;

  private final Provider<UserDAO> userDAOProvider;

  private UserRepositoryImpl_Factory(Provider<UserDataSource> dataSourceProvider,
      Provider<UserDAO> userDAOProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userDAOProvider = userDAOProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call yields a distinct repository instance.
    return newInstance(dataSourceProvider.get(), userDAOProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserDataSource> dataSourceProvider,
      Provider<UserDAO> userDAOProvider) {
    return new UserRepositoryImpl_Factory(dataSourceProvider, userDAOProvider);
  }

  public static UserRepositoryImpl newInstance(UserDataSource dataSource, UserDAO userDAO) {
    return new UserRepositoryImpl(dataSource, userDAO);
  }
}
