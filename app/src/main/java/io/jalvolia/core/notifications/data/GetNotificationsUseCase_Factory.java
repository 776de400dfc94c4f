/*
 * Supplies GetNotificationsUseCase instances for Dagger. create stores providers for the EliqApi
 * client and the user repository, and each get resolves both and passes them to the constructor
 * through newInstance.
 */
package io.jalvolia.core.notifications.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.user.domain.UserRepository;
import io.jalvolia.network.service.EliqApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNotificationsUseCase_Factory implements Factory<GetNotificationsUseCase> {
  private final Provider<EliqApi> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private GetNotificationsUseCase_Factory(Provider<EliqApi> apiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // Both providers are asked on every call, API first, so a new use case is built each time.
    return newInstance(apiProvider.get(), userRepositoryProvider.get());
  }

  public static GetNotificationsUseCase_Factory create(Provider<EliqApi> apiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetNotificationsUseCase_Factory(apiProvider, userRepositoryProvider);
  }

  public static GetNotificationsUseCase newInstance(EliqApi api, UserRepository userRepository) {
    return new GetNotificationsUseCase(api, userRepository);
  }
}
