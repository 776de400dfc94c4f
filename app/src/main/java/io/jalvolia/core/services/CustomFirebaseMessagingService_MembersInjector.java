/*
 * Fills the three dependency fields of a CustomFirebaseMessagingService instance from providers.
 * create stores the providers, and injectMembers pulls one value from each and passes it to a
 * static setter that assigns the service's field directly. The static setters can also be called
 * alone with ready values, skipping the providers. Each injectMembers call asks every provider
 * again, so whether the service gets a shared or a fresh object depends on how each provider is
 * bound.
 */
package io.jalvolia.core.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.core.chat.ChatRepository;
import io.jalvolia.core.notifications.data.NotificationsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomFirebaseMessagingService_MembersInjector implements MembersInjector<CustomFirebaseMessagingService> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<HandleRefreshBalanceNotificationUseCase> handleRefreshBalanceNotificationProvider;

  // Private, so instances come only through create; the three providers are kept as given and are
  // not resolved until injectMembers runs.
  private CustomFirebaseMessagingService_MembersInjector(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<HandleRefreshBalanceNotificationUseCase> handleRefreshBalanceNotificationProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.handleRefreshBalanceNotificationProvider = handleRefreshBalanceNotificationProvider;
  }

  @Override
  public void injectMembers(CustomFirebaseMessagingService instance) {
    // Order is notifications repository, chat repository, then the balance use case; a provider
    // that throws stops injection here and leaves the later fields unset.
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectHandleRefreshBalanceNotification(instance, handleRefreshBalanceNotificationProvider.get());
  }

  public static MembersInjector<CustomFirebaseMessagingService> create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<HandleRefreshBalanceNotificationUseCase> handleRefreshBalanceNotificationProvider) {
    return new CustomFirebaseMessagingService_MembersInjector(notificationsRepositoryProvider, chatRepositoryProvider, handleRefreshBalanceNotificationProvider);
  }

  // Plain field assignment, so the service's field must be visible from this package; a null
  // argument is stored as is.
  public static void injectNotificationsRepository(CustomFirebaseMessagingService instance,
      NotificationsRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }

  public static void injectChatRepository(CustomFirebaseMessagingService instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectHandleRefreshBalanceNotification(CustomFirebaseMessagingService instance,
      HandleRefreshBalanceNotificationUseCase handleRefreshBalanceNotification) {
    instance.handleRefreshBalanceNotification = handleRefreshBalanceNotification;
  }
}
