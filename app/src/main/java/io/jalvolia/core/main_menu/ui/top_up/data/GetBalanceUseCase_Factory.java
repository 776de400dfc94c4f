/*
 * Builds GetBalanceUseCase around the EliqApi client. The stored provider is read on each get, and
 * newInstance wraps the result in a new use case.
 */
package io.jalvolia.core.main_menu.ui.top_up.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

public final class GetBalanceUseCase_Factory implements Factory<GetBalanceUseCase> {
  private final Provider<EliqApi> apiProvider;

  private GetBalanceUseCase_Factory(Provider<EliqApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetBalanceUseCase get() {
    // This factory may be the provider that FetchAndCacheBalanceUseCase_Factory receives for its
    // getBalance dependency.
    return newInstance(apiProvider.get());
  }

  public static GetBalanceUseCase_Factory create(Provider<EliqApi> apiProvider) {
    return new GetBalanceUseCase_Factory(apiProvider);
  }

  public static GetBalanceUseCase newInstance(EliqApi api) {
    return new GetBalanceUseCase(api);
  }
}
