/*
 * Supplies GetPVSavingCardDataUseCaseImpl objects for Dagger by pulling a GetPVSavingUseCase from
 * the stored provider on each get and passing it to the constructor through newInstance.
 */
package io.jalvolia.core.main_menu.ui.pv.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPVSavingCardDataUseCaseImpl_Factory implements Factory<GetPVSavingCardDataUseCaseImpl> {
  private final Provider<GetPVSavingUseCase> getPVSavingUseCaseProvider;

  private GetPVSavingCardDataUseCaseImpl_Factory(
      Provider<GetPVSavingUseCase> getPVSavingUseCaseProvider) {
    this.getPVSavingUseCaseProvider = getPVSavingUseCaseProvider;
  }

  @Override
  public GetPVSavingCardDataUseCaseImpl get() {
    // Each call asks the provider again and builds a new card-data use case, so results are not
    // cached here.
    return newInstance(getPVSavingUseCaseProvider.get());
  }

  public static GetPVSavingCardDataUseCaseImpl_Factory create(
      Provider<GetPVSavingUseCase> getPVSavingUseCaseProvider) {
    return new GetPVSavingCardDataUseCaseImpl_Factory(getPVSavingUseCaseProvider);
  }

  /**
   * Static path for callers that already hold a GetPVSavingUseCase and need no provider.
   */
  public static GetPVSavingCardDataUseCaseImpl newInstance(
      GetPVSavingUseCase getPVSavingUseCase) {
    return new GetPVSavingCardDataUseCaseImpl(getPVSavingUseCase);
  }
}
