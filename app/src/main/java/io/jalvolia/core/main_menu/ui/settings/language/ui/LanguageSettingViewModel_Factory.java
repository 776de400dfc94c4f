/*
 * Builds LanguageSettingViewModel instances from four providers: translation fetching,
 * language-code reading, language-code fetching and the user data access object. The factory keeps
 * only the providers. Each get call pulls one value from each provider and hands them to
 * newInstance in the order the constructor declares them.
 */
package io.jalvolia.core.main_menu.ui.settings.language.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.user.UserDAO;
import io.jalvolia.core.translation.domain.usecase.FetchLanguageCodesUseCase;
import io.jalvolia.core.translation.domain.usecase.FetchTranslationsUseCase;
import io.jalvolia.core.translation.domain.usecase.GetLanguageCodesUseCase;

public final class LanguageSettingViewModel_Factory implements Factory<LanguageSettingViewModel> {
  private final Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider;

  private final Provider<GetLanguageCodesUseCase> getLanguageCodesUseCaseProvider;

  private final Provider<FetchLanguageCodesUseCase> fetchLanguageCodesUseCaseProvider;

  /**
   * Supplies the UserDAO, the one dependency here that is a data access object rather than a use
   * case.
   */
  private final Provider<UserDAO> userDAOProvider;

  /**
   * The constructor is private; create is the public entry point and passes its four providers
   * through unchanged.
   */
  private LanguageSettingViewModel_Factory(
      Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider,
      Provider<GetLanguageCodesUseCase> getLanguageCodesUseCaseProvider,
      Provider<FetchLanguageCodesUseCase> fetchLanguageCodesUseCaseProvider,
      Provider<UserDAO> userDAOProvider) {
    this.fetchTranslationsUseCaseProvider = fetchTranslationsUseCaseProvider;
    this.getLanguageCodesUseCaseProvider = getLanguageCodesUseCaseProvider;
    this.fetchLanguageCodesUseCaseProvider = fetchLanguageCodesUseCaseProvider;
    this.userDAOProvider = userDAOProvider;
  }

  @Override
  public LanguageSettingViewModel get() {
    // Values are requested left to right on each call, so two get calls produce two view models
    // from two rounds of provider lookups.
    return newInstance(fetchTranslationsUseCaseProvider.get(), getLanguageCodesUseCaseProvider.get(), fetchLanguageCodesUseCaseProvider.get(), userDAOProvider.get());
  }

  public static LanguageSettingViewModel_Factory create(
      Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider,
      Provider<GetLanguageCodesUseCase> getLanguageCodesUseCaseProvider,
      Provider<FetchLanguageCodesUseCase> fetchLanguageCodesUseCaseProvider,
      Provider<UserDAO> userDAOProvider) {
    return new LanguageSettingViewModel_Factory(fetchTranslationsUseCaseProvider, getLanguageCodesUseCaseProvider, fetchLanguageCodesUseCaseProvider, userDAOProvider);
  }

  /**
   * This method is static, so callers that already hold all four values can build the view model
   * without a factory or providers.
   */
  public static LanguageSettingViewModel newInstance(
      FetchTranslationsUseCase fetchTranslationsUseCase,
      GetLanguageCodesUseCase getLanguageCodesUseCase,
      FetchLanguageCodesUseCase fetchLanguageCodesUseCase, UserDAO userDAO) {
    return new LanguageSettingViewModel(fetchTranslationsUseCase, getLanguageCodesUseCase, fetchLanguageCodesUseCase, userDAO);
  }
}
