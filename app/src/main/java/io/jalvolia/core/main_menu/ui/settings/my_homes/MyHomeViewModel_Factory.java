/*
 * Builds MyHomeViewModel objects for Dagger. The factory keeps a provider of GetLocationUseCase;
 * get asks it for a use case and passes it to the view model's constructor through newInstance.
 */
package io.jalvolia.core.main_menu.ui.settings.my_homes;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;

public final class MyHomeViewModel_Factory implements Factory<MyHomeViewModel> {
  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private MyHomeViewModel_Factory(Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
  }

  @Override
  public MyHomeViewModel get() {
    // A new view model is built on every call, while the use case comes from whatever the provider
    // returns at that moment.
    return newInstance(getLocationUseCaseProvider.get());
  }

  public static MyHomeViewModel_Factory create(
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    return new MyHomeViewModel_Factory(getLocationUseCaseProvider);
  }

  public static MyHomeViewModel newInstance(GetLocationUseCase getLocationUseCase) {
    return new MyHomeViewModel(getLocationUseCase);
  }
}
