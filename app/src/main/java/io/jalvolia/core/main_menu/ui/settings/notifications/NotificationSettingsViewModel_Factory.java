/*
 * Builds NotificationSettingsViewModel objects for Dagger from three providers: the notifications,
 * translation and analytics repositories. create wraps the providers in a factory. get pulls one
 * value from each provider and hands all three to newInstance, which calls the constructor
 * directly. newInstance can also be called with objects that are already built, without going
 * through any provider.
 */
package io.jalvolia.core.main_menu.ui.settings.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.core.translation.domain.repository.TranslationRepository;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<TranslationRepository> translationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private NotificationSettingsViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // The values are passed in the order the constructor declares its parameters. Each call builds
    // a separate view model.
    return newInstance(notificationsRepositoryProvider.get(), translationRepositoryProvider.get(), analyticsRepositoryProvider.get())
      ;
  }

  /**
   * The constructor is private, so this method is the way to get a factory. Nothing is cached, so
   * each call returns a new factory around the given providers.
   */
  public static NotificationSettingsViewModel_Factory create(
        Provider<NotificationsRepository> notificationsRepositoryProvider,
        Provider<TranslationRepository> translationRepositoryProvider,
        Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new NotificationSettingsViewModel_Factory(notificationsRepositoryProvider, translationRepositoryProvider, analyticsRepositoryProvider)
      ;
  }

  /**
   * Static and free of provider lookups, so other code can build the view model from plain
   * dependencies.
   */
  public static NotificationSettingsViewModel newInstance(
        NotificationsRepository notificationsRepository,
        TranslationRepository translationRepository, AnalyticsRepository analyticsRepository) {
    return new NotificationSettingsViewModel(notificationsRepository, translationRepository, analyticsRepository)
      ;
  }
}
