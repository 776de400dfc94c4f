/*
 * Fills three fields of an existing MaintenanceActivity: its MaintenanceModeDelegate, Translation
 * and GetMaintenanceStateUseCase. create stores one provider for each, and injectMembers draws a
 * value from each and writes it through the matching static inject method. The static methods
 * assign the fields directly, so none of those fields may be private, and each method can also be
 * called alone to set just one field.
 */
package io.jalvolia.core.maintenance.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
  private final Provider<MaintenanceModeDelegate> maintenanceModeDelegateProvider;

  private final Provider<Translation> translationProvider;

  private final Provider<GetMaintenanceStateUseCase> getMaintenanceStateProvider;

  private MaintenanceActivity_MembersInjector(
      Provider<MaintenanceModeDelegate> maintenanceModeDelegateProvider,
      Provider<Translation> translationProvider,
      Provider<GetMaintenanceStateUseCase> getMaintenanceStateProvider) {
    this.maintenanceModeDelegateProvider = maintenanceModeDelegateProvider;
    this.translationProvider = translationProvider;
    this.getMaintenanceStateProvider = getMaintenanceStateProvider;
  }

  @Override
  public void injectMembers(MaintenanceActivity instance) {
    // Fields are set in the order delegate, translation, use case, and each provider is read once
    // per call, so injecting the same activity again replaces all three values.
    injectMaintenanceModeDelegate(instance, maintenanceModeDelegateProvider.get());
    injectTranslation(instance, translationProvider.get());
    injectGetMaintenanceState(instance, getMaintenanceStateProvider.get());
  }

  public static MembersInjector<MaintenanceActivity> create(
      Provider<MaintenanceModeDelegate> maintenanceModeDelegateProvider,
      Provider<Translation> translationProvider,
      Provider<GetMaintenanceStateUseCase> getMaintenanceStateProvider) {
    return new MaintenanceActivity_MembersInjector(maintenanceModeDelegateProvider, translationProvider, getMaintenanceStateProvider);
  }

  public static void injectMaintenanceModeDelegate(MaintenanceActivity instance,
      MaintenanceModeDelegate maintenanceModeDelegate) {
    // No null check is made here; a null from the provider is stored as is.
    instance.maintenanceModeDelegate = maintenanceModeDelegate;
  }

  public static void injectTranslation(MaintenanceActivity instance, Translation translation) {
    instance.translation = translation;
  }

  public static void injectGetMaintenanceState(MaintenanceActivity instance,
      GetMaintenanceStateUseCase getMaintenanceState) {
    instance.getMaintenanceState = getMaintenanceState;
  }
}
