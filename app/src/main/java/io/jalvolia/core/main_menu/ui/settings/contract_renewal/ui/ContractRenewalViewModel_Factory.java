/*
 * Builds ContractRenewalViewModel instances for Dagger: create wraps a provider of the fetch-link
 * use case, and each get call pulls a use case from that provider and passes it to newInstance,
 * which calls the constructor.
 */
package io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.settings.contract_renewal.usecase.FetchContractRenewalLinkUseCase;

public final class ContractRenewalViewModel_Factory implements Factory<ContractRenewalViewModel> {
  private final Provider<FetchContractRenewalLinkUseCase> fetchContractRenewalLinkUseCaseProvider;

  private ContractRenewalViewModel_Factory(
      Provider<FetchContractRenewalLinkUseCase> fetchContractRenewalLinkUseCaseProvider) {
    this.fetchContractRenewalLinkUseCaseProvider = fetchContractRenewalLinkUseCaseProvider;
  }

  @Override
  public ContractRenewalViewModel get() {
    // A new view model is made on every call; whether the use case behind it is shared depends
    // only on how the provider itself is scoped.
    return newInstance(fetchContractRenewalLinkUseCaseProvider.get());
  }

  public static ContractRenewalViewModel_Factory create(
      Provider<FetchContractRenewalLinkUseCase> fetchContractRenewalLinkUseCaseProvider) {
    return new ContractRenewalViewModel_Factory(fetchContractRenewalLinkUseCaseProvider);
  }

  public static ContractRenewalViewModel newInstance(
      FetchContractRenewalLinkUseCase fetchContractRenewalLinkUseCase) {
    return new ContractRenewalViewModel(fetchContractRenewalLinkUseCase);
  }
}
