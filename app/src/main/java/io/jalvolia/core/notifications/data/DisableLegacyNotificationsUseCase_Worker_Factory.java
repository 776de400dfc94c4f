/*
 * Creates DisableLegacyNotificationsUseCase.Worker objects from two kinds of input. The Context
 * and WorkerParameters are supplied on each get call. The API client and user repository come from
 * providers stored by create. It implements no Factory interface because its get needs arguments.
 */
package io.jalvolia.core.notifications.data;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import io.jalvolia.core.user.domain.UserRepository;
import io.jalvolia.network.service.EliqApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisableLegacyNotificationsUseCase_Worker_Factory {
  private final Provider<EliqApi> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private DisableLegacyNotificationsUseCase_Worker_Factory(Provider<EliqApi> apiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // Only the API and repository come from providers. context and param pass through unchanged, in
  // the order the Worker constructor takes them.
  public DisableLegacyNotificationsUseCase.Worker get(Context context, WorkerParameters param) {
    return newInstance(context, param, apiProvider.get(), userRepositoryProvider.get());
  }

  public static DisableLegacyNotificationsUseCase_Worker_Factory create(
      Provider<EliqApi> apiProvider, Provider<UserRepository> userRepositoryProvider) {
    return new DisableLegacyNotificationsUseCase_Worker_Factory(apiProvider, userRepositoryProvider);
  }

  public static DisableLegacyNotificationsUseCase.Worker newInstance(Context context,
      WorkerParameters param, EliqApi api, UserRepository userRepository) {
    return new DisableLegacyNotificationsUseCase.Worker(context, param, api, userRepository);
  }
}
