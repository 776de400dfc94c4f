/*
 * Fills the three dependency fields of an already-constructed PriceWidget: the energy price card
 * data use case, the location use case and the translation use case. create stores one provider
 * per field. injectMembers then reads each provider once and writes the result through the
 * matching static inject method, which assigns the widget's field directly. The fields are
 * assigned only after the widget exists, so code in its constructor cannot see these values.
 * Calling injectMembers again overwrites all three fields with fresh provider values.
 */
package io.jalvolia.core.ui_components;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.price.GetEnergyPriceCardDataUseCase;
import io.jalvolia.core.translation.domain.usecase.GetTranslationUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PriceWidget_MembersInjector implements MembersInjector<PriceWidget> {
  private final Provider<GetEnergyPriceCardDataUseCase> getEnergyPriceCardDataUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetTranslationUseCase> getTranslationUseCaseProvider;

  private PriceWidget_MembersInjector(
      Provider<GetEnergyPriceCardDataUseCase> getEnergyPriceCardDataUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    this.getEnergyPriceCardDataUseCaseProvider = getEnergyPriceCardDataUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getTranslationUseCaseProvider = getTranslationUseCaseProvider;
  }

  @Override
  public void injectMembers(PriceWidget instance) {
    // Fields are set in this order, so if a provider throws, the fields after it keep their
    // previous values.
    injectGetEnergyPriceCardDataUseCase(instance, getEnergyPriceCardDataUseCaseProvider.get());
    injectGetLocationUseCase(instance, getLocationUseCaseProvider.get());
    injectGetTranslationUseCase(instance, getTranslationUseCaseProvider.get());
  }

  public static MembersInjector<PriceWidget> create(
      Provider<GetEnergyPriceCardDataUseCase> getEnergyPriceCardDataUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetTranslationUseCase> getTranslationUseCaseProvider) {
    return new PriceWidget_MembersInjector(getEnergyPriceCardDataUseCaseProvider, getLocationUseCaseProvider, getTranslationUseCaseProvider);
  }

  // The widget's fields cannot be private for this assignment to compile, because it writes them
  // from outside the widget's class.
  public static void injectGetEnergyPriceCardDataUseCase(PriceWidget instance,
      GetEnergyPriceCardDataUseCase getEnergyPriceCardDataUseCase) {
    instance.getEnergyPriceCardDataUseCase = getEnergyPriceCardDataUseCase;
  }

  public static void injectGetLocationUseCase(PriceWidget instance,
      GetLocationUseCase getLocationUseCase) {
    instance.getLocationUseCase = getLocationUseCase;
  }

  public static void injectGetTranslationUseCase(PriceWidget instance,
      GetTranslationUseCase getTranslationUseCase) {
    instance.getTranslationUseCase = getTranslationUseCase;
  }
}
