/*
 * Builds SubmitMeterReadViewModel instances for Dagger from five providers, one for each use case
 * the view model needs. create() stores the providers. get() takes one value from each provider
 * and passes them to newInstance(), the only place that calls the view model constructor. A change
 * to that constructor's parameters must therefore be copied into the fields, create(), get() and
 * newInstance(). The factory keeps only the provider references and caches nothing.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchMetersUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterReadCardUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMetersUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetPostMeterResultUseCase;
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.PostMeterReadUseCase;

public final class SubmitMeterReadViewModel_Factory implements Factory<SubmitMeterReadViewModel> {
  private final Provider<FetchMetersUseCase> fetchMetersUseCaseProvider;

  private final Provider<GetMetersUseCase> getMetersUseCaseProvider;

  private final Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider;

  private final Provider<PostMeterReadUseCase> postMeterReadUseCaseProvider;

  private final Provider<GetPostMeterResultUseCase> getPostMeterResultUseCaseProvider;

  /**
   * Private, so create() is the only way in. The five providers are stored in the same order as
   * the view model constructor's parameters.
   */
  private SubmitMeterReadViewModel_Factory(
      Provider<FetchMetersUseCase> fetchMetersUseCaseProvider,
      Provider<GetMetersUseCase> getMetersUseCaseProvider,
      Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider,
      Provider<PostMeterReadUseCase> postMeterReadUseCaseProvider,
      Provider<GetPostMeterResultUseCase> getPostMeterResultUseCaseProvider) {
    this.fetchMetersUseCaseProvider = fetchMetersUseCaseProvider;
    this.getMetersUseCaseProvider = getMetersUseCaseProvider;
    this.getMeterReadCardUseCaseProvider = getMeterReadCardUseCaseProvider;
    this.postMeterReadUseCaseProvider = postMeterReadUseCaseProvider;
    this.getPostMeterResultUseCaseProvider = getPostMeterResultUseCaseProvider;
  }

  @Override
  public SubmitMeterReadViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order: fetch
    // meters, get meters, meter read card, post, post result. Each call asks all five again and
    // returns a new view model.
    return newInstance(fetchMetersUseCaseProvider.get(), getMetersUseCaseProvider.get(), getMeterReadCardUseCaseProvider.get(), postMeterReadUseCaseProvider.get(), getPostMeterResultUseCaseProvider.get());
  }

  public static SubmitMeterReadViewModel_Factory create(
      Provider<FetchMetersUseCase> fetchMetersUseCaseProvider,
      Provider<GetMetersUseCase> getMetersUseCaseProvider,
      Provider<GetMeterReadCardUseCase> getMeterReadCardUseCaseProvider,
      Provider<PostMeterReadUseCase> postMeterReadUseCaseProvider,
      Provider<GetPostMeterResultUseCase> getPostMeterResultUseCaseProvider) {
    return new SubmitMeterReadViewModel_Factory(fetchMetersUseCaseProvider, getMetersUseCaseProvider, getMeterReadCardUseCaseProvider, postMeterReadUseCaseProvider, getPostMeterResultUseCaseProvider);
  }

  /**
   * Lets callers that already hold the use cases build the view model without going through
   * providers.
   */
  public static SubmitMeterReadViewModel newInstance(FetchMetersUseCase fetchMetersUseCase,
      GetMetersUseCase getMetersUseCase, GetMeterReadCardUseCase getMeterReadCardUseCase,
      PostMeterReadUseCase postMeterReadUseCase,
      GetPostMeterResultUseCase getPostMeterResultUseCase) {
    return new SubmitMeterReadViewModel(fetchMetersUseCase, getMetersUseCase, getMeterReadCardUseCase, postMeterReadUseCase, getPostMeterResultUseCase);
  }
}
