/*
 * Builds DisableLegacyNotificationsUseCase instances for Dagger from a single Context provider.
 * get asks the provider for a Context on every call and hands it to the constructor through
 * newInstance, and neither value is cached.
 */
package io.jalvolia.core.notifications.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisableLegacyNotificationsUseCase_Factory implements Factory<DisableLegacyNotificationsUseCase> {
  private final Provider<Context> contextProvider;

  private DisableLegacyNotificationsUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DisableLegacyNotificationsUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static DisableLegacyNotificationsUseCase_Factory create(
      Provider<Context> contextProvider) {
    return new DisableLegacyNotificationsUseCase_Factory(contextProvider);
  }

  // Lets a caller that already holds a Context build the use case directly.
  public static DisableLegacyNotificationsUseCase newInstance(Context context) {
    return new DisableLegacyNotificationsUseCase(context);
  }
}
