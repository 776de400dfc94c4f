/*
 * Supplies ReportNotificationsReadUseCaseImpl instances for Dagger from the user repository, the
 * notifications repository and the EliqApi client. create stores the three providers, and get
 * resolves them in that order on each call. newInstance then runs the constructor, and nothing is
 * cached between calls.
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
public final class ReportNotificationsReadUseCaseImpl_Factory implements Factory<ReportNotificationsReadUseCaseImpl> {
  // The order here differs from GetNotificationsUseCase_Factory: the user repository comes first
  // and the API last, matching this constructor.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<EliqApi> apiProvider;

  private ReportNotificationsReadUseCaseImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<EliqApi> apiProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportNotificationsReadUseCaseImpl get() {
    return newInstance(userRepositoryProvider.get(), notificationsRepositoryProvider.get(), apiProvider.get());
  }

  public static ReportNotificationsReadUseCaseImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<EliqApi> apiProvider) {
    return new ReportNotificationsReadUseCaseImpl_Factory(userRepositoryProvider, notificationsRepositoryProvider, apiProvider);
  }

  // Parameter order follows the ReportNotificationsReadUseCaseImpl constructor, not the order used
  // by the other factories in this package.
  public static ReportNotificationsReadUseCaseImpl newInstance(UserRepository userRepository,
      NotificationsRepository notificationsRepository, EliqApi api) {
    return new ReportNotificationsReadUseCaseImpl(userRepository, notificationsRepository, api);
  }
}
