/*
 * Builds GetCurrentBillingAccountIdUseCase from a LocationRepository provider and an EliqApi
 * provider. create stores both providers. get resolves them, repository first, and hands them to
 * newInstance, which forwards them in the same order to the constructor. If the constructor
 * changes, the parameter lists here must stay aligned with it.
 */
package io.jalvolia.core.usecase.billingaccount;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.network.service.EliqApi;

public final class GetCurrentBillingAccountIdUseCase_Factory implements Factory<GetCurrentBillingAccountIdUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<EliqApi> apiProvider;

  private GetCurrentBillingAccountIdUseCase_Factory(
      Provider<LocationRepository> repositoryProvider, Provider<EliqApi> apiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetCurrentBillingAccountIdUseCase get() {
    // Each call makes a new instance. Any sharing of the repository or API object comes from how
    // their providers are scoped.
    return newInstance(repositoryProvider.get(), apiProvider.get());
  }

  public static GetCurrentBillingAccountIdUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider, Provider<EliqApi> apiProvider) {
    return new GetCurrentBillingAccountIdUseCase_Factory(repositoryProvider, apiProvider);
  }

  public static GetCurrentBillingAccountIdUseCase newInstance(LocationRepository repository,
      EliqApi api) {
    return new GetCurrentBillingAccountIdUseCase(repository, api);
  }
}
