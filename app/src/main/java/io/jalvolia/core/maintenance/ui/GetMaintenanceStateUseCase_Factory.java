/*
 * Supplies GetMaintenanceStateUseCase to Dagger by pairing an EliqApi with a Translation, each
 * drawn from its own provider on every get call and passed to the use case constructor through
 * newInstance.
 */
package io.jalvolia.core.maintenance.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;
import io.jalvolia.network.service.EliqApi;

public final class GetMaintenanceStateUseCase_Factory implements Factory<GetMaintenanceStateUseCase> {
  private final Provider<EliqApi> apiProvider;

  private final Provider<Translation> translationProvider;

  private GetMaintenanceStateUseCase_Factory(Provider<EliqApi> apiProvider,
      Provider<Translation> translationProvider) {
    this.apiProvider = apiProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public GetMaintenanceStateUseCase get() {
    // Both providers are queried on each call, so whether separate use cases share the api and
    // translation depends on how those providers are bound.
    return newInstance(apiProvider.get(), translationProvider.get());
  }

  public static GetMaintenanceStateUseCase_Factory create(Provider<EliqApi> apiProvider,
      Provider<Translation> translationProvider) {
    return new GetMaintenanceStateUseCase_Factory(apiProvider, translationProvider);
  }

  public static GetMaintenanceStateUseCase newInstance(EliqApi api, Translation translation) {
    return new GetMaintenanceStateUseCase(api, translation);
  }
}
