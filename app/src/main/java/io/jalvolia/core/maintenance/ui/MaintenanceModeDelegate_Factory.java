/*
 * Creates MaintenanceModeDelegate from a GetMaintenanceStateUseCase and the Android Application,
 * each taken from its provider when get runs and passed to the delegate's constructor through
 * newInstance.
 */
package io.jalvolia.core.maintenance.ui;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MaintenanceModeDelegate_Factory implements Factory<MaintenanceModeDelegate> {
  private final Provider<GetMaintenanceStateUseCase> getStateProvider;

  private final Provider<Application> applicationProvider;

  private MaintenanceModeDelegate_Factory(Provider<GetMaintenanceStateUseCase> getStateProvider,
      Provider<Application> applicationProvider) {
    this.getStateProvider = getStateProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MaintenanceModeDelegate get() {
    // Java evaluates the arguments left to right, so the use case provider is read first; if it
    // throws, the Application provider is never asked.
    return newInstance(getStateProvider.get(), applicationProvider.get());
  }

  public static MaintenanceModeDelegate_Factory create(
      Provider<GetMaintenanceStateUseCase> getStateProvider,
      Provider<Application> applicationProvider) {
    return new MaintenanceModeDelegate_Factory(getStateProvider, applicationProvider);
  }

  public static MaintenanceModeDelegate newInstance(GetMaintenanceStateUseCase getState,
      Application application) {
    return new MaintenanceModeDelegate(getState, application);
  }
}
