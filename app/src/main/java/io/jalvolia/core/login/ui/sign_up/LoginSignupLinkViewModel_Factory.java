/*
 * Creates LoginSignupLinkViewModel objects for Dagger. create wraps a LoginRepository provider,
 * and each get asks it for a repository and passes it through newInstance to the constructor, so
 * every call yields a new view model.
 */
package io.jalvolia.core.login.ui.sign_up;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.login.domain.LoginRepository;

public final class LoginSignupLinkViewModel_Factory implements Factory<LoginSignupLinkViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private LoginSignupLinkViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginSignupLinkViewModel get() {
    // The repository is fetched when get runs, not when create runs.
    return newInstance(loginRepositoryProvider.get());
  }

  public static LoginSignupLinkViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginSignupLinkViewModel_Factory(loginRepositoryProvider);
  }

  public static LoginSignupLinkViewModel newInstance(LoginRepository loginRepository) {
    return new LoginSignupLinkViewModel(loginRepository);
  }
}
