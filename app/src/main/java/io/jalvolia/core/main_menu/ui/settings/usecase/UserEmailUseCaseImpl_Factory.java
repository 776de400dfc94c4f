/*
 * Supplies UserEmailUseCaseImpl instances to the injector. The factory keeps one UserDAO provider
 * and, on each get, fetches a DAO and wraps it in a new use case through newInstance.
 */
package io.jalvolia.core.main_menu.ui.settings.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.user.UserDAO;

public final class UserEmailUseCaseImpl_Factory implements Factory<UserEmailUseCaseImpl> {
  private final Provider<UserDAO> userDaoProvider;

  private UserEmailUseCaseImpl_Factory(Provider<UserDAO> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserEmailUseCaseImpl get() {
    // Each call yields a distinct use case object, even when the DAO provider returns the same
    // DAO.
    return newInstance(userDaoProvider.get());
  }

  public static UserEmailUseCaseImpl_Factory create(Provider<UserDAO> userDaoProvider) {
    return new UserEmailUseCaseImpl_Factory(userDaoProvider);
  }

  public static UserEmailUseCaseImpl newInstance(UserDAO userDao) {
    return new UserEmailUseCaseImpl(userDao);
  }
}
