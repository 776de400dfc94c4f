/*
 * Builds GuestTopUpViewModel instances. create only stores the SavedStateHandle provider. Each
 * get() then asks it for a handle and passes that handle to newInstance, which calls the
 * constructor.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GuestTopUpViewModel_Factory implements Factory<GuestTopUpViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  private GuestTopUpViewModel_Factory(Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public GuestTopUpViewModel get() {
    return newInstance(handleProvider.get());
  }

  public static GuestTopUpViewModel_Factory create(Provider<SavedStateHandle> handleProvider) {
    return new GuestTopUpViewModel_Factory(handleProvider);
  }

  /**
   * Static, so a caller can build the view model with a handle it supplies, without any provider.
   */
  public static GuestTopUpViewModel newInstance(SavedStateHandle handle) {
    return new GuestTopUpViewModel(handle);
  }
}
