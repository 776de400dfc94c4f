/*
 * Builds TopUpBarcodeViewModel instances from three providers: a barcode use case, a wallet-token
 * use case and a SavedStateHandle. create only stores them. Each get() reads all three, left to
 * right, and passes them to newInstance, which calls the constructor with the same order.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.top_up.data.GetBarcodeUseCase;
import io.jalvolia.core.top_up.data.GetGoogleWalletTokenUseCase;

public final class TopUpBarcodeViewModel_Factory implements Factory<TopUpBarcodeViewModel> {
  private final Provider<GetBarcodeUseCase> getBarcodeUseCaseProvider;

  /**
   * Supplies the second constructor argument. A provider of the wrong type cannot be passed to
   * create, because each parameter is typed.
   */
  private final Provider<GetGoogleWalletTokenUseCase> getWalletTokenProvider;

  private final Provider<SavedStateHandle> handleProvider;

  private TopUpBarcodeViewModel_Factory(Provider<GetBarcodeUseCase> getBarcodeUseCaseProvider,
      Provider<GetGoogleWalletTokenUseCase> getWalletTokenProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.getBarcodeUseCaseProvider = getBarcodeUseCaseProvider;
    this.getWalletTokenProvider = getWalletTokenProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public TopUpBarcodeViewModel get() {
    // If the barcode or token provider throws, the later providers are not asked, and no view
    // model is built.
    return newInstance(getBarcodeUseCaseProvider.get(), getWalletTokenProvider.get(), handleProvider.get());
  }

  public static TopUpBarcodeViewModel_Factory create(
      Provider<GetBarcodeUseCase> getBarcodeUseCaseProvider,
      Provider<GetGoogleWalletTokenUseCase> getWalletTokenProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new TopUpBarcodeViewModel_Factory(getBarcodeUseCaseProvider, getWalletTokenProvider, handleProvider);
  }

  /**
   * Static, so the view model can be built from dependencies the caller already holds, with no
   * factory involved.
   */
  public static TopUpBarcodeViewModel newInstance(GetBarcodeUseCase getBarcodeUseCase,
      GetGoogleWalletTokenUseCase getWalletToken, SavedStateHandle handle) {
    return new TopUpBarcodeViewModel(getBarcodeUseCase, getWalletToken, handle);
  }
}
