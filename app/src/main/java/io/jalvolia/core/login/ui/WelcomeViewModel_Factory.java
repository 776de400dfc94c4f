/*
 * Builds WelcomeViewModel instances from six providers. create stores the providers in a new
 * factory. get resolves all six when an instance is requested and hands them to newInstance, which
 * calls the WelcomeViewModel constructor. Nothing is resolved when the factory is built, and each
 * get call returns a new view model.
 */
package io.jalvolia.core.login.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLoginScreenTypeUseCase;
import io.jalvolia.appstructure.domain.usecase.ShouldShowCustomMessageUseCase;
import io.jalvolia.core.login.domain.LoginRepository;
import io.jalvolia.core.login.domain.usecase.UserLoggedInStatusUseCase;
import io.jalvolia.core.translation.domain.repository.TranslationRepository;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  /**
   * Each field keeps a provider, not a resolved value, so the dependency is looked up afresh on
   * every get() call.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<TranslationRepository> translationRepositoryProvider;

  private final Provider<ShouldShowCustomMessageUseCase> shouldShowCustomMessageUseCaseProvider;

  private final Provider<GetLoginScreenTypeUseCase> getLoginScreenTypeUseCaseProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private final Provider<UserLoggedInStatusUseCase> userLoggedInStatusUseCaseProvider;

  /**
   * Private, so create is the only way to obtain a factory. No provider is checked for null here;
   * a null one fails only when get() dereferences it.
   */
  private WelcomeViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<ShouldShowCustomMessageUseCase> shouldShowCustomMessageUseCaseProvider,
      Provider<GetLoginScreenTypeUseCase> getLoginScreenTypeUseCaseProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<UserLoggedInStatusUseCase> userLoggedInStatusUseCaseProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.shouldShowCustomMessageUseCaseProvider = shouldShowCustomMessageUseCaseProvider;
    this.getLoginScreenTypeUseCaseProvider = getLoginScreenTypeUseCaseProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.userLoggedInStatusUseCaseProvider = userLoggedInStatusUseCaseProvider;
  }

  /**
   * Arguments are evaluated left to right, so the login repository provider is asked first and the
   * logged-in status provider last. An exception from any provider stops the remaining lookups and
   * no view model is built.
   */
  @Override
  public WelcomeViewModel get() {
    return newInstance(loginRepositoryProvider.get(), translationRepositoryProvider.get(), shouldShowCustomMessageUseCaseProvider.get(), getLoginScreenTypeUseCaseProvider.get(), appStructureRepositoryProvider.get(), userLoggedInStatusUseCaseProvider.get());
  }

  /**
   * Forwards the six providers unchanged to the private constructor and returns a new factory on
   * each call.
   */
  public static WelcomeViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<ShouldShowCustomMessageUseCase> shouldShowCustomMessageUseCaseProvider,
      Provider<GetLoginScreenTypeUseCase> getLoginScreenTypeUseCaseProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<UserLoggedInStatusUseCase> userLoggedInStatusUseCaseProvider) {
    return new WelcomeViewModel_Factory(loginRepositoryProvider, translationRepositoryProvider, shouldShowCustomMessageUseCaseProvider, getLoginScreenTypeUseCaseProvider, appStructureRepositoryProvider, userLoggedInStatusUseCaseProvider);
  }

  /**
   * Lets callers construct the view model from already resolved objects; get() uses it too, so the
   * constructor call lives in one place and its argument order must match WelcomeViewModel's.
   */
  public static WelcomeViewModel newInstance(LoginRepository loginRepository,
      TranslationRepository translationRepository,
      ShouldShowCustomMessageUseCase shouldShowCustomMessageUseCase,
      GetLoginScreenTypeUseCase getLoginScreenTypeUseCase,
      AppStructureRepository appStructureRepository,
      UserLoggedInStatusUseCase userLoggedInStatusUseCase) {
    return new WelcomeViewModel(loginRepository, translationRepository, shouldShowCustomMessageUseCase, getLoginScreenTypeUseCase, appStructureRepository, userLoggedInStatusUseCase);
  }
}
