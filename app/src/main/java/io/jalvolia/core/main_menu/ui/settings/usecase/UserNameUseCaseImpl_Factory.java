/*
 * Supplies UserNameUseCaseImpl instances. A stored UserDAO provider is read on every get, and the
 * DAO it returns goes straight into the constructor through newInstance.
 */
package io.jalvolia.core.main_menu.ui.settings.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.user.UserDAO;

public final class UserNameUseCaseImpl_Factory implements Factory<UserNameUseCaseImpl> {
  private final Provider<UserDAO> userDaoProvider;

  private UserNameUseCaseImpl_Factory(Provider<UserDAO> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserNameUseCaseImpl get() {
    // No instance is cached here; scoping, if any, comes from the provider or from the injector.
    return newInstance(userDaoProvider.get());
  }

  public static UserNameUseCaseImpl_Factory create(Provider<UserDAO> userDaoProvider) {
    return new UserNameUseCaseImpl_Factory(userDaoProvider);
  }

  public static UserNameUseCaseImpl newInstance(UserDAO userDao) {
    return new UserNameUseCaseImpl(userDao);
  }
}
