/*
 * Supplies GetMeterConsumptionUseCase to Dagger from one EliqApi provider. create stores the
 * provider, and each get() resolves an EliqApi and passes it through newInstance to the
 * constructor, so every call returns a new use case.
 */
package io.jalvolia.core.consumption.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetMeterConsumptionUseCase_Factory implements Factory<GetMeterConsumptionUseCase> {
  private final Provider<EliqApi> apiProvider;

  private GetMeterConsumptionUseCase_Factory(Provider<EliqApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetMeterConsumptionUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static GetMeterConsumptionUseCase_Factory create(Provider<EliqApi> apiProvider) {
    return new GetMeterConsumptionUseCase_Factory(apiProvider);
  }

  public static GetMeterConsumptionUseCase newInstance(EliqApi api) {
    return new GetMeterConsumptionUseCase(api);
  }
}
